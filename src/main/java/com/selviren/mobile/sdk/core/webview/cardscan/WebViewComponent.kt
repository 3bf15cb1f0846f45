package com.selviren.mobile.sdk.core.webview.cardscan

import android.content.Context
import android.webkit.WebResourceResponse
import com.selviren.mobile.sdk.common.utils.FeatureFlags
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The client of a web view the SDK opens for fullscreen content: it answers card scan requests of
 * the page and tells [setCallback]'s handler of each answer, as JSON.
 */
internal class WebViewComponent(
    webViewWrapper: WebViewWrapper,
    context: Context
) : CardScanWebViewClient() {

    private val wrapperRef = WeakReference(webViewWrapper)
    private val contextRef = WeakReference(context)
    private var callback: ((String) -> Unit)? = null

    fun setCallback(handler: (String) -> Unit) {
        callback = handler
    }

    override fun getCardScanNumberResponse(id: String?): WebResourceResponse? =
        createCardScanResponse(id, null).also { callback?.invoke(JSONObject().put("id", id).put("cardScan", JSONObject.NULL).toString()) }

    override fun getCardScanEnabledResponse(id: String?): WebResourceResponse? {
        val enabled = FeatureFlags.isCardScanningEnabled() &&
            ApiFeatureRegistry.isFeatureEnabled(ApiFeatureRegistry.CARD_SCANNING, 1) &&
            wrapperRef.get()?.webView != null && contextRef.get() != null
        return createCardScanEnabledResponse(id, enabled).also { callback?.invoke(JSONObject().put("id", id).put("cardScanEnabled", enabled).toString()) }
    }
}
