/*
 * Wraps a list of ProductEntity items in one public field, null until assigned.
 */
package com.garrivan.domain.entity;

import java.util.List;

public class ShopCartReCommendedModule  {
    public List<ProductEntity> listProduct;
}
