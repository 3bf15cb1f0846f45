package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product event (view, add to cart) sent to the server for the Facebook conversions feed: event
 * name and id, and the custom data.
 */
public class FaceBookEventModule implements Serializable {
    public String eventName;
    public String eventId;
    public customDataModule customData;

    /**
     * The products concerned, their type, and the value with its currency.
     */
    public static class customDataModule implements Serializable {
        public List<String> content_ids = new ArrayList<>();
        public String content_type;
        public String currency;
        public String value;
    }
}
