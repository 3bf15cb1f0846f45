package com.dalvitro.dalvitro.modules;

import com.garrivan.domain.entity.PriceEntity;

import java.io.Serializable;

/**
 * The credits (points) row of the bag: the points that would be used, the discount they give, the
 * points available and whether paying with points is switched on.
 */
public class BagCredits implements Serializable {
    public int canUsePoints;
    public PriceEntity expectedPointDiscount;
    public int expectedPoints;
    public boolean openPointUse;
}
