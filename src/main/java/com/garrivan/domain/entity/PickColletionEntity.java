package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A pick (curated collection) in the picks list: id, name, description, how many products it has
 * and the first product images.
 */
public class PickColletionEntity implements Serializable {
    public String id;
    public String name;
    public String description;
    public int productQuantity;
    public List<String> pcImages;
}
