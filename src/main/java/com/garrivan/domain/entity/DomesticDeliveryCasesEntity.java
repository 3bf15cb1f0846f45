package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Bag items shipped from one local warehouse: the country, its heading and icon, the shipping
 * price for the group and the items.
 */
public class DomesticDeliveryCasesEntity implements Serializable {
    public String countryCode;
    public String icon;
    public String title;
    public PriceEntity domesticDeliveryShippingPrice;
    public List<BagVariantEntity> shoppingCartProducts;
}
