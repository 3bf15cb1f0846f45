package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the address-by-zip-code request.
 */
public class ZipSelctMoudle implements Serializable {

    /**
     * The result entry.
     */
    public static class ResultBean implements Serializable {
    }
}
