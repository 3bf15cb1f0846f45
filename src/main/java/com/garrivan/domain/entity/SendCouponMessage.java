/*
 * Serializable coupon notice holding the coupon id, text, image URL and target href, with no
 * behaviour.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * 优惠券消息体
 */
public class SendCouponMessage implements Serializable {
    public String id;  // couponId
    public String message;
    public String imageUrl;
    public String href;   //优惠券跳转返回url
}
