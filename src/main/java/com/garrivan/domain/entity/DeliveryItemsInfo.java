package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A group of overseas bag items, under a combined promotion when it has one.
 */
public class DeliveryItemsInfo implements Serializable {
    public CombinatorialPromotionEntity combinatorialPromotion;
    public List<BagVariantEntity> shoppingCartProducts;
}
