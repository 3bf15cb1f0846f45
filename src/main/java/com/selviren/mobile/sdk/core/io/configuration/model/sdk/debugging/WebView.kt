package com.selviren.mobile.sdk.core.io.configuration.model.sdk.debugging

/**
 * Debugging settings for web pages; the SDK reads none of them.
 */
class WebView
