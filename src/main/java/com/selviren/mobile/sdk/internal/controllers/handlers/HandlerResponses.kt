package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Answers [request] with a message named [action], back to its sender and with its message id.
 */
internal fun WebViewComponent.sendResponse(request: WebViewMessage, action: String, params: Map<String, String> = emptyMap()) {
    sendMessageToQueue(WebViewMessage(action, getSdkName(), request.sender, request.messageId, params))
}
