package com.selviren.mobile.sdk.display

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.webkit.WebView
import android.widget.ImageView

/**
 * Shows a picture of a web view, to stand in its place while the web view is moved. The picture
 * is taken when [value] is set; clearing [value] keeps the picture.
 */
internal class ScreenshotView(context: Context) : ImageView(context) {

    var value: WebView? = null
        set(webView) {
            field = webView
            if (webView != null && webView.width > 0 && webView.height > 0) {
                val bitmap = Bitmap.createBitmap(webView.width, webView.height, Bitmap.Config.ARGB_8888)
                webView.draw(Canvas(bitmap))
                setImageBitmap(bitmap)
            }
        }
}
