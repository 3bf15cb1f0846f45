package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the dLocal payment-options request.
 */
public class PaymentTypeModule implements Serializable {

    /**
     * One payment option under a pay method (a bank or cash network): its id and logo.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String logo;

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }
    }
}
