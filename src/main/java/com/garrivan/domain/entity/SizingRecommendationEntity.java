/*
 * Turns three fit-vote counts into shares of their total and formats each share as a percentage
 * string with one decimal.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.DecimalFormat;

public class SizingRecommendationEntity implements Serializable {
    public int tooLarge;
    public int goodFit;
    public int tooSmall;


    public int sumRatings() {
        return tooLarge + goodFit + tooSmall;
    }

    /**
     * A count of 0 or less returns 0 without dividing, so an all-zero record gives 0 rather than
     * NaN from 0/0f. With 1, 3 and 0 votes, tooLarge gives 1/4 = 0.25.
     */
    public float getTooLarge() {
        return tooLarge <= 0 ? 0 : tooLarge / (float) sumRatings();
    }

    public float getGoodFit() {
        return goodFit <= 0 ? 0 : goodFit / (float) sumRatings();
    }

    public float getTooSmall() {
        return tooSmall <= 0 ? 0 : tooSmall / (float) sumRatings();
    }

    /**
     * The share times 100 is formatted to one decimal, so 0.25 becomes "25.0%". The comma
     * replacement forces a dot where the default locale's decimal separator is a comma.
     */
    public String getTooLargeNumer() {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return (decimalFormat.format(getTooLarge() * 100) + "%").replace(",", ".");
    }

    public String getGoodFitNumer() {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return (decimalFormat.format(getGoodFit() * 100) + "%").replace(",", ".");
    }

    public String getTooSmallNumer() {
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        return (decimalFormat.format(getTooSmall() * 100) + "%").replace(",", ".");
    }
}
