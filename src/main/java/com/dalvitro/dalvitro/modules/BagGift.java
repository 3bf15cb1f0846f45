package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.BagVariantEntity;

import java.io.Serializable;

/**
 * A gift row of the bag; first marks the first gift, which shows the divider above the gifts.
 */
public class BagGift implements Serializable {
    public BagVariantEntity gift;
    public boolean first;

    public BagGift(BagVariantEntity gift, boolean first) {
        this.gift = gift;
        this.first = first;
    }
}
