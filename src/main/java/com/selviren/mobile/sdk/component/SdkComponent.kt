package com.selviren.mobile.sdk.component

import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.component2.ComponentOptions as OptionsController
import com.selviren.mobile.sdk.base.controller.permission.PermissionsController
import com.selviren.mobile.sdk.init.config.ConfigManager

/**
 * An interface for interopability between components
 */
internal interface SdkComponent {

    /**
     * Child class can have a parent component that extends [SdkComponent]
     */
    var parentComponent: SdkComponent?

    /**
     * An [AnalyticsManager], used to log analytics events and logs with a setup context.
     * Defaults to the parent component's instance, or null without a parent.
     */
    val analyticsManager: AnalyticsManager?
        get() = parentComponent?.analyticsManager

    /**
     * A [PermissionsController].
     * Defaults to the parent component's instance, or null without a parent.
     */
    val permissionsController: PermissionsController?
        get() = parentComponent?.permissionsController

    /**
     * An [OptionsController].
     * Defaults to the parent component's instance, or null without a parent.
     */
    val optionsController: OptionsController?
        get() = parentComponent?.optionsController

    /**
     * Gets an instance of [ConfigManager] that fetches config.
     * Defaults to the parent component's instance, or null without a parent.
     */
    val configManager: ConfigManager?
        get() = parentComponent?.configManager

    /**
     * A default way of logging analytics events to set context
     */
    fun logAnalytics(builder: AnalyticsEventBuilder) {
        // Read the property once, so the null check and the call below use the same manager even
        // if the parent chain changes.
        val analyticsManager = analyticsManager
        // Only the manager path adds a loggedFrom param naming the concrete class; with no manager
        // the builder goes to AnalyticsLogger unchanged.
        analyticsManager?.logAnalytics(builder.withParam("loggedFrom" to this::class.java.name))
            ?: AnalyticsLogger.logEvent(builder)
    }
}
