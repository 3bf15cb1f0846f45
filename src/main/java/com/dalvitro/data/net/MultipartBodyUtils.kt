/*
 * Turns an image into one multipart form-data part named partName, either from a File or from a
 * picked Uri; the Uri overload resolves the Uri to a file path and hands it to the File overload.
 */
package com.dalvitro.data.net

import android.content.Context
import android.net.Uri
import com.dalvitro.data.utils.RealPathUtils
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Builds the file parts of the app's multipart uploads (review, suggestion and showcase images).
 */
class MultipartBodyUtils {
    companion object {
        @JvmStatic
        fun prepareFilePart(partName: String, file: File): MultipartBody.Part {
            val body = RequestBody.create(MediaType.parse("image/*"), file)
            return MultipartBody.Part.createFormData(partName, file.name, body)
        }

        @JvmStatic
        fun prepareFilePart(context: Context, partName: String, fileUri: Uri): MultipartBody.Part {
            // For a content Uri, the path may be a copy of the content in the app's cache folder.
            return prepareFilePart(partName, File(RealPathUtils.getRealPath(context, fileUri)))
        }
    }
}
