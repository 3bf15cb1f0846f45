package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.EndPoints

/**
 * The SDK's settings in the configuration: where analytics go and at which level, urls hybrid
 * web views may not load (patterns with "*"), debugging, features and where the init script is.
 */
data class KlarnaSdk(
    @SerializedName("analytics") val analytics: EndPoints?,
    @SerializedName("blacklist-urls") val blacklistUrls: ArrayList<String>?,
    @SerializedName("debugging") val debugging: Debugging?,
    @SerializedName("features") val features: Features?,
    @SerializedName("initialization") val initialization: Initialization?
)
