package com.selviren.mobile.sdk.common.utils

import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.bridge.ExternalConstants
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Facts about this SDK build and the app it runs in.
 */
object DeviceInfo {

    private const val SDK_PACKAGE = "com.selviren.mobile"
    private const val SDK_VERSION = "2.0.34"
    private const val SDK_BUILD_NUMBER = "2034"

    fun getPackageName(): String = SDK_PACKAGE

    fun sdkVersion(): String = SDK_VERSION

    fun getBuildNumber(): String = SDK_BUILD_NUMBER

    /**
     * The SDK runs in test mode inside the SDK's playground app, where it uses staging endpoints.
     */
    fun isTestMode(): Boolean =
        KlarnaMobileSDKCommon.application?.packageName == ExternalConstants.playgroundPackageName

    /**
     * Now, in UTC, e.g. "2024-05-01T12:00:00.000Z".
     */
    fun timestamp(): String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }.format(Date())
}
