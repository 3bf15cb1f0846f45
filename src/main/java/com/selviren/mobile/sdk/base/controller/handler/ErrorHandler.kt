/*
 * Records an error that a page sends over the bridge, both in the SDK's Logger and as an analytics
 * entry named after the error. It sends no answer to the page and only passes isFatal along.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getMessage
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.logging.helpers.createEntry

/**
 * Records the errors a page reports ("error" with "name", "message" and "isFatal") in the log and
 * in analytics.
 */
internal class ErrorHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == BridgeKeys.error

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // A missing name falls back to "pageError", which also becomes the analytics entry's name.
        // A missing message becomes an empty text.
        val name = message.params[BridgeKeys.name] ?: "pageError"
        val text = message.params.getMessage() ?: ""
        Logger.logError(this, "${message.sender} reported $name: $text")
        // isFatal is forwarded as the raw param value, possibly null, without being read as a
        // Boolean.
        logAnalytics(
            createEntry(name, text).withMessage(message).withParam(BridgeKeys.isFatal to message.params[BridgeKeys.isFatal])
        )
    }
}
