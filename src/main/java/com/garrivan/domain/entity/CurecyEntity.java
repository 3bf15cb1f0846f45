package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The currency for the customer's address; name is the currency code that is stored.
 */
public class CurecyEntity implements Serializable {
    public String name;
}
