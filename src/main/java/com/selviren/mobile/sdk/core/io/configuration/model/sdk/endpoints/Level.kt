package com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints

/**
 * Which analytics events are sent: none, errors, info and errors, or all.
 */
@Suppress("EnumEntryName")
enum class Level {
    off,
    error,
    info,
    all
}
