/*
 * Flat post summary with ids, text, type, counts, one image with its size and the author name as a
 * plain string. like and liked are separate boolean fields, and both start false.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class ShowrealityMoudle implements Serializable {

    public boolean like=false;
    public String id;
    public String customerId;
    public String title;
    public String description;
    public int type;
    public int views;
    public int numberOfLike;
    public boolean liked;
    public int numberOfComment;
    public String image;
    public String customerName;
    public int imageHeight;
    public int imageWidth;
    public boolean isSensors;
}
