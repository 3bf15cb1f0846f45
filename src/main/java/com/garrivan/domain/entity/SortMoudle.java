/*
 * Pairs a name with a sort value, both public strings with no accessors.
 */
package com.garrivan.domain.entity;

public class SortMoudle {

    public String name;
    public String sort;
}
