/*
 * Assembles analytics events. LogEntryFactory starts an AnalyticsEventBuilder with a name and a
 * severity, and the with... calls record parameters, the integration and payload maps. build()
 * then copies these into one ordered body and wraps it in a LogEntry. withPayload, withMessage,
 * withPaymentView and withWebView ignore a null argument, while withParam stores a null value and
 * withIntegration(null) clears the integration.
 */
package com.selviren.mobile.sdk.analytics.logging

import android.view.View
import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.common.utils.DeviceInfo
import com.selviren.mobile.sdk.core.OptionsData
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.payload.Payload

/**
 * One analytics event as it is posted: its name, and the JSON body [payload] (level, time,
 * parameters and one object per attached payload).
 */
internal class LogEntry private constructor(
    private val name: String,
    private val body: Map<String, Any?>
) {

    fun eventName(): String = name

    fun payload(): Map<String, Any?> = body

    /**
     * Collects an event's data; [build] makes the entry. Each with... call returns the builder.
     */
    class AnalyticsEventBuilder(private val name: String, private val level: AnalyticsEvents.Severity) {

        /**
         * A repeated key overwrites its value but keeps the position where it was first added,
         * because this is a LinkedHashMap.
         */
        private val params = LinkedHashMap<String, String?>()
        /**
         * Shared by the four payload methods. Each kind writes under a single key, so a second
         * call of the same kind replaces the first one's map.
         */
        private val payloads = LinkedHashMap<String, Map<String, String?>>()
        private var integration: String? = null

        fun getSeverity(): AnalyticsEvents.Severity = level

        fun withParam(param: Pair<String, String?>): AnalyticsEventBuilder = apply {
            params[param.first] = param.second
        }

        /**
         * A later call overwrites an earlier one, and null options, or options with no
         * integration, leave it null.
         */
        fun withIntegration(options: OptionsData?): AnalyticsEventBuilder = apply {
            integration = options?.getIntegration()
        }

        /**
         * A payload is kept under its [Payload.payloadName]; a later one of the same name
         * replaces it.
         */
        fun withPayload(payload: Payload?): AnalyticsEventBuilder = apply {
            payload?.let { payloads[it.payloadName] = it.toPayloadMap() }
        }

        fun withMessage(message: WebViewMessage?): AnalyticsEventBuilder = apply {
            message?.let {
                payloads[BridgeKeys.webViewMessage] = mapOf(
                    BridgeKeys.action to it.action,
                    BridgeKeys.sender to it.sender,
                    BridgeKeys.receiver to it.receiver,
                    BridgeKeys.id to it.messageId
                )
            }
        }

        fun withPaymentView(view: PaymentViewAbstraction?): AnalyticsEventBuilder = apply {
            view?.let {
                // The + builds a new map, with the category added after the class name, width and
                // height.
                payloads[BridgeKeys.paymentView] = viewMap(it) + (BridgeKeys.category to it.category)
            }
        }

        fun withWebView(webView: WebView?): AnalyticsEventBuilder = apply {
            webView?.let {
                payloads[BridgeKeys.webView] = viewMap(it) + (BridgeKeys.url to it.url)
            }
        }

        /**
         * Width and height are read when the with... call runs, not at build(). A view that has
         * not been laid out yet reports 0 for both.
         */
        private fun viewMap(view: View): Map<String, String?> = mapOf(
            BridgeKeys.className to view.javaClass.name,
            BridgeKeys.width to view.width.toString(),
            BridgeKeys.height to view.height.toString()
        )

        fun build(): LogEntry {
            val body = LinkedHashMap<String, Any?>()
            body[BridgeKeys.eventName] = name
            body[BridgeKeys.level] = level.name
            // Timestamp and SDK version are taken when build() runs, not when the builder was
            // created.
            body[BridgeKeys.timestamp] = DeviceInfo.timestamp()
            body[BridgeKeys.version] = DeviceInfo.sdkVersion()
            body[BridgeKeys.integration] = integration
            // This is a copy, so a withParam call after build() does not change this entry's
            // params.
            body[BridgeKeys.params] = LinkedHashMap(params)
            // Each payload becomes a top-level entry after the fixed fields. putAll replaces any
            // fixed field whose key matches a payload name.
            body.putAll(payloads)
            return LogEntry(name, body)
        }
    }

    /**
     * Starts builders for events of each severity.
     */
    object LogEntryFactory {

        fun debug(name: String) = AnalyticsEventBuilder(name, AnalyticsEvents.Severity.Debug)

        fun info(name: String) = AnalyticsEventBuilder(name, AnalyticsEvents.Severity.Info)

        fun error(name: String) = AnalyticsEventBuilder(name, AnalyticsEvents.Severity.Error)

        /**
         * An error event with a message, e.g. create("failedToFetchConfig", "timeout").
         */
        fun create(name: String?, message: String?) =
            error(name ?: AnalyticsEvents.Event.INTERNAL_ERROR.eventName).withParam(BridgeKeys.message to message)
    }
}
