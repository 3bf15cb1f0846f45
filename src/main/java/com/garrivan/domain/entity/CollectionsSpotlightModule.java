package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A vendor collection in the spotlight: id, name, description, its picture and logo.
 */
public class CollectionsSpotlightModule implements Serializable {
    public String id;
    public String name;
    public String description;
    public String pcImage;
    public String mobileImage;
}
