package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One line of an order: the product and variant, name, sku, color and size, quantity, price and
 * images.
 */
public class OrderItem implements Serializable {
    public String productId;
    public String variantId;
    public String name;
    public String sku;
    public String color;
    public String size;
    public int quantity;
    public String qty;
    public PriceEntity price;
    public String imageURL;
    public String productImageUrl;
}
