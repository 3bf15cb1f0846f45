package com.selviren.mobile.sdk.core.log

import android.util.Log

/**
 * The SDK's log, on the platform log. The tag is the name of the class that logs, or the string
 * given in its place.
 */
object Logger {

    private const val PREFIX = "KlarnaSDK/"

    private fun tag(from: Any?): String = PREFIX + when (from) {
        null -> "SDK"
        is String -> from
        else -> from.javaClass.simpleName.ifEmpty { from.javaClass.name }
    }

    fun logError(from: Any?, message: String) {
        Log.e(tag(from), message)
    }

    fun logWarning(from: Any?, message: String) {
        Log.w(tag(from), message)
    }

    fun logDebug(from: Any?, message: String) {
        Log.d(tag(from), message)
    }

    fun e(from: Any?, message: String) = logError(from, message)

    fun error(from: Any?, message: String) = logError(from, message)

    fun d(from: Any?, message: String) = logDebug(from, message)

    fun debug(from: Any?, message: String) = logDebug(from, message)
}

fun logError(from: Any?, message: String) = Logger.logError(from, message)

fun logWarning(from: Any?, message: String) = Logger.logWarning(from, message)
