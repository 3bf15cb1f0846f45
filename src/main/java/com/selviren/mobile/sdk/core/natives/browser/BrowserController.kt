/*
 * Handles the in-app browser actions that pages send. show checks that the url is a web url and
 * that no page is already open, then launches a Custom Tab from the application context and
 * records the url. hideInternalBrowser closes and replies, while hideOnUrl only closes. Replies go
 * back through webViewComponent and carry "success" as a string.
 */
package com.selviren.mobile.sdk.core.natives.browser

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getUrl
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.internal.controllers.handlers.sendResponse
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent

/**
 * The in-app browser that pages open (showInternalBrowser / hideInternalBrowser), on Custom Tabs.
 * One page at a time: [getUrl] is the page shown, null when none.
 */
internal class BrowserController(private val webViewComponent: WebViewComponent) : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private var url: String? = null

    /**
     * Ready means no page is recorded, so a second show is refused until close or setUrl(null)
     * clears url.
     */
    fun isReady(): Boolean = url == null

    fun getUrl(): String? = url

    fun setUrl(url: String?) {
        this.url = url
    }

    /**
     * Only logs when a page was recorded, but always clears url.
     */
    fun close() {
        if (url != null) {
            logAnalytics(fromEvent(AnalyticsEvents.Event.CLOSE_INTERNAL_BROWSER).withParam("url" to url))
        }
        url = null
    }

    /**
     * Actions not listed below are ignored; HIDE_ON_URL_INTERNAL_BROWSER closes without sending
     * any response.
     */
    fun handleBrowserMessage(message: WebViewMessage) {
        when (message.action) {
            WebViewMessages.SHOW_INTERNAL_BROWSER -> respond(message, WebViewMessages.SHOW_INTERNAL_BROWSER_RESPONSE, show(message))
            WebViewMessages.HIDE_INTERNAL_BROWSER -> {
                close()
                respond(message, WebViewMessages.HIDE_INTERNAL_BROWSER_RESPONSE, true)
            }
            WebViewMessages.HIDE_ON_URL_INTERNAL_BROWSER -> close()
        }
    }

    private fun show(message: WebViewMessage): Boolean {
        val target = message.params.getUrl()
        if (target == null || !(target.startsWith("https://") || target.startsWith("http://"))) {
            logAnalytics(createEntry(ErrorMessages.FAILED_TO_VERIFY_URL_FOR_INTERNAL_BROWSER, "Not a web url: $target").withMessage(message))
            return false
        }
        // The open page's url stays recorded until close, so this check compares against what was
        // last shown.
        if (!isReady()) {
            logAnalytics(createEntry(ErrorMessages.TRYING_TO_OPEN_IN_APP_BROWSER_TWICE, "A page is already open: $url").withMessage(message))
            return false
        }
        // Without an application, the call returns false with no analytics entry.
        val context = KlarnaMobileSDKCommon.application ?: return false
        return try {
            val intent = CustomTabsIntent.Builder().build().intent
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context, not from an activity.
            intent.data = Uri.parse(target)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            // Set only after startActivity returns, so a failed launch leaves the controller
            // ready.
            url = target
            logAnalytics(fromEvent(AnalyticsEvents.Event.OPEN_INTERNAL_BROWSER).withParam("url" to target))
            true
        } catch (error: ActivityNotFoundException) {
            logAnalytics(createEntry(ErrorMessages.EXTERNAL_ACTIVITY_NOT_FOUND, "No browser opens $target").withMessage(message))
            false
        }
    }

    /**
     * For example, a failed show sends "success" as "false".
     */
    private fun respond(message: WebViewMessage, action: String, success: Boolean) {
        webViewComponent.sendResponse(message, action, mapOf("success" to success.toString()))
    }
}
