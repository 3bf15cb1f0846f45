package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A point on a package's shipping route.
 */
public class ShipPoint implements Serializable {
}
