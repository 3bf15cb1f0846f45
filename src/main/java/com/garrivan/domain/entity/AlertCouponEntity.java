package com.garrivan.domain.entity;

/**
 * Coupon notification, opening its link.
 */
public class AlertCouponEntity extends BaseAlertEntity {
}
