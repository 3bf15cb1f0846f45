package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * A captcha image for sign-up and the uuid to send back with the code read from it.
 */
public class RegisterImageEntity implements Serializable {
    public String imgUrl;
    public String uuid;
}
