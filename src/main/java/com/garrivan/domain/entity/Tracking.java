package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Tracking details of an order.
 */
public class Tracking implements Serializable {
}
