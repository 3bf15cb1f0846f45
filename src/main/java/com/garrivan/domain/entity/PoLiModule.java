package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A Computop (POLi) payment to post: the order and transaction, the URL and the merchant id,
 * encrypted data and its length, and the attempt count, named as the gateway expects them.
 */
public class PoLiModule implements Serializable {
    public String orderId;
    public String transactionId;
    public String URL;
    public String MerchantID;
    public String Len;
    public String Data;
    public String payTimes;
}
