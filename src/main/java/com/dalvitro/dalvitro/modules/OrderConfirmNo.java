package com.dalvitro.dalvitro.modules;

import java.io.Serializable;

/**
 * Heading of one shipment on the order confirmation: the order number and where it ships from.
 */
public class OrderConfirmNo implements Serializable {
    public String orderNo;
    public String shipsFrom;
}
