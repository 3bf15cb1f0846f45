package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A configurable app message, stored in the session by its code (id, such as "M1018"): its text
 * or link (message, often HTML), an image and whether it is switched on.
 */
public class MessageEntity implements Serializable {
    public String id;
    public String message;
    public String imageUrl;
    public boolean enable;
}
