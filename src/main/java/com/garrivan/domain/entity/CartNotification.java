package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Reminder text posted as a notification when the app is left with items in the bag.
 */
public class CartNotification implements Serializable {
    public String message;
}
