package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of preparing a card payment for the bag.
 */
public class OceanPrePayEntity implements Serializable {
}
