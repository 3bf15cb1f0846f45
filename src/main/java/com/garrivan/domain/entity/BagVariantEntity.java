package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One item in the shopping bag: the variant, product name and image, quantity and stock, the
 * prices and discounts applied, running promotions and whether it ships from a local warehouse.
 */
public class BagVariantEntity implements Serializable {
    public String variantId;
    public String productId;
    public String productName;
    public String imageUrl;
    public String color;
    public String size;
    public String sku;
    public String storeId;
    /**
     * 1 is in stock; other values are sold out or unavailable.
     */
    public int status;
    public int quantity;
    public int inventory;
    public boolean selected;
    public PriceEntity price;
    public PriceEntity msrp;
    public PriceEntity promotionPrice;
    public PriceEntity itemPrice;
    public PriceEntity realPrice;
    public PriceEntity paymentPrice;
    public PriceEntity shareDiscount;
    public PriceEntity originalShippingPrice;
    public String shippingTime;
    public String estimatedShipping;
    public int promotionType;
    public String promotionIcon;
    public Long promotionEndTime;
    public String discount;
    public double productDiscountRate;
    public double couponDiscountRate;
    public String discountDescription;
    public boolean isProductDiscount;
    public PriceEntity limitedTimePurchasePromotionPrice;
    public String limitedTimePurchasePromotionIcon;
    public long endLimitedTimePurchaseTime;
    public boolean isDomesticDelivery;
    public boolean isDomesticDeliveryEnabled;
    /**
     * Country of the warehouse group the item ships from; set by the app from its group.
     */
    public String countryCode;
    /**
     * Set by the app: the row is drawn with the colour style of a promotion group.
     */
    public boolean isColor;
    /**
     * Set by the app: title of the combined promotion the item belongs to.
     */
    public String isUsedCombinatorTitle;
}
