/*
 * Decodes the server's image response body into a bitmap and puts it in the iv_code view of the
 * activity it was built with.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.dalvitro.dalvitro.R
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Shows the sign-up verification image the server returned in the screen's code image view.
 */
class RegisterImaviewCallback(private val activity: Activity) : Callback<ResponseBody> {

    override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
        // A missing body, or a stream that does not decode as an image, leaves the view unchanged.
        val body = response.body() ?: return
        val bitmap = BitmapFactory.decodeStream(body.byteStream()) ?: return
        activity.findViewById<ImageView>(R.id.iv_code)?.setImageBitmap(bitmap)
    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
    }
}
