package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Counts for the home toolbar badges: unread notifications and items in the bag.
 */
public class BaseInfoResponse implements Serializable {
    public int noReadNotificationCount;
    public int shoppingCartItemCount;
}
