/*
 * Plain holder of a title and a string list; unlike its neighbours, it is not Serializable.
 */
package com.garrivan.domain.entity;

import java.util.List;

public class OttdModule{
    public String title;
    public List<String> lists;
}
