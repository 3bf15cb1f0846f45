package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One product review: its star score, the reviewer's fit verdict (sizingRecommendation 1 too
 * small, 2 true to size, 3 too large), the variant bought, the reviewer's measurements and photos.
 */
public class CommentEntity implements Serializable {
    public float score;
    public int sizingRecommendation;
    public String color;
    public String size;
    public String height;
    public String weight;
    public String bust;
    public String waist;
    public String hips;
    public List<String> images;
}
