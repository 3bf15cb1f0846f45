/*
 * Handles a page's fullscreenHide by calling hasFullscreenView on the web view component and
 * replying with fullscreenHideResponse.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Closes the separate fullscreen on a page's fullscreenHide, answering whether one was showing.
 */
internal class CloseHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == WebViewMessages.FULLSCREEN_HIDE

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // The reply reflects whatever hasFullscreenView returns at this moment.
        val closed = webViewComponent.hasFullscreenView()
        // The boolean goes out as the string "true" or "false" under "success", since the response
        // params are a string map.
        webViewComponent.sendResponse(message, WebViewMessages.FULLSCREEN_HIDE_RESPONSE, mapOf("success" to closed.toString()))
    }
}
