package com.selviren.mobile.sdk.common.io.asset.config

import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetPayload
import com.selviren.mobile.sdk.asset.update.AppFileStore
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.internal.io.asset.reader.AssetFileReader
import com.selviren.mobile.sdk.internal.io.asset.reader.AssetPathReader

/**
 * Reads an asset as stored: its file in the app's files, or else the copy bundled in the app.
 *
 * @param errorKey the analytics name of a failure to read it, e.g. "failedToReadConfigFile".
 */
internal open class DefaultAssetUpdater<T>(
    private val parser: AssetParser<T>,
    private val kind: AssetKind,
    private val errorKey: String
) {

    /**
     * Null when there is neither a file nor a bundled copy.
     *
     * @throws IllegalStateException when the stored text can't be read as the asset.
     */
    fun load(): AssetPayload<T>? {
        val file = AppFileStore.getFile(kind.fileName)
        val content = file?.let { AssetFileReader.read(it) } ?: AssetPathReader.read(kind.path) ?: return null
        val data = parser.parse(content) ?: throw IllegalStateException("$errorKey: ${kind.name} can't be read")
        return AssetPayload(data, content)
    }
}
