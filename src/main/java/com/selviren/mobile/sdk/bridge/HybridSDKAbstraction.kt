package com.selviren.mobile.sdk.bridge

import android.webkit.WebView

/**
 * What a hybrid integration offers: the SDK's own KlarnaHybridSDK, or an integration that wraps it.
 */
interface HybridSDKAbstraction {

    /**
     * Connects the web view's pages to the SDK's bridge.
     */
    fun addWebView(webView: WebView)

    /**
     * Tells the SDK that [webView] is about to load [url].
     *
     * @return true if the url may be loaded.
     */
    fun newPageWillLoad(webView: WebView, url: String): Boolean
}
