package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One day of the daily-new module: its id (the time range key), start date, how many new products
 * there are, and the products once loaded.
 */
public class DaliNewTitleModule implements Serializable {
    public String id;
    public long startDate;
    public int count;
    public List<ProductEntity> productEntities;
}
