package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * An order placed for PayPal: the PayPal page (url) where it is paid.
 */
public class PayPalPlaceOrderEntity implements Serializable {
    public String url;
}
