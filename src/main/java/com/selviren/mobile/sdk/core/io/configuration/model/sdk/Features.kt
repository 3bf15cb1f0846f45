/*
 * Configuration model of feature states, holding only the card scanning state.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName

data class Features(@SerializedName("cardScanning") val cardScanning: FeatureState)
