package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of a PayPal quick (express) payment: the transaction paid.
 */
public class PayPalQuickPayResult implements Serializable {
    public String transactionId;
}
