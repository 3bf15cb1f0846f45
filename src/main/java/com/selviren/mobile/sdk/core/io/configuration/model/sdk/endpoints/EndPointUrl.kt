package com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints

import com.google.gson.annotations.SerializedName
import java.net.URL

/**
 * An endpoint's address as written in the configuration.
 */
data class EndPointUrl(@SerializedName("url") val url: String?)

/**
 * Null when the address is missing or not a url.
 */
fun EndPointUrl.toUrl(): URL? = try {
    url?.let { URL(it) }
} catch (error: Throwable) {
    null
}
