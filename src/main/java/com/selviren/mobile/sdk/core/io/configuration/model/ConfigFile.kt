package com.selviren.mobile.sdk.core.io.configuration.model

import com.google.gson.annotations.SerializedName

/**
 * The SDK's remote configuration (config.json).
 */
data class ConfigFile(
    @SerializedName("configuration") val configuration: Configuration?,
    @SerializedName("meta") val meta: Meta?
)
