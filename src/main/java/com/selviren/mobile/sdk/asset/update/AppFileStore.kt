/*
 * Maps names into the app's files directory and writes text there; writes are serialized on this
 * object's lock.
 */
package com.selviren.mobile.sdk.asset.update

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import java.io.File
import java.io.IOException

internal object AppFileStore {

    fun getFile(fileName: String): File? {
        KlarnaMobileSDKCommon.application?.applicationContext?.let { context ->
            return File(context.filesDir, fileName)
        }
        // No application context is available yet, so there is no directory to resolve.
        return null
    }

    @Synchronized
    @Throws(IOException::class)
    fun writeFile(file: File?, content: String): Boolean {
        if (file != null) {
            file.writeText(content)
            return true
        }
        return false
    }
}
