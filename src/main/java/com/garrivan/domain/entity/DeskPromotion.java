package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A promotion shown in the home pop-up: its image and where tapping it leads.
 */
public class DeskPromotion implements Serializable {
    public String image;
    public DeepLinkEntity deepLink;
}
