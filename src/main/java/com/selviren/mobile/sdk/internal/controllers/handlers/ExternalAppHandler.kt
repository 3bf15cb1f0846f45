/*
 * Handles three page requests for leaving the web view: testExternalApp, openExternalApp and
 * openExternalBrowser. The message's url is parsed into a Uri once. The first two check through
 * the package manager whether any activity can view it and reply with "success".
 * openExternalBrowser opens any parsed uri without a check or a reply.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import android.content.Intent
import android.net.Uri
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getUrl
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent

/**
 * Lets pages use other apps: testExternalApp answers whether an app opens "url",
 * openExternalApp opens it (answering whether it did), openExternalBrowser opens a web url in the
 * browser.
 */
internal class ExternalAppHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = when (message.action) {
        WebViewMessages.TEST_EXTERNAL_APP, WebViewMessages.OPEN_EXTERNAL_APP, WebViewMessages.OPEN_EXTERNAL_BROWSER -> true
        else -> false
    }

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // Null when the message has no url or it can't be parsed; each branch below treats that as
        // nothing to open.
        val uri = message.params.getUrl()?.let { parse(it, message) }
        when (message.action) {
            WebViewMessages.TEST_EXTERNAL_APP -> {
                // With no application registered, canOpen gives false, so the answer is "false".
                val available = uri != null && canOpen(uri)
                webViewComponent.sendResponse(message, WebViewMessages.TEST_EXTERNAL_APP_RESPONSE, mapOf("success" to available.toString()))
            }
            WebViewMessages.OPEN_EXTERNAL_APP -> {
                val opened = uri != null && canOpen(uri)
                if (opened) {
                    // uri is non-null here because opened was true.
                    webViewComponent.openUri(uri!!)
                    logAnalytics(fromEvent(AnalyticsEvents.Event.OPEN_EXTERNAL_APP).withParam("url" to uri.toString()))
                }
                webViewComponent.sendResponse(message, WebViewMessages.OPEN_EXTERNAL_APP_RESPONSE, mapOf("success" to opened.toString()))
            }
            // No resolve check and no response: the uri goes straight to openUri.
            WebViewMessages.OPEN_EXTERNAL_BROWSER -> uri?.let { webViewComponent.openUri(it) }
        }
    }

    private fun parse(url: String, message: WebViewMessage): Uri? = try {
        Uri.parse(url).takeIf { it.scheme != null }
    } catch (error: Throwable) {
        logAnalytics(createEntry(ErrorMessages.EXTERNAL_BROWSER_URI_SYNTAX_EXCEPTION, "Not a uri: $url").withMessage(message))
        null
    }

    private fun canOpen(uri: Uri): Boolean {
        val context = KlarnaMobileSDKCommon.application ?: return false
        // resolveActivity gives null when no installed activity handles ACTION_VIEW for the uri.
        return Intent(Intent.ACTION_VIEW, uri).resolveActivity(context.packageManager) != null
    }
}
