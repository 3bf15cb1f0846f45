/*
 * Writes the raw text of an asset payload into the internal file named by the asset kind,
 * returning whether a write happened. Subclasses supply only the key used when a failure is
 * reported.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetPayload
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.logAnalyticEvent

/**
 * Writes content of an asset to a file with [assetName]'s file name
 */
internal abstract class AssetUpdater<T>(private val parser: AssetParser<T>, private val assetName: AssetKind) {

    fun writeAsset(content: AssetPayload<T>?): Boolean {
        return writeContent(content?.content)
    }

    /**
     * Returns false for null content, an unresolvable file, or any thrown error; an exception from
     * the write is logged and sent as an analytics event rather than rethrown.
     */
    private fun writeContent(content: String?): Boolean {
        var didWrite = false
        try {
            content?.let {
                val file = AppFileStore.getFile(assetName.fileName)
                if (file != null) {
                    didWrite = AppFileStore.writeFile(file, content)
                }
            }
        } catch (exception: Throwable) {
            logError(this, "Failed to write ${assetName.fileName} to file, error: ${exception.message}")
            logAnalyticEvent(createEntry(errorKey(), "Failed to update ${assetName.fileName} file, error: ${exception.message}"))
        }
        return didWrite
    }

    /**
     * Key used for event logging
     */
    protected abstract fun errorKey(): String
}
