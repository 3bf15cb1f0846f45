package com.selviren.mobile.sdk.core.webview

/**
 * What a web view is used for.
 */
enum class WebViewType {
    /** The web view of a payment view, or a merchant's web view in the hybrid SDK. */
    PRIMARY,

    /** A web view the SDK opened for fullscreen content. */
    FULLSCREEN
}
