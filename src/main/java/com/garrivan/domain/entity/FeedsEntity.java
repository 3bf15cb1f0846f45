package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Counters of a customer's account and profile: orders by state, coupons, wish list, likes,
 * followers and following, and whether the viewer follows them.
 */
public class FeedsEntity implements Serializable {
    public String customerName;
    public int orderAwaitingReviewCount;
    public int orderShippedCount;
    public int orderCancelCount;
    public int awaitingDeliveryCount;
    public int canUseCouponCount;
    public int wannaListNum;
    public int likeNumOfShowing;
    public int followedNum;
    public int followingNum;
    public boolean followed;
}
