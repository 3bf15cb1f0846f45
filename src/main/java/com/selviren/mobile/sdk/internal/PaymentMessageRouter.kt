package com.selviren.mobile.sdk.internal

import android.net.Uri
import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript.KpWrapperInitScriptManager
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.PaymentComponents
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.MessageQueueController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.webview.WebViewType
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import java.lang.ref.WeakReference

/**
 * The bridge of one payment view: its own message queue with the native component ("Native")
 * that the handlers hang on, and the payment view's web view, whose page hosts the payments
 * wrapper. Calls to the page go out through [route]; the page's messages reach the handlers.
 */
internal class PaymentMessageRouter(parent: SdkComponent) : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val messageQueue = MessageQueueController()
    private val webViewComponent: WebViewComponent
    private var wrapper: WebViewWrapper? = null

    init {
        parentComponent = parent
        messageQueue.parentComponent = this
        webViewComponent = WebViewComponent(WeakReference(messageQueue), WeakReference(messageQueue.webViewState))
        webViewComponent.parentComponent = this
    }

    /**
     * Connects the payment view's web view to the bridge.
     */
    fun attach(webView: WebView, category: String?) {
        val wrapper = messageQueue.webViewState.createWrapper(webView, WebViewType.PRIMARY)
        webViewComponent.openWrapper(wrapper)
        this.wrapper = wrapper
        logAnalytics(fromEvent(AnalyticsEvents.Event.ATTACH_WEB_VIEW).withWebView(webView).withParam("category" to category))
    }

    fun addComponent(components: PaymentComponents) {
        webViewComponent.setPaymentViewState(components)
    }

    fun addComponent(handler: MessageHandler) {
        webViewComponent.addMessageHandler(handler)
    }

    /**
     * Told of every message on the bridge, as JSON.
     */
    fun setMessageCallback(callback: (String) -> Unit) {
        messageQueue.messageCallback = callback
        webViewComponent.setMessageCallback { message -> message?.let(callback) }
    }

    fun route(message: WebViewMessage) {
        webViewComponent.sendMessageToQueue(message)
    }

    fun openExternally(uri: Uri): Boolean {
        webViewComponent.openUri(uri)
        return true
    }

    /**
     * A page finished loading in the payment view's web view: it gets the init script, which sets
     * up its side of the bridge.
     */
    fun pageLoaded(webView: WebView, url: String?) {
        logAnalytics(fromEvent(AnalyticsEvents.Event.WRAPPER_PAGE_LOAD).withWebView(webView).withParam("url" to url))
        val script = KpWrapperInitScriptManager.getInstance().data
        val target = wrapper?.takeIf { it.webView == webView }
        if (script == null || target == null) {
            logAnalytics(createEntry(ErrorMessages.JS_INIT_SCRIPT_MISSING, "No init script for $url"))
            return
        }
        logAnalytics(fromEvent(AnalyticsEvents.Event.WRAPPER_RUNNING_INIT_SCRIPT).withWebView(webView))
        target.runScript(script)
        logAnalytics(fromEvent(AnalyticsEvents.Event.WRAPPER_RAN_INIT_SCRIPT).withWebView(webView))
    }
}
