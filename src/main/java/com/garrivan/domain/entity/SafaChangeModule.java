package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * What the pay page needs for a hosted payment: the order and transaction, the payment URL and the
 * form parameters handed to it.
 */
public class SafaChangeModule implements Serializable {
    public String orderId;
    public String transactionId;
    public String payURL;
    public Map<String, String> params;
}
