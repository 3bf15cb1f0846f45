package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of a card payment: whether it succeeded, the transaction, and the failure details to show
 * otherwise.
 */
public class OceanPayResult implements Serializable {
    public boolean success;
    public String transactionId;
    public String details;
}
