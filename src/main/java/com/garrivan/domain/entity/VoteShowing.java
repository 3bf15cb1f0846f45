package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A customer's show (look post) in a list, and whether the viewer likes it.
 */
public class VoteShowing implements Serializable {
    public ShowingDetailInfo.Showing showing;
    public boolean like;
}
