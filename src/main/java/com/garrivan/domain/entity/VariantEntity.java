package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One buyable variant (color and size) of a product: its image, prices, stock and, when it ships
 * from a local warehouse, the domestic delivery details.
 */
public class VariantEntity implements Serializable {
    public String id;
    public String unifiedId;
    public String color;
    public String size;
    public String image;
    public String description;
    public String qqShareContent;
    public PriceEntity price;
    public PriceEntity msrp;
    public PriceEntity promotionPrice;
    public int inventory;
    public int inventoryQuantity;
    public boolean isInfinity;
    public DomesticDelivery domesticDelivery;
    /**
     * Positions of the chosen size and color chips, set by the variant sheets before the variant
     * is handed back.
     */
    public int currentSizeIndex;
    public int currentIndex;

    /**
     * The price paid: the promotion price when there is one, else the price.
     */
    public PriceEntity minPrice() {
        return promotionPrice != null ? promotionPrice : price;
    }

    /**
     * The struck-through price: msrp when there is one, else the price.
     */
    public PriceEntity maxPrice() {
        return msrp != null ? msrp : price;
    }

    /**
     * Percentage off from maxPrice to minPrice, e.g. "-25%"; "" when an amount is missing or not a
     * number.
     */
    public String getDiscount() {
        try {
            float max = Float.parseFloat(maxPrice().amount);
            float min = Float.parseFloat(minPrice().amount);
            return "-" + Math.round((max - min) / max * 100) + "%";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The same percentage as "N%OFF", e.g. "25%OFF"; "" when an amount is missing or not a number.
     */
    public String getDiscount2() {
        try {
            float max = Float.parseFloat(maxPrice().amount);
            float min = Float.parseFloat(minPrice().amount);
            return Math.round((max - min) / max * 100) + "%OFF";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * In stock: unlimited stock or a positive inventory.
     */
    public boolean hasInventory() {
        return isInfinity || inventory > 0;
    }

    /**
     * Local-warehouse delivery of a variant: whether it applies, the warehouse, its country, the
     * stock there and the message and icon shown for it.
     */
    public static class DomesticDelivery implements Serializable {
        public boolean enabled;
        public String warehouseId;
        public String countryCode;
        public int inventory;
        public String message;
        public String icon;
    }
}
