package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The bag's order summary: the lines to display and the shipping, discount and total amounts.
 */
public class OrderSummaryEntity implements Serializable {
    public List<DisplayEntity> display;
    public PriceEntity shippingPrice;
    public PriceEntity couponDiscount;
    public PriceEntity pointDiscount;
    public PriceEntity orderTotal;
}
