package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * One model's measurements and the size worn, a row of the model table; flag marks the header row
 * the app inserts.
 */
public class ModelInfo implements Serializable {
    public String name;
    public String image;
    public String height;
    public String bust;
    public String waist;
    public String hip;
    public String wear;
    public boolean flag;
}
