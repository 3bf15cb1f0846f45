package com.selviren.mobile.sdk.internal.io.asset.reader

import java.io.File

/**
 * Reads a stored asset file.
 */
internal object AssetFileReader {

    /**
     * Null when the file doesn't exist.
     */
    fun read(file: File): String? = if (file.exists()) file.readText() else null
}
