package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.PriceEntity;

import java.io.Serializable;

/**
 * Row types of the bag list that have no entity of their own.
 */
public class ShoppingCartWrapper {

    /**
     * Header of a group of items shipped from one country: its flag icon, title and shipping price.
     */
    public static class CountryDomestic implements Serializable {
        public String icon;
        public String title;
        public PriceEntity price;
    }

    /**
     * The return-insurance row: whether insurance is chosen or compulsory, its price and the two
     * messages (the price text, with a %s for the price, and the explanation).
     */
    public static class ShippingInsurance implements Serializable {
        public boolean insurance;
        public PriceEntity shippingInsurancePrice;
        public String shippingInsuranceMsg;
        public String shippingInsuranceMsg2;
        public boolean isShippingInsuranceMust;
    }
}
