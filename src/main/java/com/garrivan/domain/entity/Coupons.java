package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A coupon offered on a product page: its code, description (HTML) and an optional link.
 */
public class Coupons implements Serializable {
    public String code;
    public String description;
    public DeepLinkEntity deepLink;
}
