package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A saved card: the stored record and how the card is drawn.
 */
public class QuickPayInfo implements Serializable {
    public QuickpayRecord quickpayRecord;
    public Style style;

    /**
     * The stored card: record id, the gateway's quickpay id, pay method and masked number.
     */
    public static class QuickpayRecord implements Serializable {
        public String id;
        public String quickpayId;
        public String payMethod;
        public String cardNumber;
    }

    /**
     * Card brand name, its logo and the card and text colours.
     */
    public static class Style implements Serializable {
        private String name;
        private String imageURL;
        private String color;
        private String fontColor;

        public String getName() {
            return name;
        }

        public String getImageURL() {
            return imageURL;
        }

        public String getColor() {
            return color;
        }

        public String getFontColor() {
            return fontColor;
        }
    }
}
