package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A purchase event sent to the server for the Facebook conversions feed: event name and id, and
 * the order's custom data.
 */
public class FacePurchaseEventModule implements Serializable {
    public String eventName;
    public String eventId;
    public customDataModule customData;

    /**
     * The order, its total and currency, and one entry per item.
     */
    public static class customDataModule implements Serializable {
        public String orderId;
        public String currency;
        public String value;
        public String content_type;
        public List<contentsModule> contents = new ArrayList<>();
    }

    /**
     * One ordered item: product id, quantity and unit price.
     */
    public static class contentsModule implements Serializable {
        public String id;
        public String quantity;
        public String item_price;
    }
}
