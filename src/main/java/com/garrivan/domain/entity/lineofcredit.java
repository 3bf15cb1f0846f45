package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Result of adding a product to the bag from a show page: success flag, the id returned in body
 * and the message to show on failure.
 */
public class lineofcredit implements Serializable {
    private boolean success;
    public String body;
    private String resMsg;

    public boolean isSuccess() {
        return success;
    }

    public String getResMsg() {
        return resMsg;
    }
}
