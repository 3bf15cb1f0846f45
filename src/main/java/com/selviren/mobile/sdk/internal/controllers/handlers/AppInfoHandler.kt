/*
 * Builds a flat string map about the host app, the SDK and the device, and sends it to the page as
 * getAppInfoResponse to its getAppInfo message. App entries are added only when the SDK holds an
 * application; the SDK, OS, device and locale entries are always added, with empty strings where a
 * Build field is null.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import android.content.pm.PackageManager
import android.os.Build
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.bridge.ExternalConstants
import com.selviren.mobile.sdk.common.utils.DeviceInfo
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import java.util.Locale

/**
 * Answers "getAppInfo" with facts about the merchant's app, the SDK and the device.
 */
internal class AppInfoHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == GET_APP_INFO

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // A LinkedHashMap keeps insertion order: app entries, then SDK, then OS and device.
        val params = LinkedHashMap<String, String>()
        KlarnaMobileSDKCommon.application?.let { application ->
            params[BridgeKeys.merchantAppId] = application.packageName
            params[BridgeKeys.merchantAppName] = application.applicationInfo.loadLabel(application.packageManager).toString()
            // If the lookup fails, both version and build number are skipped, but the id and name
            // already set stay.
            try {
                val info = application.packageManager.getPackageInfo(application.packageName, 0)
                // A null versionName leaves the key out instead of sending an empty value.
                info.versionName?.let { params[BridgeKeys.merchantAppVersion] = it }
                // versionCode is deprecated but still read; e.g. 42 is sent as "42".
                @Suppress("DEPRECATION")
                params[BridgeKeys.merchantAppBuildNumber] = info.versionCode.toString()
            } catch (error: PackageManager.NameNotFoundException) {
                // The app's own package is always there; without it only its name is sent.
            }
        }
        params[BridgeKeys.nativeName] = ExternalConstants.nativeSdkName
        params[BridgeKeys.nativeVersion] = DeviceInfo.sdkVersion()
        params[BridgeKeys.nativeBuildNumber] = DeviceInfo.getBuildNumber()
        params[BridgeKeys.osName] = ExternalConstants.platform
        params[BridgeKeys.osVersion] = Build.VERSION.RELEASE ?: ""
        params[BridgeKeys.manufacturer] = Build.MANUFACTURER ?: ""
        params[BridgeKeys.model] = Build.MODEL ?: ""
        // Locale.toString gives forms such as "en_US".
        params[BridgeKeys.locale] = Locale.getDefault().toString()
        webViewComponent.sendResponse(message, GET_APP_INFO_RESPONSE, params)
    }

    private companion object {
        const val GET_APP_INFO = "getAppInfo"
        const val GET_APP_INFO_RESPONSE = "getAppInfoResponse"
    }
}
