/*
 * Holds two product lists, products and productsSelect, each starting as an empty ArrayList so
 * callers can add to them without null checks.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowCaseProductModule implements Serializable {
  public List<ProductShowCaseModule>  products = new ArrayList<>();
  public List<ProductShowCaseModule> productsSelect = new ArrayList<>();
}
