package com.selviren.mobile.sdk.util.web

import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebView
import com.selviren.mobile.sdk.core.log.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * This is the URL scheme that makes loadUrl run its argument as script.
 */
private const val JAVASCRIPT_PREFIX = "javascript:"

/**
 * Returns `true` if the web view has no URL or a blank one, `false` otherwise.
 *
 * @receiver WebView The WebView in question.
 */
internal val WebView.isBlank: Boolean
    get() = url.isNullOrBlank()

/**
 * Handles `evaluateJavascript` on devices running Android Kitkat (API v19) and above,
 * and `loadUrl("javascript:content")` on devices running older versions.
 *
 * @receiver WebView The WebView in question.
 *
 * @param content the JavaScript to execute
 * @param callback a [ValueCallback<String>]
 */
@Suppress("DEPRECATION")
internal fun WebView.evaluateJavascriptCompat(
    content: String,
    callback: ValueCallback<String>? = null
) {
    // evaluateJavascript exists from API 19. Below that, loadUrl is used and the callback is never
    // invoked.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        Logger.d(this, "WebView.evaluateJavascript(script, valueCallback)")
        evaluateJavascript(content, callback)
    } else {
        // Content that already carries the prefix is passed as is, so the prefix is never doubled.
        if (content.startsWith(JAVASCRIPT_PREFIX)) {
            Logger.d(this, "WebView.loadUrl(\"script\")")
            this.loadUrl(content)
            // This reports the same URL that was just loaded.
            SensorsDataAutoTrackHelper.loadUrl2(this, content)
        } else {
            Logger.d(this, "WebView.loadUrl(\"javascript:script\")")
            val script = JAVASCRIPT_PREFIX + content
            this.loadUrl(script)
            SensorsDataAutoTrackHelper.loadUrl2(this, script)
        }
    }
}
