package com.selviren.mobile.sdk.display

/**
 * The steps of moving a payment view's web view into a fullscreen dialog and back.
 */
enum class FullscreenState {
    /** The web view is in the payment view. */
    Gone,

    /** A screenshot stands in the payment view for the web view. */
    ReplacedWebView,

    /** The web view is shown in the fullscreen dialog. */
    PresentingFullscreen,

    /** The web view is back in the payment view, the screenshot in the closing dialog. */
    ReplacedOverlay
}
