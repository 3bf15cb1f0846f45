/*
 * Serializable record of an image post with its linked products, like and comment counts, and
 * image size; getImageV1 to getImageV4 expose the main PC image of the first four products.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.List;

public class OttdsListModule  implements Serializable {
    public String id;
    public List<String> productIds;
    public String image;
    public String description;
    public String title;
    public List<ProductEntity> products;
    public int numberOfComment;
    public int numberOfLike;
    public int imageWidth;
    public int imageHeight;
    public int type;

    /**
     * Each getter returns pcMainImage at a fixed index, or an empty string when products is null
     * or too short: with two products, V1 and V2 give images while V3 and V4 give empty strings.
     */
    public String getImageV1() {
        if (products == null || products.size() <= 0)
            return "";
        return products.get(0).pcMainImage;
    }

    public String getImageV2() {
        if (products == null || products.size() <= 1)
            return "";
        return products.get(1).pcMainImage;
    }

    public String getImageV3() {
        if (products == null || products.size() <= 2)
            return "";
        return products.get(2).pcMainImage;
    }

  public String getImageV4() {
        if (products == null || products.size() <= 3)
            return "";
        return products.get(3).pcMainImage;
    }
}
