package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Event posted on the app's bus after a product was added to the bag; it carries no data.
 */
public class EventAddToCartEntiy implements Serializable {
}
