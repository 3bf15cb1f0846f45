/*
 * Serializable pairing of a product and its id with two separate selection flags.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ProductShowCaseModule implements Serializable {
    public String productId;
    public boolean selected;
    public boolean isSelected; //addproductlist使用
    public ProductEntity product;
}
