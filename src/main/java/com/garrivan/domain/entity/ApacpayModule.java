package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * An APAC card payment to post: the order and transaction, the URL to post to and the form
 * parameters.
 */
public class ApacpayModule implements Serializable {
    public String orderId;
    public String transactionId;
    public String payURL;
    public Map<String, String> params;
}
