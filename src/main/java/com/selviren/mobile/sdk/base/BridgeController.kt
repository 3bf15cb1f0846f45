package com.selviren.mobile.sdk.base

import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript.KpWrapperInitScriptManager
import com.selviren.mobile.sdk.common.utils.DeviceInfo
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.MessageQueueController
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.webview.WebViewType
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import java.lang.ref.WeakReference
import java.net.MalformedURLException

/**
 * The bridge of the hybrid SDK: its own message queue with the native component ("Native") that
 * the handlers hang on, and the merchant's web views, whose pages talk to it once [start] has run
 * the init script in them.
 */
internal class BridgeController(parent: SdkComponent) : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val messageQueue = MessageQueueController()
    private val webViewComponent: WebViewComponent
    private val hooked = ArrayList<WeakReference<WebViewWrapper>>()

    /**
     * Told of the url of each new page that starts its bridge in one of the web views.
     */
    var urlChangeCallback: ((String) -> Unit)? = null

    init {
        parentComponent = parent
        messageQueue.parentComponent = this
        webViewComponent = WebViewComponent(WeakReference(messageQueue), WeakReference(messageQueue.webViewState))
        webViewComponent.parentComponent = this
    }

    fun addMessageHandler(handler: MessageHandler) {
        webViewComponent.addMessageHandler(handler)
    }

    @Throws(MalformedURLException::class)
    fun setReturnUrl(returnUrl: String) {
        webViewComponent.validateAndSetReturnUrl(returnUrl)
    }

    fun attachWebView(webView: WebView) {
        val wrapper = messageQueue.webViewState.createWrapper(webView, WebViewType.PRIMARY)
        wrapper.pageStartCallback = { url -> urlChangeCallback?.invoke(url) }
        webViewComponent.unwrapAndClose(wrapper)
        logAnalytics(fromEvent(AnalyticsEvents.Event.ATTACH_WEB_VIEW).withWebView(webView))
    }

    fun detachWebView(webView: WebView) {
        messageQueue.webViewState.removeWrapper(webView)
    }

    /**
     * Runs the init script in the attached web views that haven't got it yet.
     */
    fun start() {
        val script = KpWrapperInitScriptManager.getInstance().data
        messageQueue.webViewState.wrappers()
            .filter { wrapper -> hooked.none { it.get() == wrapper } }
            .forEach { wrapper ->
                if (script == null) {
                    logAnalytics(createEntry(ErrorMessages.JS_INIT_SCRIPT_MISSING, "No init script to inject").withWebView(wrapper.webView))
                } else {
                    logAnalytics(fromEvent(AnalyticsEvents.Event.WRAPPER_INJECTING_HOOK).withWebView(wrapper.webView))
                    wrapper.runScript(script)
                    hooked.add(WeakReference(wrapper))
                    logAnalytics(fromEvent(AnalyticsEvents.Event.WRAPPER_INJECTED_HOOK).withWebView(wrapper.webView))
                }
            }
    }

    companion object {
        fun getSdkVersion(): String = DeviceInfo.sdkVersion()
    }
}
