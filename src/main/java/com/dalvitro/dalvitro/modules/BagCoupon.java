package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.CouponEntity;

import java.io.Serializable;

/**
 * The coupon row of the bag: the applied coupons, how many could be used and the bag's coupon
 * message (null when there is none).
 */
public class BagCoupon implements Serializable {
    public String couponMsg;
    public CouponEntity coupon;
    public CouponEntity coupon2;
    public int canUseCouponCount;
}
