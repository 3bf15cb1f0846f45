/*
 * Builds a JSONArray from a string list, returning null if construction throws.
 */
package com.selviren.mobile.sdk.common.utils

import org.json.JSONArray

/**
 * Conversions to JSON arrays.
 */
object JsonArrays {

    fun toJsonArray(values: List<String>): JSONArray? = try {
        JSONArray(values)
    } catch (error: Throwable) {
        null
    }
}
