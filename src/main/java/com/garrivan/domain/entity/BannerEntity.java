package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A home banner: the collection it opens (id and name), its mobile image and an optional link
 * that is followed instead.
 */
public class BannerEntity implements Serializable {
    public String id;
    public String name;
    public String mobileImage;
    public String relateHref;
}
