package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product detail response kept as JSON to hand to the product details page: the selected
 * product and its color styles.
 */
public class ProductDetailsEntity implements Serializable {
    public ProductEntity product;
    public List<ProductEntity> products;
    public String selectedProductId;
}
