package com.selviren.mobile.sdk.core.webview

import android.webkit.WebView
import com.selviren.mobile.sdk.core.communication.MessageQueueController
import java.lang.ref.WeakReference

/**
 * The web views that take part in one message queue.
 */
internal class WebViewState(queue: MessageQueueController) {

    private val queueRef = WeakReference(queue)
    private val wrappers = ArrayList<WebViewWrapper>()

    /**
     * Connects [webView]'s pages to the queue.
     */
    fun createWrapper(webView: WebView, type: WebViewType): WebViewWrapper {
        val wrapper = WebViewWrapper(webView, type, queueRef)
        addWrapper(wrapper)
        return wrapper
    }

    fun addWrapper(wrapper: WebViewWrapper) {
        if (!wrappers.contains(wrapper)) {
            wrappers.add(wrapper)
        }
    }

    /**
     * Disconnects the web view; its page gets no more messages.
     */
    fun removeWrapper(webView: WebView) {
        wrappers.filter { it.webView == null || it.webView == webView }.forEach {
            it.setDetached(true)
            wrappers.remove(it)
        }
    }

    /**
     * The attached web views, without detached ones and ones that are gone.
     */
    fun wrappers(): List<WebViewWrapper> = wrappers.filter { !it.isDetached() && it.webView != null }

    /**
     * The web view whose page announced the receiver [name], if any.
     */
    fun findReceiver(name: String): WebViewWrapper? = wrappers().firstOrNull { it.hasReceiver(name) }
}
