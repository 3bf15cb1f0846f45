package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Free-shipping promotion window, as server times in milliseconds.
 */
public class FreeShippingPromotionEntity implements Serializable {
    public long startTime;
    public long endTime;
}
