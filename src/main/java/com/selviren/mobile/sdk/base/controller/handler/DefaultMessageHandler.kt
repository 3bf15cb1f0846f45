/*
 * Serves two kinds of message from a hybrid page: handshakes, which go whole to a HandshakeHandler
 * it owns, and logMessage, which is written to the SDK's Logger with the sender as a prefix. Both
 * canHandle and handleMessage test the handshake first, so a message the handshake handler accepts
 * is never treated as a log message.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getMessage
import com.selviren.mobile.sdk.core.communication.params.getType
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.common.model.logging.types.LoggingType
import com.selviren.mobile.sdk.internal.controllers.handlers.HandshakeHandler

/**
 * The messages every hybrid page sends: the handshake, answered as [HandshakeHandler] does, and
 * logMessage, whose "message" goes to the SDK's log at its "type" (debug by default).
 */
internal class DefaultMessageHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Each instance has its own handshake handler, and that handler's canHandle decides which
     * branch handleMessage takes.
     */
    private val handshakeHandler = HandshakeHandler()

    override fun canHandle(message: WebViewMessage): Boolean =
        handshakeHandler.canHandle(message) || message.action == WebViewMessages.LOG_MESSAGE

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // The test is repeated here because handleMessage gets every message canHandle accepted,
        // and only this test tells the two kinds apart.
        if (handshakeHandler.canHandle(message)) {
            handshakeHandler.handleMessage(message, webViewComponent)
            return
        }
        // A message with no "message" param still logs, with "null" after the sender, e.g. "web:
        // null".
        val text = "${message.sender}: ${message.params.getMessage()}"
        // A missing type logs at debug, and so does any type other than error or warning.
        when (message.params.getType() ?: LoggingType.debug) {
            LoggingType.error -> Logger.logError(this, text)
            LoggingType.warning -> Logger.logWarning(this, text)
            else -> Logger.logDebug(this, text)
        }
    }
}
