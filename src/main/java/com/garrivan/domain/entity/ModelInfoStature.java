package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The product's model table, in centimetres and in inches.
 */
public class ModelInfoStature implements Serializable {
    public List<ModelInfo> modelListOnCm;
    public List<ModelInfo> modelListOnInch;
}
