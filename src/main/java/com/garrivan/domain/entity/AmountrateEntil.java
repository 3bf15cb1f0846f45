package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the amount-rate request; the result is kept on the order confirmation page.
 */
public class AmountrateEntil implements Serializable {

    /**
     * The amount-rate result.
     */
    public static class ResultBean implements Serializable {
    }
}
