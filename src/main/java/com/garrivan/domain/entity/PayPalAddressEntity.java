package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The address PayPal returns for an express checkout.
 */
public class PayPalAddressEntity implements Serializable {
}
