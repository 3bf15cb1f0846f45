/*
 * Defines the catalogue of analytics events, each pairing the camelCase string it is reported
 * under with one of three severities. Severity is what a level filter acts on: with the logger's
 * default level, info, Info and Error events pass and Debug ones are dropped. Level error keeps
 * only Error, all keeps everything and off keeps nothing.
 */
package com.selviren.mobile.sdk.analytics

/**
 * Holds no state of its own; it only scopes the two nested enums, so callers write
 * AnalyticsEvents.Severity and AnalyticsEvents.Event.
 */
class AnalyticsEvents {

    /**
     * The logger's level filter tests these by equality, not by ordinal, so reordering the
     * constants does not change which events pass.
     */
    enum class Severity {
        Debug,
        Info,
        Error
    }

    /**
     * The constant name and eventName are independent, so renaming a constant keeps the reported
     * string unless eventName is edited too.
     */
    enum class Event(val eventName: String, val severity: Severity) {
        // Internal SDK errors
        INTERNAL_ERROR("internalError", Severity.Error),

        // When device data is sent
        DEVICE_DATA_SENT("deviceDataSent", Severity.Debug),

        // When a controller initializes
        CONTROLLER_INITIALIZED("controllerInitialized", Severity.Info),

        // When a new page will load in a web view
        NEW_PAGE_WILL_LOAD("newPageWillLoad", Severity.Info),

        // AttachWebView
        ATTACH_WEB_VIEW("attachWebView", Severity.Info),

        /**
         * All the persisted-config and fetch entries are Debug, so they reach the network only
         * when the level is all.
         */
        LOADED_PERSISTED_CONFIG_SUCCESS("loadedPersistedConfigSuccess", Severity.Debug),
        LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS("loadedPersistedConfigPreconditionSuccess", Severity.Debug),
        FETCH_CONFIG_SUCCESS("fetchConfigSuccess", Severity.Debug),
        LOADED_PERSISTED_INIT_SCRIPT_SUCCESS("loadedPersistedInitScriptSuccess", Severity.Debug),
        LOADED_PERSISTED_INIT_SCRIPT_PRECONDITION_SUCCESS(
            "loadedPersistedInitScriptPreconditionSuccess",
            Severity.Debug
        ),
        FETCH_INIT_SCRIPT_SUCCESS("fetchInitScriptSuccess", Severity.Debug),
        UPDATE_CONFIG_SUCCESS("updateConfigSuccess", Severity.Debug),
        UPDATE_INIT_SCRIPT_SUCCESS("updateInitScriptSuccess", Severity.Debug),
        OPEN_EXTERNAL_APP("openExternalApp", Severity.Debug),
        OPEN_EXTERNAL_APP_MARKET_PAGE("openExternalAppMarketPage", Severity.Debug),
        OPEN_EXTERNAL_APP_FALLBACK_URL("openExternalAppFallbackUrl", Severity.Debug),
        OPEN_INTERNAL_BROWSER("openInternalBrowser", Severity.Debug),
        CLOSE_INTERNAL_BROWSER("closeInternalBrowser", Severity.Debug),

        // Message queue
        MESSAGE_QUEUE_ADDED_RECEIVER("messageQueueAddedReceiver", Severity.Debug),
        /**
         * Unlike its Debug neighbours, a duplicate receiver add is Info, so it still passes the
         * default info filter.
         */
        MESSAGE_QUEUE_ADDED_DUPLICATE_RECEIVER("messageQueueAddedDuplicateReceiver", Severity.Info),
        MESSAGE_QUEUE_ENABLED_RECEIVER("messageQueueEnabledReceiver", Severity.Debug),
        MESSAGE_QUEUE_REMOVED_RECEIVER("messageQueueRemovedReceiver", Severity.Debug),
        /**
         * An attempted removal that finds no receivers is Info for the same reason, while normal
         * removals stay Debug.
         */
        MESSAGE_QUEUE_REMOVED_NO_RECEIVERS("messageQueueRemovedNoReceivers", Severity.Info),
        MESSAGE_QUEUE_WIPED_ALL_RECEIVERS("messageQueueWipedAllReceivers", Severity.Debug),
        MESSAGE_QUEUE_FORWARDED_WEB_VIEW_MESSAGE("messageQueueForwardedWebViewMessage", Severity.Debug),

        MOVING_FULLSCREEN("movingFullscreen", Severity.Debug),
        /**
         * The dialog being shown is Info, so it passes the default filter even though the
         * fullscreen move at the line above is dropped.
         */
        MOVING_FULLSCREEN_DIALOG_SHOWN("movingFullscreenDialogShown", Severity.Info),

        // Payments
        PAYMENT_VIEW_AVAILABILITY_CHANGED("paymentViewAvailabilityChanged", Severity.Info),
        /**
         * Here the strings use a "payments" prefix while the constants say PAYMENT, e.g.
         * PAYMENT_ACTION_REQUEST reports "paymentsActionRequest".
         */
        PAYMENT_ACTION_REQUEST("paymentsActionRequest", Severity.Info),
        PAYMENT_ACTION_REQUEST_PENDING("paymentsActionRequestPending", Severity.Info),
        PAYMENT_ACTION_RESPONSE("paymentsActionResponse", Severity.Info),
        PAYMENTS_CONTROLLER_INIT("paymentsControllerInit", Severity.Debug),

        RECEIVED_ADD_RECEIVER_MESSAGE("receivedAddReceiverMessage", Severity.Debug),
        RECEIVED_REMOVE_RECEIVER_MESSAGE("receivedRemoveReceiverMessage", Severity.Debug),
        WRAPPER_RAN_INIT_SCRIPT("wrapperRanInitScript", Severity.Debug),
        RECEIVED_BRIDGE_WILL_START_MESSAGE("receivedBridgeWillStartMessage", Severity.Debug),
        RECEIVED_BRIDGE_ALREADY_STARTED_MESSAGE("receivedBridgeAlreadyStartedMessage", Severity.Debug),
        WRAPPER_INIT("wrapperInit", Severity.Debug),
        WRAPPER_INJECTING_HOOK("wrapperInjectingHook", Severity.Debug),
        WRAPPER_INJECTED_HOOK("wrapperInjectedHook", Severity.Debug),
        WRAPPER_RUNNING_INIT_SCRIPT("wrapperRunningInitScript", Severity.Debug),
        WRAPPER_PAGE_LOAD("wrapperPageLoad", Severity.Debug),
        ADDING_WEB_VIEW("addingWebView", Severity.Debug),
        NEW_PAGE_WILL_LOAD_REJECTED("newPageWillLoadRejected", Severity.Debug),
        NEW_PAGE_WILL_LOAD_IN_WEB_VIEW("newPageWillLoadInWebView", Severity.Debug),

        // KpWrapper
        FETCH_KP_WRAPPER_SUCCESS("fetchKpWrapperSuccess", Severity.Debug),
        UPDATE_KP_WRAPPER_SUCCESS("updateKpWrapperSuccess", Severity.Debug),
        LOADED_PERSISTED_KP_WRAPPER_SUCCESS("loadedPersistedKpWrapperSuccess", Severity.Debug),
        LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS(
            "loadedPersistedKpWrapperPreconditionSuccess",
            Severity.Debug
        ),

        RETURN_URL_SET("returnUrlSet", Severity.Debug),

        // Experiments
        SET_EXPERIMENT("setExperiment", Severity.Debug),

        // Card scanning
        CARD_SCANNING_REQUESTED("cardScanningRequested", Severity.Debug),
        /**
         * The string is longer than the constant name: "cardScanningPermissionRejectedByUser".
         */
        CARD_SCANNING_PERMISSION_REJECTED("cardScanningPermissionRejectedByUser", Severity.Debug),
        CARD_SCANNING_EXPIRATION_DETECTED("cardScanningExpirationDateDetected", Severity.Debug),
        CARD_SCANNING_SUCCESS("cardScanningSuccess", Severity.Debug),
        CARD_SCANNING_CLOSED_BY_USER("cardScanningClosedByUser", Severity.Debug),

        MERCHANT_USED_DEBUG("merchantUsedDebug", Severity.Info),
        /**
         * This is the only Error entry outside internal errors and asset validation, so it passes
         * even level error; its string is shortened to "merchantUsedDebugInProd".
         */
        MERCHANT_USED_DEBUG_IN_PRODUCTION("merchantUsedDebugInProd", Severity.Error),

        /**
         * A disabled render is Info and passes the default filter, while a successful placement
         * fetch at the next line is Debug.
         */
        OSM_RENDER_DISABLED("osmRenderDisabled", Severity.Info),
        OSM_FETCH_PLACEMENT_SUCCESS("osmFetchPlacementSuccess", Severity.Debug),
        OSM_ENDPOINT_OVERRIDE_SUCCESS("osmEndpointOverrideSuccess", Severity.Debug),
        OSM_RENDER_SUCCESS("osmRenderSuccess", Severity.Info),
        OSM_OPEN_URL_SUCCESS("osmOpenUrlSuccess", Severity.Debug),
        /**
         * Severity rises with the outcome: success is Debug, uncertain is Info, and failure and
         * error are Error, so level error keeps only the last two.
         */
        ASSET_VALIDATION_SUCCESS("assetValidationSuccess", Severity.Debug),
        ASSET_VALIDATION_UNCERTAIN("assetValidationUncertain", Severity.Info),
        ASSET_VALIDATION_FAILURE("assetValidationFailure", Severity.Error),
        /**
         * Ending without a semicolon works only because the enum declares no members after its
         * constants.
         */
        ASSET_VALIDATION_ERROR("assetValidationError", Severity.Error)
    }
}
