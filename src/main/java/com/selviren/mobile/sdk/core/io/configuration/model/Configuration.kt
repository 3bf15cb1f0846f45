package com.selviren.mobile.sdk.core.io.configuration.model

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.KlarnaSdk

/**
 * The configuration's settings, by product.
 */
data class Configuration(@SerializedName("klarna-sdk") val klarnaSdk: KlarnaSdk?)
