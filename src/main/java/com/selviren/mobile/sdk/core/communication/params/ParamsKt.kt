/*
 * Reads typed values out of a string-to-string parameter map by fixed key names. Every accessor
 * goes through funGet, and the boolean ones also go through funGetAsBoolean. Missing keys yield
 * null, except where a default is set. The JSON list accessors parse the raw string and convert
 * each element one by one. A bad element, or a whole bad list, is logged and skipped, so the
 * caller gets a shorter or empty list instead of an exception.
 */
package com.selviren.mobile.sdk.core.communication.params

import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.logAnalyticEvent
import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.core.util.JsonParser
import com.selviren.mobile.sdk.core.log.Logger as Logger2
import com.selviren.mobile.sdk.experiments.Experiment
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeature
import com.selviren.mobile.sdk.common.model.logging.types.LoggingType
import org.json.JSONArray

/**
 * Takes the map as params and return the value for specific key as params.
 *
 * If not found, null will be returned.
 */
private inline fun Map<String, String>.funGet(funName: Any?): String? {
    // The key is built with toString, so passing null would look up the literal key "null".
    return this[funName.toString()]
}

internal fun Map<String, String>.getMainUrl() = funGet("mainUrl")

internal fun Map<String, String>.getKey() = funGet("key")

internal fun Map<String, String>.getValue() = funGet("value")

internal fun Map<String, String>.getLevel() = funGet("level")

internal fun Map<String, String>.getMessage() = funGet("message")

internal fun Map<String, String>.getUrl() = funGet("url")

internal fun Map<String, String>.getSuccessUrl() = funGet("successUrl")

internal fun Map<String, String>.getFailureUrl() = funGet("failureUrl")

private inline fun Map<String, String>.funGetAsBoolean(funName: Any?): Boolean? {
    // String.toBoolean is true only for "true" in any case, so "TRUE" gives true, "yes" gives
    // false, and an absent key gives null.
    return funGet(funName)?.toBoolean()
}

internal fun Map<String, String>.getExperiments(): ArrayList<Experiment> {
    val experiments = ArrayList<Experiment>()
    try {
        // A value that is not a JSON array makes the constructor throw; the outer catch then logs
        // it and returns an empty list.
        val experimentJson = JSONArray(this["experiments"])
        for (i in 0 until experimentJson.length()) {
            try {
                // Each element has its own try, so one bad element is dropped without losing the
                // rest: three elements with the second malformed give a list of two.
                experiments.add(JsonParser.serializer.fromJson(experimentJson[i].toString(), Experiment::class.java))
            } catch (err: Throwable) {
                val message = "Failed to read experiment: ${experimentJson[i]}, exception: ${err.message}"
                Logger2.logError(this, message)
                // Per-element failures and whole-list failures report the same analytic event
                // name; only the message tells them apart.
                val entry = createEntry("failedToReadExperimentsFromParameters", message)
                logAnalyticEvent(entry)
            }
        }
    } catch (err: Throwable) {
        val message = "Failed to read experiments from the params, exception: ${err.message}"
        Logger2.logError(this, message)
        val entry = createEntry("failedToReadExperimentsFromParameters", message)
        logAnalyticEvent(entry)
    }
    return experiments
}

internal fun Map<String, String>.getAnimated() = funGetAsBoolean("animated")

/**
 * Unlike the other boolean getters, an absent or unparsable value falls back to false, not null.
 */
internal fun Map<String, String>.getShowForm() = funGetAsBoolean("showForm") ?: false

internal fun Map<String, String>.getCanDismiss() = funGetAsBoolean("canDismiss")

internal fun Map<String, String>.getCanScroll() = funGetAsBoolean("canScroll")

internal fun Map<String, String>.getShouldScrollToTop() = funGetAsBoolean("shouldScrollToTop")

internal fun Map<String, String>.getShouldLogToConsoleApp() = funGetAsBoolean("shouldLogToConsoleApp")

internal fun Map<String, String>.getBackground() = funGet("background")

internal fun Map<String, String>.getHideOnSuccess() = funGet("hideOnSuccess")

internal fun Map<String, String>.getHideOnFailure() = funGet("hideOnFailure")

internal fun Map<String, String>.getInitialHeight(): Float? {
    // toFloatOrNull turns "120.5" into 120.5f and "auto" into null, so a bad number reads the same
    // as a missing one.
    return funGet("initialHeight")?.toFloatOrNull()
}

internal fun Map<String, String>.getHeight(): Float? {
    return funGet("height")?.toFloatOrNull()
}

internal fun Map<String, String>.getHideOnUrls() = funGet("hideOnUrls")

/**
 * Parses the "hideOnUrls" param as a JSON string array.
 * Returns an empty list if the param is missing or can't be parsed.
 */
internal fun Map<String, String>.getHideOnUrlsAsList(): List<String> {
    val hideOnUrls = getHideOnUrls()
    return if (hideOnUrls != null) {
        try {
            // Expects a JSON string array such as ["a","b"]; any parse failure is logged and gives
            // an empty list.
            JsonParser.serializer.fromJson(hideOnUrls, Array<String>::class.java).asList()
        } catch (err: Throwable) {
            Logger2.logError(this, "Failed to read 'hideOnUrls' parameter and parse as a list, exception: ${err.message}")
            emptyList()
        }
    } else {
        emptyList()
    }
}

internal fun Map<String, String>.getFeatures(): ArrayList<ApiFeature> {
    val features = ArrayList<ApiFeature>()
    try {
        val featureJson = JSONArray(this["features"])
        for (i in 0 until featureJson.length()) {
            try {
                // Same per-element skipping as getExperiments, but failures here are only logged
                // and send no analytic event.
                features.add(JsonParser.serializer.fromJson(featureJson[i].toString(), ApiFeature::class.java))
            } catch (err: Throwable) {
                Logger2.logError(this, "Failed to read feature: ${featureJson[i]}, exception: ${err.message}")
            }
        }
    } catch (err: Throwable) {
        Logger2.logError(this, "Failed to read features from the params, exception: ${err.message}")
    }
    return features
}

/**
 * Returns value for "type" param.
 * If not found [null] will be returned.
 * If the string does not have a corresponding enum constant, the exception is caught
 * and [LoggingType.debug] will be returned.
 */
internal fun Map<String, String>.getType(): LoggingType? {
    return this["type"]?.let {
        return try {
            // valueOf needs the exact constant name, so a value in different case also falls back
            // to debug. The return inside let returns from getType itself.
            LoggingType.valueOf(it)
        } catch (err: Throwable) {
            Logger2.logError(this, "Invalid logging type: $it. Setting it to Debug.")
            LoggingType.debug
        }
    }
}

internal fun Map<String, String>.getPlacement(): String? = funGet("placement")

internal fun Map<String, String>.getActionType(): BridgeAction? {
    return funGet("actionType")?.let {
        // Whatever findByName returns for this name is passed on unchanged.
        BridgeAction.findByName(it)
    }
}

internal fun Map<String, String>.getEventBody() = funGet("eventBody")

internal fun Map<String, String>.getHtml() = funGet("html")
