/*
 * Top-level helpers for building analytics log entries. newBuilder starts an AnalyticsEventBuilder
 * at Debug severity unless told otherwise. fromEvent chooses the LogEntryFactory method that
 * matches an event's severity, and createEntry hands a name and value straight to
 * LogEntryFactory.create.
 */
package com.selviren.mobile.sdk.logging.helpers

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.analytics.logging.LogEntry.LogEntryFactory

internal fun newBuilder(name: String, level: AnalyticsEvents.Severity = AnalyticsEvents.Severity.Debug) =
    AnalyticsEventBuilder(name = name, level = level)

/**
 * The when has no else branch, so adding a Severity value stops this from compiling until a
 * matching branch is added.
 */
internal fun fromEvent(event: AnalyticsEvents.Event) =
    when (event.severity) {
        AnalyticsEvents.Severity.Debug -> LogEntryFactory.debug(event.eventName)
        AnalyticsEvents.Severity.Info -> LogEntryFactory.info(event.eventName)
        AnalyticsEvents.Severity.Error -> LogEntryFactory.error(event.eventName)
    }

internal fun createEntry(name: String?, value: String?) = LogEntryFactory.create(name, value)
