package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Limited-time purchase offer on a product: the reduced price, how long it lasts (limitTime, in
 * seconds), its icon and description.
 */
public class LimitedTimePurchasePromotion implements Serializable {
    public boolean enabled;
    public long limitTime;
    public String icon;
    public String description;
    public PriceEntity promotionPrice;
}
