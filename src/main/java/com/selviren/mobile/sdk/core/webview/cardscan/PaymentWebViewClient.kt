package com.selviren.mobile.sdk.core.webview.cardscan

import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.internal.PaymentMessageRouter
import java.lang.ref.WeakReference

/**
 * The client of a payment view's web view: pages with other schemes than http(s), file and about
 * (bank apps, mail, ...) open in their apps, a loaded page gets the init script, and card scan
 * requests are answered.
 */
internal class PaymentWebViewClient(
    private val messageRouter: PaymentMessageRouter,
    paymentView: PaymentViewAbstraction
) : AnsweringCardScanWebViewClient() {

    private val paymentViewRef = WeakReference(paymentView)

    /**
     * Told of each card scan answer given to a page, as JSON.
     */
    fun setMessageCallback(callback: (String) -> Unit) {
        answerCallback = callback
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
}
