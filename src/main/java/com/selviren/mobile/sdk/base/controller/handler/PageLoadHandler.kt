/*
 * Handles the two fullscreen load messages a page can send, fullscreenLoadUrl and
 * fullscreenLoadHtml, and routes each to a different WebViewComponent call. Both actions need a
 * url param.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getHtml
import com.selviren.mobile.sdk.core.communication.params.getUrl
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Loads pages into the separate fullscreen: fullscreenLoadUrl loads "url" in a fresh fullscreen
 * web view, fullscreenLoadHtml loads "html" with "url" as its base.
 */
internal class PageLoadHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean =
        message.action == WebViewMessages.FULLSCREEN_LOAD_URL || message.action == WebViewMessages.FULLSCREEN_LOAD_HTML

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // Without a url neither action does anything, even an HTML load that carries its html.
        val url = message.params.getUrl() ?: return
        if (message.action == WebViewMessages.FULLSCREEN_LOAD_URL) {
            webViewComponent.closeFullscreen(url)
        } else {
            // An HTML load without html is dropped silently. Otherwise the url goes to the web
            // view together with the snippet.
            message.params.getHtml()?.let { webViewComponent.loadHtmlSnippet(it, url) }
        }
    }
}
