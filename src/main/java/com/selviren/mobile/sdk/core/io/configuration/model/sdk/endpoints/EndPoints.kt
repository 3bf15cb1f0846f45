package com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints

import com.google.gson.annotations.SerializedName

/**
 * A service's endpoints for test mode and production, and the level of events sent to it.
 */
data class EndPoints(
    @SerializedName("level") val level: Level?,
    @SerializedName("test-endpoint-url") val testEndpointUrl: EndPointUrl?,
    @SerializedName("prod-endpoint-url") val prodEndPointUrl: EndPointUrl?
)
