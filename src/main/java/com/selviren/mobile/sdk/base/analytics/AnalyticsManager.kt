package com.selviren.mobile.sdk.base.analytics

import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.analytics.LoggingComponent
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * The analytics of one root component (a payment view or a hybrid SDK): the events of every
 * component under it go to [logger], tagged with the root's integration.
 */
internal class AnalyticsManager(logger: AnalyticsLogger) : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val loggingComponent = LoggingComponent(logger).also { it.parentComponent = this }

    override fun logAnalytics(builder: AnalyticsEventBuilder) {
        loggingComponent.logAnalytics(builder)
    }
}
