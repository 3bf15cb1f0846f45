package com.selviren.mobile.sdk.core.communication

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.webview.WebViewState
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.logging.helpers.fromEvent

/**
 * Routes bridge messages by receiver name: to native [CommunicationComponent]s registered here, or
 * to the pages of the web views in [webViewState] that announced that receiver. A message for a
 * receiver that isn't there yet waits until it registers. Used on the main thread.
 */
internal class MessageQueueController : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * The web views whose pages take part in this queue.
     */
    val webViewState = WebViewState(this)

    /**
     * Told of every message that passes through the queue, as JSON.
     */
    var messageCallback: ((String) -> Unit)? = null

    private val components = LinkedHashMap<String, CommunicationComponent>()
    private val pending = LinkedHashMap<String, MutableList<WebViewMessage>>()

    fun register(component: CommunicationComponent, name: String) {
        val event = if (components.containsKey(name)) {
            AnalyticsEvents.Event.MESSAGE_QUEUE_ADDED_DUPLICATE_RECEIVER
        } else {
            AnalyticsEvents.Event.MESSAGE_QUEUE_ADDED_RECEIVER
        }
        components[name] = component
        logAnalytics(fromEvent(event).withParam("receiverName" to name))
        flush(name)
    }

    fun unregister(name: String) {
        val event = if (components.remove(name) == null) {
            AnalyticsEvents.Event.MESSAGE_QUEUE_REMOVED_NO_RECEIVERS
        } else {
            AnalyticsEvents.Event.MESSAGE_QUEUE_REMOVED_RECEIVER
        }
        logAnalytics(fromEvent(event).withParam("receiverName" to name))
    }

    fun isRegistered(name: String): Boolean = components.containsKey(name) || webViewState.findReceiver(name) != null

    /**
     * Sends a message from a native component.
     */
    fun sendMessage(message: WebViewMessage, sender: CommunicationComponent) {
        Logger.logDebug(this, "${sender.getComponentName()} sends ${message.action} to ${message.receiver}")
        route(message)
    }

    /**
     * Takes a message that a page posted.
     */
    fun receiveMessage(message: WebViewMessage) {
        route(message)
    }

    /**
     * A page announced a receiver: messages waiting for it are delivered now.
     */
    fun receiverAdded(name: String, wrapper: WebViewWrapper) {
        logAnalytics(fromEvent(AnalyticsEvents.Event.RECEIVED_ADD_RECEIVER_MESSAGE).withParam("receiverName" to name).withWebView(wrapper.webView))
        flush(name)
    }

    fun receiverRemoved(name: String, wrapper: WebViewWrapper) {
        logAnalytics(fromEvent(AnalyticsEvents.Event.RECEIVED_REMOVE_RECEIVER_MESSAGE).withParam("receiverName" to name).withWebView(wrapper.webView))
    }

    /**
     * Drops every receiver and waiting message.
     */
    fun clear() {
        components.clear()
        pending.clear()
        logAnalytics(fromEvent(AnalyticsEvents.Event.MESSAGE_QUEUE_WIPED_ALL_RECEIVERS))
    }

    private fun route(message: WebViewMessage) {
        messageCallback?.invoke(message.toJson().toString())
        val receiver = message.receiver
        if (receiver.isEmpty() || receiver == BROADCAST) {
            components.filterKeys { it != message.sender }.values.toList().forEach { it.handleMessage(message) }
            webViewState.wrappers().filter { it.receiverNames().any { name -> name != message.sender } }.forEach { deliver(it, message) }
            return
        }
        val component = components[receiver]
        if (component != null) {
            component.handleMessage(message)
            return
        }
        val wrapper = webViewState.findReceiver(receiver)
        if (wrapper != null) {
            deliver(wrapper, message)
            return
        }
        pending.getOrPut(receiver) { ArrayList() }.add(message)
    }

    private fun deliver(wrapper: WebViewWrapper, message: WebViewMessage) {
        wrapper.deliver(message)
        logAnalytics(fromEvent(AnalyticsEvents.Event.MESSAGE_QUEUE_FORWARDED_WEB_VIEW_MESSAGE).withMessage(message))
    }

    private fun flush(name: String) {
        val waiting = pending.remove(name) ?: return
        waiting.forEach { route(it) }
    }

    companion object {
        const val BROADCAST = "*"
    }
}
