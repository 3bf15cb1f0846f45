package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Header row of a combined-promotion group in the bag: the promotion, how many of its in-stock
 * items there are (reeProgramNumberAll) and how many of them are selected (reeProgramNumber).
 */
public class ShoppingFreeProgramModle implements Serializable {
    public CombinatorialPromotionEntity combinatorialPromotion;
    public int reeProgramNumber;
    public int reeProgramNumberAll;
}
