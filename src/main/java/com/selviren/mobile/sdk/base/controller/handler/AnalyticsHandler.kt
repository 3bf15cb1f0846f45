/*
 * Turns a page's analyticsEvent message into an SDK analytics entry, which it sends through this
 * component's logAnalytics. The event name is required. The level is matched against the Severity
 * names, and the sender and the event body go along as params. Nothing is sent back to the page.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getEventBody
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Sends the analytics events of a page ("analyticsEvent" with "eventName", a "level" of Debug,
 * Info or Error, and "eventBody") with the SDK's own.
 */
internal class AnalyticsHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == ANALYTICS_EVENT

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // A message without eventName is dropped with no entry and no answer.
        val name = message.params[BridgeKeys.eventName] ?: return
        // The match ignores case, so "error" and "ERROR" both pick Error. A missing or
        // unrecognised level falls back to Info.
        val level = AnalyticsEvents.Severity.values().firstOrNull { it.name.equals(message.params[BridgeKeys.level], true) }
            ?: AnalyticsEvents.Severity.Info
        logAnalytics(
            AnalyticsEventBuilder(name, level)
                .withParam(BridgeKeys.sender to message.sender)
                .withParam(BridgeKeys.eventBody to message.params.getEventBody())
        )
    }

    private companion object {
        const val ANALYTICS_EVENT = "analyticsEvent"
    }
}
