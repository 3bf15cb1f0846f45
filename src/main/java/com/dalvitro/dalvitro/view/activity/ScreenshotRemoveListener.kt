/*
 * On click, removes one screenshot tile from the flexbox, shows the add button again and drops the
 * tile's part from the activity's images so it is not uploaded.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.FrameLayout

import com.dalvitro.dalvitro.R
import com.google.android.flexbox.FlexboxLayout

import okhttp3.MultipartBody

class ScreenshotRemoveListener(private val target: ScreenshotTarget,
                               private val filePart: MultipartBody.Part) : View.OnClickListener {
    override fun onClick(v: View) {
        target.activity.findViewById<FlexboxLayout>(R.id.flex_screenshots).removeView(target.view)
        val layout = target.activity.findViewById<FrameLayout>(R.id.fl_add)
        layout.visibility = View.VISIBLE
        target.activity.images.remove(filePart)
    }
}
