package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * App configuration: image and server base URLs, the product image aspect ratio (width / height),
 * whether reviews may carry photos, and whether (1) and where analytics events are sent.
 */
public class AppConfigEntity implements Serializable {
    public String baseImageUrl;
    public String baseServerUrl;
    public double aspectRatio;
    public boolean uploadReviewImageSwitch;
    public int sensorsSwitch;
    public String sensorsAddress;
}
