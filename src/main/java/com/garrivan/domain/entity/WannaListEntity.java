package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A wish list and the ids of the products on it.
 */
public class WannaListEntity implements Serializable {
    public List<String> productIds;
}
