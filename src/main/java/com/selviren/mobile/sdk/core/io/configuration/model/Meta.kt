package com.selviren.mobile.sdk.core.io.configuration.model

import com.google.gson.annotations.SerializedName

/**
 * About the configuration file itself.
 */
data class Meta(@SerializedName("version") val version: String?)
