package com.selviren.mobile.sdk.core.webview

import android.content.Context
import android.webkit.WebView
import com.selviren.mobile.sdk.core.OptionsData
import com.selviren.mobile.sdk.common.utils.DeviceInfo

/**
 * The web view the SDK hosts its pages in: DOM storage on, and the SDK and integration named in
 * the user agent so that pages know what they run in.
 */
internal class KlarnaWebView(context: Context, integration: OptionsData?) : WebView(context) {

    init {
        settings.domStorageEnabled = true
        settings.userAgentString = "${settings.userAgentString} KlarnaInAppSDK/${DeviceInfo.sdkVersion()} (${integration?.getIntegration() ?: "native"})"
    }
}
