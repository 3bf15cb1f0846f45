package com.dalvitro.dalvitro.view.activity

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvitro.dalvitro.R
import com.dalvitro.data.net.MultipartBodyUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Receives the screenshot picked at uri, scaled to at most width x height (maxWidth x maxHeight as
 * the screen measured them): it is shown in the thumbnail
 * view, saved as a JPEG in the cache and queued for upload; the thumbnail's delete button undoes
 * that through ScreenshotRemoveListener.
 */
class ScreenshotTarget(val activity: OutSizeReviewActivity,
                       uri: Uri,
                       val view: View,
                       maxWidth: Float,
                       maxHeight: Float,
                       width: Int,
                       height: Int) : CustomTarget<Bitmap>(width, height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        view.findViewById<ImageView>(R.id.iv_screenshot)!!.setImageBitmap(resource)
        val file = File(activity.cacheDir, "screenshot_" + System.currentTimeMillis() + ".jpg")
        FileOutputStream(file).use { out ->
            resource.compress(Bitmap.CompressFormat.JPEG, 90, out)
        }
        val part = MultipartBodyUtils.prepareFilePart("imageFiles", file)
        activity.images.add(part)
        view.findViewById<ImageButton>(R.id.ib_del)!!.setOnClickListener(ScreenshotRemoveListener(this, part))
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
