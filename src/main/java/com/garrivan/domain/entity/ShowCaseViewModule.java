/*
 * Holds a width and height, a string listJson, a header list that starts empty, and a message
 * string, all public.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShowCaseViewModule implements Serializable {
    public int width;
    public int height;
    public String listJson;
    public List<String> listHead = new ArrayList<>();
    public String message;
}
