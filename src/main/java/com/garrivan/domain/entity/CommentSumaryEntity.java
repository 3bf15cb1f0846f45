package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * How many reviews gave each star score, with the total and the average derived from them.
 */
public class CommentSumaryEntity implements Serializable {
    public int oneStar;
    public int twoStar;
    public int threeStar;
    public int fourStar;
    public int fiveStar;

    public int sumRatings() {
        return oneStar + twoStar + threeStar + fourStar + fiveStar;
    }

    /**
     * Mean score; 0 when there are no ratings.
     */
    public float averageScore() {
        int sum = sumRatings();
        if (sum <= 0) {
            return 0;
        }
        return (oneStar + twoStar * 2 + threeStar * 3 + fourStar * 4 + fiveStar * 5) / (float) sum;
    }

    /**
     * The mean score rounded to the nearest half star, for a rating bar (4.3 gives 4.5).
     */
    public float averageScorev2() {
        return Math.round(averageScore() * 2) / 2f;
    }
}
