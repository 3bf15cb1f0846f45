package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product promotion (flash deal, pre-sale, clearance ...): its type, icons, promotion price, end
 * time and, for a pre-sale, the phases and the orders taken so far.
 */
public class PromotionEntity implements Serializable {
    public boolean enabled;
    /**
     * Promotion type; 4 is a delivery promotion.
     */
    public int type;
    public String icon;
    public String icon2;
    public String description;
    public Style style;
    public long serverTime;
    public long endTime;
    public PriceEntity promotionPrice;
    public List<PresellPhaseEntity> presellPhases;
    public int orderNum;
    public Boolean isClearance;
    public String clearanceMsg;

    public boolean isEnabled() {
        return enabled;
    }

    public long getEndTime() {
        return endTime;
    }

    public PriceEntity getPromotionPrice() {
        return promotionPrice;
    }

    /**
     * How the promotion is drawn on a product cell: style type ("1" is the off style) and its
     * image.
     */
    public static class Style implements Serializable {
        public String type;
        public String imageURL;

        public String getType() {
            return type;
        }

        public String getImageURL() {
            return imageURL;
        }
    }
}
