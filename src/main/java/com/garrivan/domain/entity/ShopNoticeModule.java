package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the shop notice (scrolling banner) request.
 */
public class ShopNoticeModule implements Serializable {

    /**
     * One notice; its description is HTML.
     */
    public static class ResultBean implements Serializable {
        private String description;

        public String getDescription() {
            return description;
        }
    }
}
