package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Notices shown in the bag: the shipping message, the coupon message (HTML) and the coupon offered
 * when leaving the bag.
 */
public class BagMessageEntity implements Serializable {
    public String shippingMsg;
    public String couponMsg;
    public String exitCouponMsg;
}
