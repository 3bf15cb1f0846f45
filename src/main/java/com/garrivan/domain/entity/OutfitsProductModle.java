package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the related outfits request.
 */
public class OutfitsProductModle implements Serializable {

    /**
     * One outfit: its collection (image, likes), the products it is made of and whether the
     * customer likes it.
     */
    public static class ResultBean implements Serializable {
        public CollectionBean collection;
        public List<ProductEntity> products;
        public boolean isLiked;
    }

    /**
     * The outfit's collection: id, picture and like count.
     */
    public static class CollectionBean implements Serializable {
        public String id;
        public String pcImage;
        public int likeNum;
    }
}
