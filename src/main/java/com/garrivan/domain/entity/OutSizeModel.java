package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A site where out-of-size reviews can be left: its name (message), logo and page.
 */
public class OutSizeModel implements Serializable {
    public String message;
    public String imageUrl;
    public String href;
}
