package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Name of the customer who posted a gals look.
 */
public class NameGalsEntity implements Serializable {
}
