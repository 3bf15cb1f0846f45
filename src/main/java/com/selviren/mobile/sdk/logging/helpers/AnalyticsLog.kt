package com.selviren.mobile.sdk.logging.helpers

import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder

/**
 * Extension function that submits the given builder through [AnalyticsLogger],
 * tagged with the class name of the receiver.
 */
@Deprecated(message = "Use AnalyticsManager.logAnalyticEvent() if possible", replaceWith = ReplaceWith("analyticsManager.logAnalyticEvent(builder)"))
internal fun Any.logAnalyticEvent(builder: AnalyticsEventBuilder) {
    // javaClass is the runtime class, so a subclass reports its own name. This path bypasses
    // LoggingComponent, so no integration is attached.
    AnalyticsLogger.logEvent(builder.withParam("loggedFrom" to this.javaClass.name))
}
