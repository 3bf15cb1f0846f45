package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Header row placed before a plain overseas group of bag items; it carries no data.
 */
public class ItemsModule implements Serializable {
}
