package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The coupons offered on a product page.
 */
public class CouponMessage implements Serializable {
    public List<Coupons> coupons;
}
