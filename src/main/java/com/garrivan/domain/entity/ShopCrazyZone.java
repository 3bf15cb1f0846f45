package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The flash-deal (crazy price) zone of the shop page: title, description, banner image and its
 * tabs.
 */
public class ShopCrazyZone implements Serializable {
    public String title;
    public String description;
    public String imageUrl2;
    public List<ShopCrazyZoneCollection> flashDealsTab;
}
