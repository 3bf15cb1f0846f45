package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of completing a PayPal payment: the transaction paid.
 */
public class PayPalResultEntity implements Serializable {
    public String transactionId;
}
