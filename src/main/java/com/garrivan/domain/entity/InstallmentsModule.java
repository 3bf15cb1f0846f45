package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the instalment options request for a card payment.
 */
public class InstallmentsModule implements Serializable {

    /**
     * The result entry.
     */
    public static class ResultBean implements Serializable {
    }
}
