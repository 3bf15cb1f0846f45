package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the request for the customer's existing review of a product.
 */
public class RateDataModule implements Serializable {

    /**
     * The existing review: its id, score, fit verdict ("1" to "3"), text, photos and the
     * measurements given.
     */
    public static class ResultBean implements Serializable {
        public String id;
        public int score;
        public String sizingRecommendation;
        public String content;
        public List<String> images;
        public String height;
        public String weight;
        public String bust;
        public String waist;
        public String hips;
    }
}
