package com.selviren.mobile.sdk.core.communication.bridge

/**
 * Each value is a message name matched by its exact string, so renaming a constant is safe but
 * changing its value is not. Most requests pair with a name formed by adding "Response". For
 * example, "putData" pairs with "putDataResponse" and "fullscreenShow" with
 * "fullscreenShowResponse". A new request that expects a reply should follow the same pattern.
 * Some names have no response counterpart, such as "openExternalBrowser", "logMessage" and
 * "heightChanged".
 */
@Suppress("MemberVisibilityCanBePrivate")
/**
 * Message names for all types of messages sent to the webview.
 */
internal object WebViewMessages {
    /**
     * Message name for communicating with a testExternalAppResponse method.
     */
    const val TEST_EXTERNAL_APP_RESPONSE = "testExternalAppResponse"

    /**
     * Message name for communicating with an openExternalApp method.
     */
    const val OPEN_EXTERNAL_APP = "openExternalApp"

    /**
     * Message name for communicating with an openExternalAppResponse method.
     */
    const val OPEN_EXTERNAL_APP_RESPONSE = "openExternalAppResponse"

    /**
     * Message name for the putData method.
     */
    const val PUT_DATA = "putData"

    /**
     * Message name for a putDataResponse method.
     */
    const val PUT_DATA_RESPONSE = "putDataResponse"

    /**
     * Message name for a getData method.
     */
    const val GET_DATA = "getData"

    /**
     * Message name for a getDataResponse method.
     */
    const val GET_DATA_RESPONSE = "getDataResponse"

    /**
     * Message name for toggling logging.
     */
    const val TOGGLE_LOGGING = "toggleLogging"

    /**
     * Message name for communicating a log message.
     */
    const val LOG_MESSAGE = "logMessage"

    /**
     * Message name for showing 3DS.
     */
    const val SHOW_3D_SECURE = "show3DSecure"

    /**
     * Message name for completing 3DS.
     */
    const val COMPLETED_3D_SECURE = "completed3DSecure"

    /**
     * Message name for merchant events.
     */
    const val MERCHANT_EVENT = "merchantEvent"

    /**
     * Message name for a handshake request.
     */
    const val HANDSHAKE = "handshake"

    /**
     * Message name for a handshake response.
     */
    const val HANDSHAKE_RESPONSE = "handshakeResponse"

    /**
     * Message name for when a component's height changes.
     */
    const val HEIGHT_CHANGED = "heightChanged"

    /**
     * Message name for fullscreen replace web view.
     */
    const val FULLSCREEN_REPLACE_WEB_VIEW = "fullscreenReplaceWebView"

    /**
     * Message name for fullscreen move web view.
     */
    const val FULLSCREEN_MOVE_WEB_VIEW = "fullscreenMoveWebView"

    /**
     * Message name for fullscreen replace overlay.
     */
    const val FULLSCREEN_REPLACE_OVERLAY = "fullscreenReplaceOverlay"

    /**
     * Message name for fullscreen restore web view.
     */
    const val FULLSCREEN_RESTORE_WEB_VIEW = "fullscreenRestoreWebView"

    /**
     * Message name for fullscreen replace web view response.
     */
    const val FULLSCREEN_REPLACE_WEB_VIEW_RESPONSE = "fullscreenReplaceWebViewResponse"

    /**
     * Message name for fullscreen move web view response.
     */
    const val FULLSCREEN_MOVE_WEB_VIEW_RESPONSE = "fullscreenMoveWebViewResponse"

    /**
     * Message name for fullscreen replace overlay response.
     */
    const val FULLSCREEN_REPLACE_OVERLAY_RESPONSE = "fullscreenReplaceOverlayResponse"

    /**
     * Message name for fullscreen restore web view response.
     */
    const val FULLSCREEN_RESTORE_WEB_VIEW_RESPONSE = "fullscreenRestoreWebViewResponse"

    /**
     * Message name for fullscreen load URL.
     */
    const val FULLSCREEN_LOAD_URL = "fullscreenLoadUrl"

    /**
     * Message name for fullscreen load HTML.
     */
    const val FULLSCREEN_LOAD_HTML = "fullscreenLoadHtml"

    /**
     * Message name for fullscreen show.
     */
    const val FULLSCREEN_SHOW = "fullscreenShow"

    /**
     * Message name for fullscreen show response.
     */
    const val FULLSCREEN_SHOW_RESPONSE = "fullscreenShowResponse"

    /**
     * Message name for fullscreen hide.
     */
    const val FULLSCREEN_HIDE = "fullscreenHide"

    /**
     * Message name for fullscreen hide response.
     */
    const val FULLSCREEN_HIDE_RESPONSE = "fullscreenHideResponse"

    /**
     * Message name for an event when the back button is pressed.
     */
    const val BACK_BUTTON_PRESSED = "backButtonPressed"

    /**
     * Message name for a focus scroll event.
     */
    const val FOCUS_SCROLL = "focusScroll"

    /**
     * Message name for showing an internal browser.
     */
    const val SHOW_INTERNAL_BROWSER = "showInternalBrowser"

    /**
     * Message name for showing an internal browser response.
     */
    const val SHOW_INTERNAL_BROWSER_RESPONSE = "showInternalBrowserResponse"

    /**
     * Message name for hiding an internal browser.
     */
    const val HIDE_INTERNAL_BROWSER = "hideInternalBrowser"

    /**
     * Message name for hiding an internal browser response.
     */
    const val HIDE_INTERNAL_BROWSER_RESPONSE = "hideInternalBrowserResponse"

    /**
     * Message name for open an external browser.
     */
    const val OPEN_EXTERNAL_BROWSER = "openExternalBrowser"

    /**
     * Message name for hiding the internal browser on a URL.
     */
    const val HIDE_ON_URL_INTERNAL_BROWSER = "hideOnUrlInternalBrowser"

    /**
     * Message name for communicating with a testExternalApp method.
     */
    const val TEST_EXTERNAL_APP = "testExternalApp"
}
