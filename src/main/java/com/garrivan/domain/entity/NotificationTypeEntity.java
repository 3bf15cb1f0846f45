package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A notification type the customer can switch on or off in the settings: its type key, name and
 * whether it is on.
 */
public class NotificationTypeEntity implements Serializable {
    public String type;
    public String name;
    public boolean open;
}
