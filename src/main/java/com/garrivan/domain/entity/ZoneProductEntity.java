package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A product offered in a crazy-price zone.
 */
public class ZoneProductEntity implements Serializable {
    public ProductEntity product;
}
