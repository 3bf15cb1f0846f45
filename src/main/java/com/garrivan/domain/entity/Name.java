package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A customer's first and last name; toString() and getName() give the full name.
 */
public class Name implements Serializable {
    public String firstName;
    public String lastName;

    public String getName() {
        return toString();
    }

    /**
     * First and last name separated by a space, leaving out a missing part ("" when both are
     * missing).
     */
    @Override
    public String toString() {
        String first = firstName == null ? "" : firstName;
        String last = lastName == null ? "" : lastName;
        return (first + " " + last).trim();
    }
}
