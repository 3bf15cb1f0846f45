package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One credit (points) record of the customer: what it was for, when, and the points gained
 * (positive) or spent.
 */
public class CreditEntity implements Serializable {
    public String description;
    public String date;
    public int points;
}
