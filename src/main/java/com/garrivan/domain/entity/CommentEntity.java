package com.garrivan.domain.entity;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * One product review: its star score, the reviewer's fit verdict (sizingRecommendation 1 too
 * small, 2 true to size, 3 too large), the variant bought, the reviewer's measurements and photos,
 * the review's text, its reviewer's name and when it was written (milliseconds since the epoch).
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
    public String content;
    public String customerName;
    public long created;

    /** The day the review was written, e.g. "Nov 16.2023"; empty when the time is not known. */
    public String getCreatedDate() {
        return created == 0 ? "" : new SimpleDateFormat("MMM dd.yyyy").format(new Date(created));
    }
}
