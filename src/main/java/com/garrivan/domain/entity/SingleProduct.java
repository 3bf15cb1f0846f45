package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A product chosen in the single-product picker of the order confirmation page.
 */
public class SingleProduct implements Serializable {
}
