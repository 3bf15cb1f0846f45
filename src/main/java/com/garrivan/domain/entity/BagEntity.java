package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The shopping bag as the server returns it: address, items by local warehouse and overseas group,
 * gifts, payment and shipping methods, insurance, coupons and points, and the order summary.
 */
public class BagEntity implements Serializable {
    public long serverTime;
    public ShippingAddressEntity shippingDetail;
    public BagMessageEntity messages;
    public List<DomesticDeliveryCasesEntity> domesticDeliveryCases;
    public OverseasDeliveryInfo overseasDelivery;
    public List<BagVariantEntity> shoppingCartProductsByOverseas;
    public List<BagVariantEntity> gifts;

    public List<PayMethod> payMethodList;
    public PayMethod selectedPayMethod;
    public List<String> availablePayMethodType;
    public String paypalDiscountMessage;
    public boolean showMercadopagoCouponField;
    public String mercadoPagoCouponCode;

    public ShippingMethodEntity shippingMethod;
    public List<ShippingMethodEntity> shippingMethodList;
    public boolean insurance;
    public boolean isShippingInsuranceMust;
    public PriceEntity shippingInsurancePrice2;
    public String shippingInsuranceMsg;
    public String shippingInsuranceMsg2;

    public CouponEntity coupon;
    public CouponEntity coupon2;
    public int canUseCouponCount;
    public int canUsePoints;
    public int expectedPoints;
    public PriceEntity expectedPointDiscount;
    public boolean openPointUse;

    public OrderSummaryEntity orderSummary;

    /**
     * Types of the pay methods that ask for extra payer details.
     */
    public List<String> getAvailablePayMethodType() {
        return availablePayMethodType;
    }
}
