/*
 * Plain holder of two point counts, filled by the setters and read by the getters; no setter
 * checks its value, so negative or zero counts are kept as given.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The customer's credit points: those usable now and those expiring.
 */
public class CreditsModule implements Serializable {
    private int points;
    /**
     * Kept apart from points: no method here adds one count to the other or subtracts it.
     */
    private int overduePoints;

    public int getPoints() {
        return points;
    }

    public int getOverduePoints() {
        return overduePoints;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public void setOverduePoints(int overduePoints) {
        this.overduePoints = overduePoints;
    }
}
