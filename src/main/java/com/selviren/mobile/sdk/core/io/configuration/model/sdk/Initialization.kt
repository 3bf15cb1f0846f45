/*
 * Configuration model for the init script endpoint, read from the hyphenated JSON key.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.EndPointUrl

data class Initialization(@SerializedName("init-script-url") val initScriptUrl: EndPointUrl)
