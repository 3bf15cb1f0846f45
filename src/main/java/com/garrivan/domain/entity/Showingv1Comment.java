/*
 * Has the same fields as ShowingComment, but createDate stays a raw string with no formatting
 * method.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

public class Showingv1Comment implements Serializable{

    public String id;
    public String showingId;
    public String customerId;
    public Name customerName;
    public String comment;
    public int numberOfLike;
    public boolean isLike;
    public boolean followed;
    public String createDate;
    public String comments;
    public String commentId;




}
