package com.dalvitro.dalvitro.view.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.io.File
import java.io.FileOutputStream

/**
 * Receives a photo of an existing review: it is saved as a JPEG in the cache and added to the
 * review screen like a newly picked photo, so it is shown and sent again on submit.
 */
class BitmapTarget(private val activity: ProductRateActivity) : CustomTarget<Bitmap>() {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val file = File(activity.cacheDir, "review_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out ->
            resource.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        activity.files.add(file)
        activity.createImage(file)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
