package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Parameters for the pay-later widgets on a product page: Klarna's client id, locale and region,
 * and Afterpay's locale. Either one is null when that method is not offered.
 */
public class KlarnaOrAfterpayModule implements Serializable {
    private Klarna klarna;
    private Afterpay afterpay;

    public Klarna getKlarna() {
        return klarna;
    }

    public Afterpay getAfterpay() {
        return afterpay;
    }

    public static class Klarna implements Serializable {
        public String clientId;
        public String locale;
        public String region;
    }

    public static class Afterpay implements Serializable {
        public String locale;
    }
}
