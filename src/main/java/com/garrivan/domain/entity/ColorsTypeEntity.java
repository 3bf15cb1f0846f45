package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Colours of a shop module's discount badge: the text colour and the badge background, as colour
 * strings such as "#e2004f".
 */
public class ColorsTypeEntity implements Serializable {
    private String discountColor;
    private String discountBackColor;

    public String getDiscountColor() {
        return discountColor;
    }

    public String getDiscountBackColor() {
        return discountBackColor;
    }
}
