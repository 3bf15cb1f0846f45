package com.selviren.mobile.sdk.core.webview

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.core.communication.MessageQueueController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.BridgeEvents
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.util.web.evaluateJavascriptCompat
import java.lang.ref.WeakReference
import org.json.JSONArray
import org.json.JSONObject

/**
 * The SDK's bridge into one web view's pages. It is added to the web view as the JavaScript object
 * [BRIDGE_NAME]; a page talks to it with:
 * - `postMessage(json)`: a bridge event `{"eventName": ..., "eventBody": {...}}`, where eventName is
 *   one of [BridgeEvents]: MessageBridgeWillStart (a new page's bridge starts),
 *   ReceiverAdded / ReceiverRemoved (`eventBody.receiverName`), or MessagePosted
 *   (`eventBody.webViewMessage`: a [WebViewMessage] in its JSON form);
 * - `readMessages()`: the messages for the page's receivers, as a JSON array, taken from the
 *   bridge. The page is told to read them by the script [NOTIFY_SCRIPT].
 */
internal class WebViewWrapper(
    webView: WebView,
    val type: WebViewType,
    private val queueRef: WeakReference<MessageQueueController>
) {

    private val webViewRef = WeakReference(webView)
    private val receivers = LinkedHashSet<String>()
    private val outbox = ArrayList<JSONObject>()
    private var detached = false
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Told of each new page whose bridge starts, with the page's url.
     */
    internal var pageStartCallback: ((String) -> Unit)? = null

    val webView: WebView?
        get() = webViewRef.get()

    init {
        enableBridge(webView)
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun enableBridge(webView: WebView) {
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(this, BRIDGE_NAME)
    }

    fun setDetached(detached: Boolean) {
        this.detached = detached
    }

    fun isDetached(): Boolean = detached

    fun hasReceiver(name: String): Boolean = synchronized(receivers) { receivers.contains(name) }

    fun receiverNames(): Set<String> = synchronized(receivers) { LinkedHashSet(receivers) }

    /**
     * Queues a message for the page and tells the page to read it.
     */
    internal fun deliver(message: WebViewMessage) {
        synchronized(outbox) {
            outbox.add(message.toJson())
        }
        webView?.evaluateJavascriptCompat(NOTIFY_SCRIPT)
    }

    /**
     * Runs a script in the page, e.g. the init script that sets up the page's side of the bridge.
     */
    internal fun runScript(script: String) {
        webView?.evaluateJavascriptCompat(script)
    }

    @JavascriptInterface
    fun readMessages(): String {
        synchronized(outbox) {
            val messages = JSONArray(outbox)
            outbox.clear()
            return messages.toString()
        }
    }

    /**
     * Pages call this on the web view's bridge thread; the event is handled on the main thread.
     */
    @JavascriptInterface
    fun postMessage(event: String) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handleEvent(event)
        } else {
            mainHandler.post { handleEvent(event) }
        }
    }

    private fun handleEvent(event: String) {
        val queue = queueRef.get()
        if (queue == null) {
            Logger.logError(this, "The message queue is gone, dropping bridge event")
            return
        }
        if (detached) {
            return
        }
        try {
            val json = JSONObject(event)
            val body = json.optJSONObject(EVENT_BODY)
            when (json.getString(EVENT_NAME)) {
                BridgeEvents.MESSAGE_BRIDGE_WILL_START -> {
                    // A new page: the receivers of the page before are gone.
                    synchronized(receivers) { receivers.clear() }
                    queue.logAnalytics(fromEvent(AnalyticsEvents.Event.RECEIVED_BRIDGE_WILL_START_MESSAGE).withWebView(webView))
                    webView?.url?.let { url -> pageStartCallback?.invoke(url) }
                }
                BridgeEvents.MESSAGE_BRIDGE_ALREADY_RUNNING -> {
                    queue.logAnalytics(fromEvent(AnalyticsEvents.Event.RECEIVED_BRIDGE_ALREADY_STARTED_MESSAGE).withWebView(webView))
                }
                BridgeEvents.RECEIVER_ADDED -> {
                    val name = body!!.getString(RECEIVER_NAME)
                    synchronized(receivers) { receivers.add(name) }
                    queue.receiverAdded(name, this)
                }
                BridgeEvents.RECEIVER_REMOVED -> {
                    val name = body!!.getString(RECEIVER_NAME)
                    synchronized(receivers) { receivers.remove(name) }
                    queue.receiverRemoved(name, this)
                }
                BridgeEvents.MESSAGE_POSTED -> {
                    val message = WebViewMessage.fromJson(body!!.getJSONObject(WEB_VIEW_MESSAGE))
                    message.wrapper = this
                    queue.receiveMessage(message)
                }
                else -> {
                    Logger.logWarning(this, "Unhandled bridge event: $event")
                    queue.logAnalytics(createEntry(ErrorMessages.UNHANDLED_WEB_VIEW_BRIDGE_MESSAGE, "Unhandled bridge event").withParam("event" to event))
                }
            }
        } catch (error: Throwable) {
            Logger.logError(this, "Invalid bridge event: ${error.message}")
            queue.logAnalytics(createEntry(ErrorMessages.INVALID_WEB_VIEW_BRIDGE_MESSAGE, "Invalid bridge event: ${error.message}").withParam("event" to event))
        }
    }

    companion object {
        /**
         * The name of the JavaScript object pages reach the bridge by.
         */
        const val BRIDGE_NAME = "KlarnaMessageBridge"

        /**
         * Run in the page when messages wait for it; the page then calls readMessages().
         */
        const val NOTIFY_SCRIPT = "window.dispatchEvent(new Event('KlarnaMessageBridgeMessages'));"

        private const val EVENT_NAME = "eventName"
        private const val EVENT_BODY = "eventBody"
        private const val RECEIVER_NAME = "receiverName"
        private const val WEB_VIEW_MESSAGE = "webViewMessage"
    }
}
