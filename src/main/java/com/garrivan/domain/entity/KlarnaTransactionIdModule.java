package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of authorising a Klarna payment.
 */
public class KlarnaTransactionIdModule implements Serializable {

    /**
     * Whether the authorisation went through, and the transaction it belongs to.
     */
    public static class ResultBean implements Serializable {
        private boolean success;
        private String transactionId;

        public boolean isSuccess() {
            return success;
        }

        public String getTransactionId() {
            return transactionId;
        }
    }
}
