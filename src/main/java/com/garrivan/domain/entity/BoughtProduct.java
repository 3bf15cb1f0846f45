package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A product the customer has bought before.
 */
public class BoughtProduct implements Serializable {
    public String productId;
}
