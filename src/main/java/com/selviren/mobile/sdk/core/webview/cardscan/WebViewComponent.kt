package com.selviren.mobile.sdk.core.webview.cardscan

import android.content.Context
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import java.lang.ref.WeakReference

/**
 * The client of a web view the SDK opens for fullscreen content: it answers card scan requests of
 * the page and tells [setCallback]'s handler of each answer, as JSON.
 */
internal class WebViewComponent(
    webViewWrapper: WebViewWrapper,
    context: Context
) : AnsweringCardScanWebViewClient() {

    private val wrapperRef = WeakReference(webViewWrapper)
    private val contextRef = WeakReference(context)

    fun setCallback(handler: (String) -> Unit) {
        answerCallback = handler
    }

    /**
     * Only while the web view and the context are still there.
     */
    override fun canScanCards(): Boolean = wrapperRef.get()?.webView != null && contextRef.get() != null
}
