package com.selviren.mobile.sdk.asset.install

import android.content.Context
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetMetadataParser
import com.selviren.mobile.sdk.internal.io.asset.reader.AssetFileReader
import com.selviren.mobile.sdk.internal.io.asset.reader.AssetPathReader
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.core.log.logError
import java.io.File

/**
 * Uses app's assets as source for an [AssetKind] and writes the content to [AssetKind.fileName]
 */
object AssetInstaller {

    /**
     * A null kind does nothing. Any failure is logged, not thrown, so callers cannot tell whether
     * the copy succeeded.
     */
    fun copyFromAssets(context: Context, assetKind: AssetKind?) {
        assetKind ?: return
        try {
            // The existing local file is removed before the asset is opened, so the copy starts
            // from an empty file.
            context.deleteFile(assetKind.fileName)

            val input = context.assets.open(assetKind.path, Context.MODE_PRIVATE)
            val output = context.openFileOutput(assetKind.fileName, Context.MODE_PRIVATE)

            input.copyTo(output)
            input.close()
            output.close()
        } catch (exception: Throwable) {
            logError(this, "Failed to copy from assets, error: ${exception.message}")
        }
    }

    /**
     * Is [AssetKind] newer than the local [AssetKind.fileName]?
     */
    fun isAssetNewer(context: Context, assetKind: AssetKind?): Boolean {
        // True only when the local file is missing, its metadata cannot be parsed, or both dates
        // exist and the asset's date is later. Any other case, including a thrown error, gives
        // false.
        assetKind ?: return false
        try {
            File(context.filesDir, assetKind.fileName)?.let { file ->
                // If the file is not found, the asset is considered newer
                if (!file.exists()) {
                    return true
                }

                // Read local metadata from file
                val parser = AssetMetadataParser()
                val localMetadata = parser.parse(AssetFileReader.read(file))
                    // If the file metadata is not parsable, the asset is considered newer
                    ?: return true

                // Read expected version metadata from path
                val newMetadata = parser.parse(AssetPathReader.read(assetKind.path))
                // A missing date on either side counts as not newer.
                return newMetadata?.date?.let { newDate ->
                    localMetadata.date?.let { localDate ->
                        newDate > localDate
                    }
                } ?: false
            }
        } catch (exception: Throwable) {
            logError(
                this, "Failed to compare asset (${assetKind.path}) " +
                        "with file (${assetKind.fileName}), error: ${exception.message}"
            )
        }
        return false
    }
}
