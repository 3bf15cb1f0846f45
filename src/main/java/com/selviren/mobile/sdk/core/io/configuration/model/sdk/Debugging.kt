/*
 * Configuration model grouping the console, webview and Android debugging settings.
 */
package com.selviren.mobile.sdk.core.io.configuration.model.sdk

import com.google.gson.annotations.SerializedName
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging.Android
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging.Console
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging.WebView

/**
 * The JSON key "webview" is lower-case, but the property is named webView.
 */
data class Debugging(@SerializedName("console") val console: Console,
                     @SerializedName("webview") val webView: WebView,
                     @SerializedName("android") val android: Android)
