package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A payment method offered in the bag (id, name, icon, type), with what the customer entered for
 * it: e-mail, document number and the chosen sub-method (paymethodId at position selectPostion).
 */
public class PayMethod implements Serializable {
    public String id;
    public String name;
    public String icon;
    public String type;
    public String email;
    public String document;
    public String paymethodId;
    public int selectPostion;
}
