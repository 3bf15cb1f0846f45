/*
 * Holds the string keys shared across the bridge code as compile-time constants, so each key's
 * text is written once and referenced by name everywhere else. Most constants have a value equal
 * to their own name. The few that differ are marked below, since guessing the text from the name
 * would give the wrong key: one is hyphenated, some end in an upper-case suffix, some are
 * abbreviated or in snake_case, and some start with a digit. The object has no state and no
 * methods, so there is no call order to keep.
 */
package com.selviren.mobile.sdk.bridge

/**
 * Every member is a const val, so the compiler copies the text into each place that reads it, and
 * a changed value only takes effect after those users are rebuilt. The object is internal, so only
 * this module can refer to these names.
 */
internal object BridgeKeys {
    /**
     * Keys are compared as exact, case-sensitive strings. If the text of a value changes here, any
     * code or message that still uses the old text no longer matches it.
     */
    const val bridgeMessage = "bridgeMessage"
    const val id = "id"
    const val category = "category"
    const val name = "name"
    const val value = "value"
    const val action = "action"
    const val placementKey = "placementKey"
    const val payload = "payload"
    const val sessionData = "sessionData"
    const val reference = "reference"
    const val sessionId = "sessionId"
    const val clientToken = "clientToken"
    const val autoFinalize = "autoFinalize"
    const val authorizeResponse = "authorizeResponse"
    const val approved = "approved"
    const val finalizeRequired = "finalizeRequired"
    const val assetName = "assetName"
    const val success = "success"
    const val assetValidation = "assetValidation"
    const val sameContents = "sameContents"
    const val cachedPrecondition = "cachedPrecondition"
    const val newPrecondition = "newPrecondition"
    const val setExperiment = "setExperiment"
    const val className = "className"
    const val nativeName = "nativeName"
    const val nativeVersion = "nativeVersion"
    const val nativeBuildNumber = "nativeBuildNumber"
    const val merchantAppName = "merchantAppName"
    const val runningOnEmulator = "runningOnEmulator"
    const val runningOnRooted = "runningOnRooted"
    const val hardware = "hardware"
    const val deviceName = "deviceName"
    const val board = "board"
    const val manufacturer = "manufacturer"
    const val model = "model"
    const val locale = "locale"
    const val region = "region"
    const val osName = "osName"
    const val osVersion = "osVersion"
    const val messageQueueController = "messageQueueController"
    const val experiments = "experiments"
    const val level = "level"
    const val cause = "cause"
    const val sender = "sender"
    const val receiver = "receiver"
    const val eventName = "eventName"
    const val instanceId = "instanceId"
    const val queueReceiverName = "queueReceiverName"
    const val eventBody = "eventBody"
    const val available = "available"
    const val merchantAppVersion = "merchantAppVersion"
    const val movingFullscreen = "movingFullscreen"
    const val top = "top"
    const val left = "left"
    const val width = "width"
    const val height = "height"
    const val version = "version"
    const val shouldLogToConsoleApp = "shouldLogToConsoleApp"
    const val isLoaded = "isLoaded"
    const val messageBridge = "messageBridge"
    const val purchaseAmount = "purchaseAmount"
    const val commonSdkController = "commonSdkController"
    const val missingQueueName = "missingQueueName"
    const val queueIsReady = "queueIsReady"
    const val bridgeVersion = "bridgeVersion"
    const val loggedFrom = "loggedFrom"
    const val message = "message"
    const val webViewWrapper = "webViewWrapper"
    const val debugClass = "debugClass"
    /**
     * These seven values repeat the field names of Android's DisplayMetrics as they stand,
     * including the lower-case xdpi, ydpi and densityDpi.
     */
    const val heightPixels = "heightPixels"
    const val widthPixels = "widthPixels"
    const val scaledDensity = "scaledDensity"
    const val density = "density"
    const val xdpi = "xdpi"
    const val ydpi = "ydpi"
    const val densityDpi = "densityDpi"
    /**
     * Unlike the camelCase keys around it, this value is hyphenated and capitalized, and it does
     * not spell the constant's name.
     */
    const val klarnaInAppSdk = "Klarna-In-App-SDK"

    const val packageName = "packageName"
    const val variant = "variant"
    const val deprecated = "deprecated"
    const val payments = "payments"
    const val environment = "environment"
    const val paymentMethodCategories = "paymentMethodCategories"
    const val authToken = "authToken"
    /**
     * The value ends in an upper-case ID while the constant ends in Id, so typing the name as the
     * key would not match.
     */
    const val merchantAppId = "merchantAppID"
    const val url = "url"
    /**
     * Same case mismatch as above: the value ends in URL, the constant name in Url.
     */
    const val merchantReturnUrl = "merchantReturnURL"
    const val extraParams = "extraParams"
    const val fullscreenConfiguration = "fullscreenConfiguration"
    const val purchaseCountry = "purchaseCountry"
    const val webViewUrl = "webViewUrl"
    const val browserUrl = "browserUrl"

    const val webView = "webView"
    const val internalBrowser = "internalBrowser"
    const val externalApp = "externalApp"
    const val hideOnSuccess = "hideOnSuccess"
    const val hideOnFailure = "hideOnFailure"
    const val hideOnUrls = "hideOnUrls"
    const val invalidFields = "invalidFields"

    const val loadResponse = "loadResponse"
    const val reauthorizeResponse = "reauthorizeResponse"
    const val finalizeResponse = "finalizeResponse"
    const val errorResponse = "errorResponse"
    const val paymentsError = "paymentsError"

    const val theme = "theme"
    const val error = "error"
    const val receiverName = "receiverName"

    /**
     * These three values are shortened or reshaped. The names internalId, shortSessionId and
     * urlData map to the text iid, sid and the snake_case url_data.
     */
    const val internalId = "iid"
    const val shortSessionId = "sid"
    const val urlData = "url_data"

    const val animated = "animated"

    const val variate = "variate"

    const val mainUrl = "mainUrl"
    const val successUrl = "successUrl"
    const val failureUrl = "failureUrl"
    const val shouldScrollToTop = "shouldScrollToTop"

    const val webViewMessage = "webViewMessage"

    const val closeReason = "closeReason"

    const val merchant = "merchant"
    const val osm = "osm"
    const val html = "html"
    const val system = "system"

    const val integration = "integration"
    const val isFatal = "isFatal"
    const val type = "type"

    const val isPublic = "isPublic"

    const val initialHeight = "initialHeight"
    const val klarnaInitData = "klarnaInitData"

    const val actionType = "actionType"
    const val params = "params"
    const val showForm = "showForm"
    const val features = "features"
    const val featureset = "featureset"
    const val placement = "placement"
    const val background = "background"
    const val canScroll = "canScroll"
    const val canDismiss = "canDismiss"
    const val key = "key"
    const val timestamp = "timestamp"
    const val uri = "uri"
    const val blacklist = "blacklist"
    const val source = "source"
    /**
     * Kotlin identifiers cannot begin with a digit, so these two names spell out the leading 3
     * that their values start with.
     */
    const val threeDSecure = "3dSecure"
    const val threeDs = "3ds"
    const val merchantName = "merchantName"
    const val sessionDataString = "sessionDataString"
    const val initializeResponse = "initializeResponse"
    const val returnUrl = "returnUrl"
    /**
     * These four keys differ only in the middle word and the Staging or Production suffix. Since
     * all of them are plain strings, the compiler cannot catch a mix-up between them.
     */
    const val bridgeEndpointsAnalyticEndpointStaging = "bridgeEndpointsAnalyticEndpointStaging"
    const val bridgeEndpointsAnalyticEndpointProduction = "bridgeEndpointsAnalyticEndpointProduction"
    const val bridgeEndpointsDeviceInfoStaging = "bridgeEndpointsDeviceInfoStaging"
    const val bridgeEndpointsDeviceInfoProduction = "bridgeEndpointsDeviceInfoProduction"
    const val clientId = "clientId"
    const val endpoint = "endpoint"
    const val device = "device"
    const val deviceData = "deviceData"
    const val brand = "brand"
    const val buildNumber = "buildNumber"
    const val meta = "meta"
    const val oldState = "oldState"
    const val newState = "newState"
    const val paymentView = "paymentView"
    const val isAvailable = "isAvailable"
    const val sdkConfig = "sdkConfig"
    const val sdk = "sdk"
    /**
     * This key has different text from instanceId above, so the two are not interchangeable.
     */
    const val webViewInstanceId = "webViewInstanceId"
    const val merchantAppBuildNumber = "merchantAppBuildNumber"
    const val productOptions = "productOptions"
}
