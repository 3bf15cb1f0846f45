package com.selviren.mobile.sdk.analytics

import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Component used to log (submit) analytics events.
 *
 * @property [logger] [AnalyticsLogger] to delegate log calls to.
 */
internal class LoggingComponent(val logger: AnalyticsLogger) : SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate<SdkComponent>()

    /**
     * Logs (submits) the given [AnalyticsEventBuilder] thru [logger].
     *
     * Before submitting, adds the integration from [optionsController], if there is one.
     *
     * @param [builder] [AnalyticsEventBuilder] to build and submit (using [logger]).
     * @return Unit
     */
    override fun logAnalytics(builder: AnalyticsEventBuilder) {
        // The integration is attached before submitting, so every event sent through this
        // component carries it whenever one is set.
        logger.submitEvent(withOptions(builder))
    }

    /**
     * Returns the given [AnalyticsEventBuilder] with an optional integration property attached.
     *
     * @param [builder] [AnalyticsEventBuilder] needing the property.
     * @return [AnalyticsEventBuilder]
     */
    private fun withOptions(builder: AnalyticsEventBuilder): AnalyticsEventBuilder {
        // optionsController may be absent, and null is then passed on as the integration.
        return builder.withIntegration(optionsController?.integration)
    }

}
