package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of a dLocal / Mexico payment request: whether it succeeded, the order and transaction,
 * and the failure details to show otherwise.
 */
public class MeXiModule implements Serializable {
    public boolean success;
    public String orderId;
    public String transactionId;
    public String details;
}
