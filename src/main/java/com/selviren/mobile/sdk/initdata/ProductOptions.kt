package com.selviren.mobile.sdk.initdata

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.util.JsonParser

/**
 * Product options holding the klarnaInitData value.
 *
 * A value that parses to a JSON object is sent as an object, any other value as a plain string.
 */
data class ProductOptions(
    @SerializedName("klarnaInitData")
    var klarnaInitData: String? = null
) : InitDataProvider {

    override fun getInitData(): String? {
        val wrapper = JsonObject()
        // The value "{\"a\":1}" gives {"klarnaInitData":{"a":1}}, while "abc" gives
        // {"klarnaInitData":"abc"}.
        val value = JsonParser.toJsonElement(klarnaInitData)
        if (value is JsonObject) {
            wrapper.add("klarnaInitData", value)
        } else {
            wrapper.addProperty("klarnaInitData", klarnaInitData)
        }
        return wrapper.toString()
    }
}
