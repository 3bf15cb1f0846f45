package com.selviren.mobile.sdk.base.controller.handler

import android.net.Uri
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getUrl
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Follows a page's "redirect" to "url": a url under the merchant's return url is the way back into
 * the merchant's app and opens in the fullscreen web view; any other opens in the app that handles
 * it (a bank app, the browser).
 */
internal class RedirectHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == REDIRECT

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        val url = message.params.getUrl() ?: return
        val returnUrl = webViewComponent.getReturnUrl()
        if (returnUrl != null && url.startsWith(returnUrl)) {
            webViewComponent.openUrl(url)
        } else {
            webViewComponent.openUri(Uri.parse(url))
        }
    }

    private companion object {
        const val REDIRECT = "redirect"
    }
}
