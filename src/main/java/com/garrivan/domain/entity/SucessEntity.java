package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of registering the device token.
 */
public class SucessEntity implements Serializable {
}
