package com.selviren.mobile.sdk.core.webview.cardscan

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.common.utils.FeatureFlags
import com.selviren.mobile.sdk.internal.PaymentMessageRouter
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import java.lang.ref.WeakReference
import org.json.JSONObject

/**
 * The client of a payment view's web view: pages with other schemes than http(s), file and about
 * (bank apps, mail, ...) open in their apps, a loaded page gets the init script, and card scan
 * requests are answered.
 */
internal class PaymentWebViewClient(
    private val messageRouter: PaymentMessageRouter,
    paymentView: PaymentViewAbstraction
) : CardScanWebViewClient() {

    private val paymentViewRef = WeakReference(paymentView)
    private var messageCallback: ((String) -> Unit)? = null

    /**
     * Told of each card scan answer given to a page, as JSON.
     */
    fun setMessageCallback(callback: (String) -> Unit) {
        messageCallback = callback
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url ?: return false
        return when (uri.scheme) {
            "http", "https", "file", "about", "data", "javascript" -> false
            else -> messageRouter.openExternally(uri)
        }
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if (view != null && paymentViewRef.get() != null) {
            messageRouter.pageLoaded(view, url)
        }
    }

    override fun getCardScanNumberResponse(id: String?): WebResourceResponse? =
        createCardScanResponse(id, null).also { messageCallback?.invoke(JSONObject().put("id", id).put("cardScan", JSONObject.NULL).toString()) }

    override fun getCardScanEnabledResponse(id: String?): WebResourceResponse? {
        val enabled = FeatureFlags.isCardScanningEnabled() &&
            ApiFeatureRegistry.isFeatureEnabled(ApiFeatureRegistry.CARD_SCANNING, 1)
        return createCardScanEnabledResponse(id, enabled).also { messageCallback?.invoke(JSONObject().put("id", id).put("cardScanEnabled", enabled).toString()) }
    }
}
