/*
 * Serializable bundle of a product's comment list, comment summary and sizing recommendation, with
 * no logic.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductCommentEntity implements Serializable {
    public ArrayList<CommentEntity> comments;
    public CommentSumaryEntity commentSummary;
    public SizingRecommendationEntity sizingRecommendation;
}
