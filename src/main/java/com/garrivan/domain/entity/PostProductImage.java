package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One image of the product gallery, with the poster image of the listing video when it has one.
 */
public class PostProductImage implements Serializable {
    public String productImage;
    public String posterImage;
}
