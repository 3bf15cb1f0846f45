/*
 * Serves the two storage actions of pages. putData writes the message's value under its key into
 * this handler's NativeStorage and replies with whether that write succeeded. getData replies with
 * the key and the value looked up through the web view component's getStorageValue. Both replies
 * go to the sender under the request's message id.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getKey
import com.selviren.mobile.sdk.core.communication.params.getValue
import com.selviren.mobile.sdk.core.natives.storage.NativeStorage
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Keeps values for pages on the device: putData stores "value" under "key" (no value removes
 * it), getData answers with the value stored.
 */
internal class PersistenceHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val storage = NativeStorage()

    override fun canHandle(message: WebViewMessage): Boolean =
        message.action == WebViewMessages.PUT_DATA || message.action == WebViewMessages.GET_DATA

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        val key = message.params.getKey()
        if (message.action == WebViewMessages.PUT_DATA) {
            // Without a key nothing is stored and the reply is success "false"; otherwise the
            // reply carries what storage.put returned.
            val stored = key != null && storage.put(key, message.params.getValue())
            webViewComponent.sendResponse(message, WebViewMessages.PUT_DATA_RESPONSE, mapOf("success" to stored.toString()))
        } else {
            val params = LinkedHashMap<String, String>()
            // With no key the getData reply has empty params; with a key but no stored value it
            // carries only the key, e.g. {"key": "k"}.
            key?.let { params["key"] = it }
            key?.let { webViewComponent.getStorageValue(it) }?.let { params["value"] = it }
            webViewComponent.sendResponse(message, WebViewMessages.GET_DATA_RESPONSE, params)
        }
    }
}
