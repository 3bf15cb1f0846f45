package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A customer in a following list: id (for the avatar) and name.
 */
public class FollowsListModule implements Serializable {
    public String customerId;
    public String customerName;
}
