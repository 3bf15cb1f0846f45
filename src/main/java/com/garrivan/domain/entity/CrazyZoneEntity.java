package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A crazy-price zone as listed by the server.
 */
public class CrazyZoneEntity implements Serializable {
}
