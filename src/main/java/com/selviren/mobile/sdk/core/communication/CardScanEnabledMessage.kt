package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

/**
 * The answer to a page asking whether card scanning can be used.
 */
internal data class CardScanEnabledMessage(
    @SerializedName("id") val id: String?,
    @SerializedName("cardScanEnabled") val cardScanEnabled: Boolean
)
