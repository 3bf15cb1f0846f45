package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Image attached to a show promotion message.
 */
public class Image implements Serializable {
}
