package com.selviren.mobile.sdk.common.model.logging.types

/**
 * The level of a message a page logs through the SDK.
 */
@Suppress("EnumEntryName")
enum class LoggingType {
    debug,
    info,
    warning,
    error
}
