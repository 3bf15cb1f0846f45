/*
 * Keeps the merchant's event listeners and forwards each merchantEvent from a page to all of them,
 * with the event name split out of the params.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Passes a page's merchantEvent ("eventName" and its other params) to the merchant's listeners.
 */
internal class EventListenerHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Copy-on-write, so listeners can be added or removed during delivery; each delivery iterates
     * over a snapshot.
     */
    private val listeners = CopyOnWriteArrayList<KlarnaEventListener>()

    fun addEventListener(listener: KlarnaEventListener) {
        // addIfAbsent keeps a listener from being registered twice.
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: KlarnaEventListener) {
        listeners.remove(listener)
    }

    override fun canHandle(message: WebViewMessage): Boolean = message.action == WebViewMessages.MERCHANT_EVENT

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // A message without an eventName is dropped without notice.
        val name = message.params[BridgeKeys.eventName] ?: return
        // Example: params {eventName: "x", id: "7"} give name "x" and params {id: "7"}.
        val params = message.params.filterKeys { it != BridgeKeys.eventName }
        listeners.forEach { it.onEvent(name, params) }
    }
}
