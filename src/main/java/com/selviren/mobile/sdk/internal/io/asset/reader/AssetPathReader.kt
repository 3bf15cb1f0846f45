package com.selviren.mobile.sdk.internal.io.asset.reader

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.IOException

/**
 * Reads an asset bundled in the app's assets.
 */
internal object AssetPathReader {

    /**
     * Null when there is no application yet or the app bundles no such asset.
     */
    fun read(path: String): String? {
        val context = KlarnaMobileSDKCommon.application ?: return null
        return try {
            context.assets.open(path).bufferedReader().use { it.readText() }
        } catch (error: IOException) {
            null
        }
    }
}
