package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Bag item details passed to the outfit page's price-change callback.
 */
public class CarInfo implements Serializable {
}
