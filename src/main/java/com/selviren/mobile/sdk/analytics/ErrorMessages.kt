/*
 * Groups the string keys for the SDK's failure cases in one object, so code can name each case by
 * a constant rather than by a repeated literal. Every value is the constant's name written in
 * lower camel case; for example, FAILED_TO_PARSE_CONFIG holds "failedToParseConfig". No two values
 * shown are equal. Each member is a const val, so its string is copied into the reading code when
 * that code is compiled.
 */
package com.selviren.mobile.sdk.analytics

/**
 * A Kotlin object has a single instance, created on first access, but reading a const val member
 * is resolved at compile time and does not touch that instance.
 */
object ErrorMessages {
    /**
     * Every constant below keeps the same pattern, a value equal to its name in lower camel case,
     * so a string found in output maps straight back to one constant.
     */
    internal const val FAILED_TO_RESOLVE_FULLSCREEN_URL = "failedToResolveFullscreenUrl"

    internal const val EXTERNAL_ACTIVITY_NOT_FOUND = "externalActivityNotFound"
    internal const val APP_MARKET_URI_SYNTAX_EXCEPTION = "appMarketUriSyntaxException"
    internal const val FAILED_TO_REPLACE_OVERLAY = "failedToReplaceOverlay"
    internal const val FAILED_TO_ADD_SCREENSHOT_TO_PAYMENT_VIEW = "failedToAddScreenshotToPaymentView"
    internal const val FAILED_TO_CREATE_FULLSCREEN_DIALOG = "failedToCreateFullscreenDialog"
    internal const val FAILED_TO_SHOW_FULLSCREEN_DIALOG = "failedToShowFullscreenDialog"
    internal const val FAILED_TO_RESTORE_WEB_VIEW = "failedToRestoreWebView"
    internal const val INCORRECT_MOVING_FULLSCREEN_TRANSITION = "incorrectMovingFullscreenTransition"
    internal const val FAILED_TO_VERIFY_URL_FOR_INTERNAL_BROWSER = "failedToVerifyUrlForInternalBrowser"
    internal const val INTERNAL_BROWSER_URI_SYNTAX_EXCEPTION = "internalBrowserUriSyntaxException"
    internal const val EXTERNAL_BROWSER_URI_SYNTAX_EXCEPTION = "externalBrowserUriSyntaxException"
    internal const val TRYING_TO_OPEN_IN_APP_BROWSER_TWICE = "tryingToOpenInAppBrowserTwice"
    internal const val FAILED_TO_FIND_HANDLER_FOR_ACTION = "failedToFindHandlerForAction"
    internal const val TRYING_TO_SHOW_SEPARATE_FULLSCREEN_TWICE = "tryingToShowSeparateFullscreenTwice"
    internal const val MISSING_MESSAGE_QUEUE_CONTROLLER = "missingMessageQueueController"
    internal const val FAILED_TO_SHOW_SEPARATE_FULLSCREEN = "failedToShowSeparateFullscreen"
    /**
     * Values carry no shared prefix or category marker, so a new key has to differ from every
     * other value in the whole object to be told apart from them.
     */
    internal const val PERFORMING_METHOD_BEFORE_SDK_INITIALIZED = "performingMethodBeforeSdkInitialized"
    /**
     * The persisted-load keys come in pairs, one plain and one ending in Precondition, for config,
     * init script and KpWrapper alike: six keys for three kinds of data.
     */
    internal const val FAILED_TO_LOAD_PERSISTED_CONFIG = "failedToLoadPersistedConfig"
    internal const val FAILED_TO_LOAD_PERSISTED_CONFIG_PRECONDITION = "failedToLoadPersistedConfigPrecondition"
    internal const val FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT = "failedToLoadPersistedInitScript"
    internal const val FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT_PRECONDITION = "failedToLoadPersistedInitScriptPrecondition"
    internal const val FAILED_TO_LOAD_PERSISTED_KP_WRAPPER = "failedToLoadPersistedKpWrapper"
    internal const val FAILED_TO_LOAD_PERSISTED_KP_WRAPPER_PRECONDITION = "failedToLoadPersistedKpWrapperPrecondition"

    /**
     * Read failures split two ways, by source (File or Asset) and by payload or its preconditions,
     * so config, init script and KpWrapper each get four read keys: twelve in all, down to
     * FAILED_TO_READ_INIT_SCRIPT_PRECONDITIONS_ASSET.
     */
    internal const val FAILED_TO_READ_CONFIG_FILE = "failedToReadConfigFile"
    internal const val FAILED_TO_READ_CONFIG_PRECONDITIONS_FILE = "failedToReadConfigPreconditionsFile"
    internal const val FAILED_TO_READ_INIT_SCRIPT_FILE = "failedToReadInitScriptFile"
    internal const val FAILED_TO_READ_INIT_SCRIPT_PRECONDITIONS_FILE = "failedToReadInitScriptPreconditionsFile"
    internal const val FAILED_TO_READ_KP_WRAPPER_FILE = "failedToReadKpWrapperFile"
    internal const val FAILED_TO_READ_KP_WRAPPER_PRECONDITIONS_FILE = "failedToReadKpWrapperPreconditionsFile"
    internal const val FAILED_TO_READ_KP_WRAPPER_ASSET = "failedToReadKpWrapperAsset"
    internal const val FAILED_TO_READ_KP_WRAPPER_PRECONDITIONS_ASSET = "failedToReadKpWrapperPreconditionsAsset"
    internal const val FAILED_TO_READ_CONFIG_ASSET = "failedToReadConfigAsset"
    internal const val FAILED_TO_READ_CONFIG_PRECONDITIONS_ASSET = "failedToReadConfigPreconditionsAsset"
    internal const val FAILED_TO_READ_INIT_SCRIPT_ASSET = "failedToReadInitScriptAsset"
    internal const val FAILED_TO_READ_INIT_SCRIPT_PRECONDITIONS_ASSET = "failedToReadInitScriptPreconditionsAsset"
    internal const val FAILED_TO_PARSE_CONFIG = "failedToParseConfig"
    /**
     * Fetch keys for config and init script sit here, while the KpWrapper counterpart is further
     * down as FAILED_TO_FETCH_KP_WRAPPER.
     */
    internal const val FAILED_TO_FETCH_CONFIG = "failedToFetchConfig"
    internal const val FAILED_TO_FETCH_INIT_SCRIPT = "failedToFetchInitScript"
    /**
     * Update keys follow the same plain-plus-preconditions pairing as the persisted-load keys, and
     * the KpWrapper pair appears later, next to its fetch key.
     */
    internal const val FAILED_TO_UPDATE_CONFIG = "failedToUpdateConfig"
    internal const val FAILED_TO_UPDATE_CONFIG_PRECONDITIONS = "failedToUpdateConfigPreconditions"
    internal const val FAILED_TO_UPDATE_INIT_SCRIPT = "failedToUpdateInitScript"
    internal const val FAILED_TO_UPDATE_INIT_SCRIPT_PRECONDITIONS = "failedToUpdateInitScriptPreconditions"
    internal const val FAILED_TO_APPLY_CONFIG_OVERRIDES = "failedToApplyConfigOverrides"
    internal const val FAILED_TO_OVERRIDE_ANALYTICS = "failedToOverrideAnalytics"
    internal const val IS_AVAILABLE_CAN_NOT_BECOME_TRUE_ONCE_BECOME_FALSE = "isAvailableCanNotBecomeTrueOnceBecomeFalse"
    internal const val MISSING_CATEGORY = "missingCategory"

    /**
     * This is the one constant without internal, so it is public and visible outside this module.
     * A caller in another module keeps the string it was compiled with until that caller is
     * rebuilt.
     */
    const val NO_CALLBACK_REGISTERED = "noCallbackRegistered"

    internal const val FAILED_TO_PARSE_SESSION_DATA = "failedToParseSessionData"
    internal const val FAILED_TO_LOAD_SEPARATE_FULLSCREEN_URL = "failedToLoadSeparateFullscreenUrl"
    internal const val FAILED_TO_LOAD_SEPARATE_FULLSCREEN_HTML = "failedToLoadSeparateFullscreenHtml"
    internal const val UPDATE_HOOKS_FAILED = "updateHooksFailed"
    internal const val JS_INIT_SCRIPT_MISSING = "jsInitScriptMissing"
    internal const val UNHANDLED_WEB_VIEW_BRIDGE_MESSAGE = "unhandledWebViewBridgeMessage"
    internal const val INVALID_WEB_VIEW_BRIDGE_MESSAGE = "invalidWebViewBridgeMessage"
    internal const val FAILED_TO_SEND_WEB_VIEW_MESSAGE = "failedToSendWebViewMessage"
    internal const val FAILED_TO_PARSE_WEB_VIEW_MESSAGE_TO_WRAPPER = "failedToParseWebViewMessageToWrapper"
    internal const val NEW_PAGE_WILL_LOAD_FAILED = "newPageWillLoadFailed"

    internal const val FAILED_TO_FETCH_KP_WRAPPER = "failedToFetchKpWrapper"
    internal const val FAILED_TO_UPDATE_KP_WRAPPER = "failedToUpdateKpWrapper"
    internal const val FAILED_TO_UPDATE_KP_WRAPPER_PRECONDITIONS = "failedToUpdateKpWrapperPreconditions"
    /**
     * This is one of four UriSyntaxException keys, with APP_MARKET, INTERNAL_BROWSER and
     * EXTERNAL_BROWSER; each names the place where a URI string could not be parsed.
     */
    internal const val FULLSCREEN_LOAD_URI_SYNTAX_EXCEPTION = "fullscreenLoadUriSyntaxException"

    internal const val FAILED_TO_SHOW_DIALOG = "failedToShowDialog"

    //Card Scanning
    internal const val FAILED_TO_CHECK_IF_CARD_SCANNING_IS_SUPPORTED = "failedToCheckIfCardScanningIsSupported"
    /**
     * The card scanning group holds three keys: the support check, processing, and parsing the
     * origin.
     */
    internal const val FAILED_TO_PROCESS_CARD_SCANNING = "failedToProcessCardScanning"
    internal const val FAILED_TO_PARSE_ORIGIN_CARD_SCANNING = "failedToParseOriginCardScanning"

    /**
     * The experiment keys cover reading them from parameters, initialising them and handling one,
     * next to the key for answering a get API features request.
     */
    internal const val FAILED_TO_READ_EXPERIMENTS_FROM_PARAMETERS = "failedToReadExperimentsFromParameters"
    internal const val FAILED_TO_INIT_EXPERIMENTS = "failedToInitExperiments"
    internal const val FAILED_TO_HANDLE_EXPERIMENT = "failedToHandleExperiment"
    internal const val FAILED_TO_RESPOND_TO_GET_API_FEATURES = "failedToRespondToGetApiFeatures"

    internal const val MERCHANT_USED_DEBUG_IN_PROD = "merchantUsedDebugInProd"

    //Osm errors
    internal const val OSM_INVALID_CLIENT_PARAMS = "osmInvalidClientParams"
    /**
     * Every key in this block carries an osm prefix in both its name and its value, six keys in
     * all, unlike the other groups, which have no shared prefix.
     */
    internal const val OSM_FAILED_TO_FETCH_ENDPOINT_CONFIG = "osmFailedToFetchEndpointConfig"
    internal const val OSM_FAILED_TO_FETCH_PLACEMENT = "osmFailedToFetchPlacement"
    internal const val OSM_FETCHED_INVALID_PLACEMENT = "osmFetchedInvalidPlacement"
    internal const val OSM_FAILED_TO_SEND_IMPRESSION = "osmFailedToSendImpression"
    internal const val OSM_FAILED_TO_OPEN_URL = "osmFailedToOpenUrl"
}
