package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product collection (pick): id, name, description, its banner image and main images;
 * isFlag is set by the app once its exposure was reported.
 */
public class CollectionEntity implements Serializable {
    public String id;
    public String name;
    public String description;
    public String mobileImage;
    public List<String> mainImages;
    public boolean isFlag;
}
