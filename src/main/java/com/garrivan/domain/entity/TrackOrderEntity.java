package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the packages-to-track request.
 */
public class TrackOrderEntity implements Serializable {

    /**
     * A package to track: its id and type (what the tracking request takes), status text, latest
     * tracking message and its time (milliseconds), and the products in it.
     */
    public static class ResultBean implements Serializable {
        private String id;
        private String type;
        private String statusView;
        private String message;
        private long time;
        private List<ProductsBean> products;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getStatusView() {
            return statusView;
        }

        public String getMessage() {
            return message;
        }

        public long getTime() {
            return time;
        }

        public List<ProductsBean> getProducts() {
            return products;
        }

        /**
         * A product in the package, shown by its image.
         */
        public static class ProductsBean implements Serializable {
            private String imageURL;

            public String getImageURL() {
                return imageURL;
            }
        }
    }
}
