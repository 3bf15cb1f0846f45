package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One entry of a server dictionary (sort orders, cancel reasons, pay methods ...): display label
 * and value.
 */
public class NormalDictionary implements Serializable {
    public String label;
    public String value;
}
