package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A header entry of the style blog (clog) page: title and image.
 */
public class ClogMoudle implements Serializable {
    public String title;
    public String image;
}
