/*
 * Claims the three internal-browser actions and hands each such message, unchanged, to the web
 * view component's handleBrowserMessage. The handler keeps no state and sends no reply of its own,
 * so any answer to the page comes from that call.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Passes a page's showInternalBrowser, hideInternalBrowser and hideOnUrlInternalBrowser to the
 * in-app browser.
 */
internal class InternalBrowserHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Any other action yields false, so handleMessage only ever forwards these three.
     */
    override fun canHandle(message: WebViewMessage): Boolean = when (message.action) {
        WebViewMessages.SHOW_INTERNAL_BROWSER, WebViewMessages.HIDE_INTERNAL_BROWSER, WebViewMessages.HIDE_ON_URL_INTERNAL_BROWSER -> true
        else -> false
    }

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        webViewComponent.handleBrowserMessage(message)
    }
}
