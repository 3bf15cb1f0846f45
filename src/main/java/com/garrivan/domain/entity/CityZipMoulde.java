package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the cities-by-zip-code request.
 */
public class CityZipMoulde implements Serializable {

    /**
     * The result entry.
     */
    public static class ResultBean implements Serializable {
    }
}
