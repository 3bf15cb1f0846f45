package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Instant search suggestions: matching words and a first page of matching products with the total
 * count.
 */
public class SearchResultResponseEntity implements Serializable {
    public GroupResult groupResult;

    /**
     * The suggestion groups.
     */
    public static class GroupResult implements Serializable {
        public Words words;
        public Products product;
    }

    /**
     * Suggested search words (may hold HTML markup for the matched part).
     */
    public static class Words implements Serializable {
        public List<String> result;
    }

    /**
     * Matching products and how many match in total.
     */
    public static class Products implements Serializable {
        public int count;
        public List<ProductEntity> result;
    }
}
