package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A flash-deal tab: its collection, name, icon, tab image and product image.
 */
public class ShopCrazyZoneCollection implements Serializable {
    public String collectionId;
    public String name;
    public String icon;
    public String image;
    public String pcImage;
}
