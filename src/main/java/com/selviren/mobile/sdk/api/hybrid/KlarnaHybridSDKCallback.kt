package com.selviren.mobile.sdk.api.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.api.OnCompletion

/**
 * The merchant's side of the hybrid SDK: asked to make room for fullscreen content that a page in
 * one of its web views wants to show. Each call must be completed through [OnCompletion] once the
 * merchant's app is ready.
 */
interface KlarnaHybridSDKCallback {

    fun willShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didShowFullscreenContent(webView: WebView, completion: OnCompletion)

    fun willHideFullscreenContent(webView: WebView, completion: OnCompletion)

    fun didHideFullscreenContent(webView: WebView, completion: OnCompletion)
}
