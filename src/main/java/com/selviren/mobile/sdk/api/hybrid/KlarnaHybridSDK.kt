package com.selviren.mobile.sdk.api.hybrid

import android.app.Application
import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.bridge.HybridSDKAbstraction
import com.selviren.mobile.sdk.hybrid.HybridSdkComponent
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import java.lang.ref.WeakReference

/**
 * The SDK for a merchant whose checkout is a web page in its own web views: the pages talk to the
 * SDK over its bridge, and the merchant is asked through [callback] to make room for fullscreen
 * content. The callback is held weakly, so the merchant must keep it.
 *
 * @param returnUrl the url the merchant's app is opened with when the customer returns from
 * another app (e.g. a bank app); it must contain "://".
 */
class KlarnaHybridSDK(returnUrl: String, callback: KlarnaHybridSDKCallback) : HybridSDKAbstraction {

    private val component = HybridSdkComponent(this, returnUrl, WeakReference(callback))

    override fun addWebView(webView: WebView) {
        if (KlarnaMobileSDKCommon.application == null) {
            KlarnaMobileSDKCommon.application = webView.context.applicationContext as? Application
        }
        component.logAnalytics(fromEvent(AnalyticsEvents.Event.ADDING_WEB_VIEW).withWebView(webView))
        component.attachWebView(webView)
    }

    fun removeWebView(webView: WebView) {
        component.detachWebView(webView)
    }

    /**
     * A url that matches the configuration's blacklist may not be loaded.
     */
    override fun newPageWillLoad(webView: WebView, url: String): Boolean {
        val allowed = component.isUrlAllowed(url)
        val event = if (allowed) AnalyticsEvents.Event.NEW_PAGE_WILL_LOAD else AnalyticsEvents.Event.NEW_PAGE_WILL_LOAD_REJECTED
        component.logAnalytics(fromEvent(event).withWebView(webView).withParam("url" to url))
        return allowed
    }

    fun addEventListener(listener: KlarnaEventListener) {
        component.addEventListener(listener)
    }

    fun removeEventListener(listener: KlarnaEventListener) {
        component.removeEventListener(listener)
    }
}
