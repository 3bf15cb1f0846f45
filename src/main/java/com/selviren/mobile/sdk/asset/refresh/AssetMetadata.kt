package com.selviren.mobile.sdk.asset.refresh

import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The version of an asset: the Last-Modified date its server sent, e.g.
 * "Wed, 01 May 2024 10:00:00 GMT".
 */
data class AssetMetadata(@SerializedName("version") val version: String) {

    /**
     * The version as a date; null when it isn't an HTTP date.
     */
    val date: Date?
        get() = try {
            SimpleDateFormat(HTTP_DATE, Locale.US).parse(version)
        } catch (error: Throwable) {
            null
        }

    private companion object {
        const val HTTP_DATE = "EEE, dd MMM yyyy HH:mm:ss zzz"
    }
}
