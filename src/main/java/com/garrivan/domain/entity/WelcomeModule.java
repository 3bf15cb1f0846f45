package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * The splash screen image and the deep link opened when it is tapped.
 */
public class WelcomeModule implements Serializable {
    public String imageURL;
    public DeepLinkEntity deeplink;
}
