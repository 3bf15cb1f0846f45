package com.selviren.mobile.sdk.util

/**
 * The outcome of comparing a fetched asset with the one in use.
 */
enum class ValidationResult {
    SUCCESS,
    UNCERTAIN,
    FAILURE
}
