package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A coupon: its id, code, name and the coupon type name.
 */
public class CouponEntity implements Serializable {
    public String id;
    public String code;
    public String name;
    public String couponName;
}
