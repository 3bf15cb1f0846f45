package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the live video requests.
 */
public class LiveVidieoModule implements Serializable {

    /**
     * A live video: id, name, cover image, creation time, like and viewer counts, status ("1" is
     * live now), the collection of its products and the Facebook video.
     */
    public static class ResultBean implements Serializable {
        public int numberOfViewers;
        private String id;
        private String name;
        private String pcImage;
        private long createDate;
        private int numberOfLike;
        private String status;
        private String collectionId;
        private FacebookLive facebookLive;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPcImage() {
            return pcImage;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getNumberOfLike() {
            return numberOfLike;
        }

        public String getStatus() {
            return status;
        }

        public String getCollectionId() {
            return collectionId;
        }

        public FacebookLive getFacebookLive() {
            return facebookLive;
        }
    }

    /**
     * The Facebook video shown for a live.
     */
    public static class FacebookLive implements Serializable {
        public String fbVideoUrl;
    }
}
