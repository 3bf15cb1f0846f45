package com.selviren.mobile.sdk.webview.registry.apifeatures

import com.google.gson.annotations.SerializedName

/**
 * [ApiFeature] is a feature of the SDK with a name, a version and an enabled state.
 */
internal data class ApiFeature(

    /**
     * Name of the feature.
     */
    @SerializedName("name")
    var name: String,

    /**
     * Version of the feature.
     */
    @SerializedName("version")
    var version: Int,

    /**
     * Enabled state of the feature.
     */
    @SerializedName("enabled")
    var enabled: Boolean
)
