package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One line of the order summary: label, value and the explanation behind its question mark.
 */
public class DisplayEntity implements Serializable {
    public String label;
    public String value;
    public String asker;
}
