/*
 * Serializable record tying a customer's personal images and name to product images and linked
 * products.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class PruductsGalsModule implements Serializable {
    public String id;
    public List<String> personalImages;
    public String customerId;
    public NameGalsEntity customerName;
    public List<String> productImages;
    public List<ProductEntity> products;
}
