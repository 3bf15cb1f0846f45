package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The order created for a pay method: its id and transaction.
 */
public class PlaceOrderModule implements Serializable {
    public String orderId;
    public String transactionId;
}
