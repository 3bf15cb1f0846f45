package com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging

import com.google.gson.annotations.SerializedName

/**
 * Debugging settings for Android: whether web view contents may be inspected.
 */
data class Android(@SerializedName("make-web-views-debuggable") val makeWebViewsDebuggable: Boolean?)
