package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The carrier that ships an order.
 */
public class Logistics implements Serializable {
}
