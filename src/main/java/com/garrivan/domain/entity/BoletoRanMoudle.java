package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Response of the boleto pay parameters request.
 */
public class BoletoRanMoudle implements Serializable {

    /**
     * The result entry.
     */
    public static class ResultBean implements Serializable {
    }
}
