/*
 * Replies to a handshake message with a description of the SDK. It builds the SDK info payload
 * from the options controller's integration, which is passed as null when there is no options
 * controller. It copies the payload's entries into an insertion-ordered map and sends them as the
 * handshake response to the sender, under the request's message id. The handler keeps no state.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.payload.SdkInfoPayload

/**
 * Answers a page's handshake with what the SDK is: its package, version, integration and the
 * features its bridge supports.
 */
internal class HandshakeHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == WebViewMessages.HANDSHAKE

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        val info = SdkInfoPayload.fromOptions(webViewComponent.optionsController?.integration)
        val params = LinkedHashMap<String, String>()
        // The reply's params map holds only non-null strings, so a payload key whose value is null
        // is left out of the reply entirely.
        info.toPayloadMap().forEach { (key, value) -> if (value != null) params[key] = value }
        webViewComponent.sendResponse(message, WebViewMessages.HANDSHAKE_RESPONSE, params)
    }
}
