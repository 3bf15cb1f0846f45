package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A combined promotion (buy-more / free-gift offer) shown on products and bag groups: title,
 * description, display style and where it links to.
 */
public class CombinatorialPromotionEntity implements Serializable {
    public boolean enabled;
    public String title;
    public String description;
    public int style;
    public String href;
    public DeepLinkEntity deepLink;
}
