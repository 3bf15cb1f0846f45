package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The in-app target of an ad campaign: its id and the deep link to open.
 */
public class GoogleAdsMoudle implements Serializable {
    public String id;
    public DeepLinkEntity deepLink;
}
