/*
 * Holds a single public string field, SecurePayment, with no accessors.
 */
package com.garrivan.domain.entity;

public class ShopCartImaViewModule {
    public  String SecurePayment;
}
