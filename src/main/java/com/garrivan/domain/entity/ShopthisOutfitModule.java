package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One line of an add-to-bag request: the variant and how many to add.
 */
public class ShopthisOutfitModule implements Serializable {
    public String variantId;
    public int quantity;
}
