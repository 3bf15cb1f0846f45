/*
 * Configuration model for a single feature's enabled flag.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName

data class FeatureState(@SerializedName("enabled") val enabled: Boolean)
