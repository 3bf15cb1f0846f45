package com.selviren.mobile.sdk.core.util

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.selviren.mobile.sdk.initdata.InitDataProvider

/**
 * The SDK's JSON conversions, on one shared Gson.
 */
object JsonParser {

    val serializer: Gson = Gson()

    fun toJson(value: Any?): String = serializer.toJson(value)

    /**
     * Parses [value] as JSON; null when it is null or not JSON.
     */
    fun toJsonElement(value: String?): JsonElement? {
        value ?: return null
        return try {
            com.google.gson.JsonParser.parseString(value)
        } catch (error: Throwable) {
            null
        }
    }

    /**
     * The init data of a provider that doesn't build its own: the provider as JSON.
     */
    fun getInitDataValue(provider: InitDataProvider): String? = try {
        serializer.toJson(provider)
    } catch (error: Throwable) {
        null
    }
}
