package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A color of a product and the image shown for it in the color chips.
 */
public class ProductVariantImage implements Serializable {
    public String color;
    public String image;
}
