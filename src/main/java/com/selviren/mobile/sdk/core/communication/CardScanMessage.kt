package com.selviren.mobile.sdk.core.communication

import com.google.gson.annotations.SerializedName

/**
 * The answer to a page asking for a scanned card: the number and expiry read, all null when
 * nothing was scanned.
 */
internal class CardScanMessage(
    @SerializedName("id") private var id: String?,
    @SerializedName("cardNumber") val cardNumber: String?,
    @SerializedName("expirationMonth") val expirationMonth: String?,
    @SerializedName("expirationYear") val expirationYear: String?,
    @SerializedName("cardHolder") val cardHolder: String?
) {
    fun setId(id: String?) {
        this.id = id
    }
}
