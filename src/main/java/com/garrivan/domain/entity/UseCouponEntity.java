package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A coupon in the customer's list, and whether it can be applied to the current bag.
 */
public class UseCouponEntity implements Serializable {
    public CouponEntity coupon;
    public boolean isAvailable;
}
