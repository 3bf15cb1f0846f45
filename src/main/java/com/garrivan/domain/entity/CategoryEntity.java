package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A product category of the category menu: titles, image, link, sub-categories and image groups.
 * An entry built by the app for an image group has isFlag set and the group in module.
 */
public class CategoryEntity implements Serializable {
    public String id;
    public String title;
    public String styledTitle;
    public String imageUrl;
    public int sort;
    public DeepLinkEntity deepLink;
    public List<CategoryEntity> children;
    public List<ImageGroupModule> imageGroups;

    /**
     * Set by the app: the image group this entry shows.
     */
    public ImageGroupModule module;
    /**
     * Set by the app: the entry shows an image group, or its image groups were merged in.
     */
    public boolean isFlag;
    /**
     * Set by the app: a "View all" entry was added to its children.
     */
    public boolean isViewAll;
    /**
     * Set by the app: its exposure was reported.
     */
    public boolean isSensors;

    /**
     * A group of images placed among the sub-categories by its sort value: type 1 is a banner,
     * type 2 a flow of sized images.
     */
    public static class ImageGroupModule implements Serializable, Comparable<ImageGroupModule> {
        public int type;
        public int sort;
        public List<ImageModule> images;

        /**
         * The image URLs, in order.
         */
        public List<String> getData() {
            List<String> urls = new ArrayList<>();
            if (images != null) {
                for (ImageModule image : images) {
                    urls.add(image.url);
                }
            }
            return urls;
        }

        /**
         * Ascending by sort.
         */
        @Override
        public int compareTo(ImageGroupModule other) {
            return Integer.compare(sort, other.sort);
        }
    }

    /**
     * One image of a group: URL, link, size ratio (width and height) and the share of the row
     * width it takes (percent, 0 to 1).
     */
    public static class ImageModule implements Serializable {
        public String id;
        public String url;
        public int width;
        public int height;
        public double percent;
        public DeepLinkEntity deepLink;
    }
}
