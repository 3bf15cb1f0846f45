/*
 * Wraps a single double, result, as a public field with no accessors.
 */
package com.garrivan.domain.entity;

public class byPaymethodModule {

    public double result;
}
