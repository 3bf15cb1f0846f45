/*
 * Sets up a hybrid-mode SDK component. Construction creates its config, analytics and options
 * objects with itself as parent, tries to attach asset initialization, registers a fixed set of
 * message handlers with a BridgeController, and then sets the return URL. Callers then attach a
 * WebView, which also starts the bridge, and may add event listeners, set a URL-change callback or
 * check URLs against the configured blacklist. It acts as the root: its parent is always null, so
 * any child using the SdkComponent defaults resolves its analytics, options and config through
 * this component and gets a null permissions controller.
 */
package com.selviren.mobile.sdk.hybrid

import android.webkit.WebView
import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDK
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback
import com.selviren.mobile.sdk.base.BridgeController
import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.ComponentOptions as OptionsController
import com.selviren.mobile.sdk.base.controller.handler.AnalyticsHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.AppInfoHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.BackHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.CloseHandler
import com.selviren.mobile.sdk.base.controller.handler.DefaultMessageHandler
import com.selviren.mobile.sdk.base.controller.handler.ErrorHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.EventListenerHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.FullscreenBaseHandler
import com.selviren.mobile.sdk.base.controller.handler.PageFinishedHandler
import com.selviren.mobile.sdk.base.controller.handler.PageLoadHandler
import com.selviren.mobile.sdk.base.controller.handler.PermissionHandler
import com.selviren.mobile.sdk.base.controller.handler.RedirectHandler
import com.selviren.mobile.sdk.base.controller.permission.PermissionsController
import com.selviren.mobile.sdk.init.ComponentInitializer as AssetsInitializer
import com.selviren.mobile.sdk.init.config.ConfigManager
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.OptionsData as HybridModeFlag
import com.selviren.mobile.sdk.bridge.HybridSDKAbstraction
import com.selviren.mobile.sdk.payments.controller.FullscreenMessageHandler
import java.lang.ref.WeakReference
import java.net.MalformedURLException

/**
 * The Hybrid SDK component
 */
internal class HybridSdkComponent(
    hybridSDK: HybridSDKAbstraction,
    returnURL: String,
    eventListener: WeakReference<KlarnaHybridSDKCallback>
) : SdkComponent {

    /**
     * The instance returned by getInstance gets this component as its parent, so that instance's
     * own parent-based lookups resolve here.
     */
    override val configManager: ConfigManager = ConfigManager.getInstance().apply { parentComponent = this@HybridSdkComponent }

    /**
     * Built around the logger returned by AnalyticsLogger.initialize; children whose parent is
     * this component get this manager from the inherited getter and log through it.
     */
    override var analyticsManager: AnalyticsManager = AnalyticsManager(AnalyticsLogger.initialize()).apply {
        parentComponent = this@HybridSdkComponent
    }
    /**
     * The flag is false only when hybridSDK is a KlarnaHybridSDK; any other HybridSDKAbstraction
     * implementation gives true.
     */
    override val optionsController: OptionsController =
        OptionsController(HybridModeFlag(hybridSDK !is KlarnaHybridSDK))

    /**
     * Bridge Controller that handles the bridge communication
     */
    private var bridgeController: BridgeController = BridgeController(this)

    /**
     * Matches urls against the configured blacklist
     */
    private val urlBlacklistMatcher = UrlBlacklistMatcher()

    /**
     * Weak reference to the Merchant's event listener
     */
    private var merchantListenerRef: WeakReference<KlarnaHybridSDKCallback> = eventListener

    private var defaultMessageHandler = DefaultMessageHandler()

    /**
     * Forwards fullscreen messages to the merchant's callback
     */
    private var merchantMessageHandler: FullscreenMessageHandler? = null

    private var appInfoHandler = AppInfoHandler()

    private var pageLoadHandler = PageLoadHandler()
    private var pageFinishedHandler = PageFinishedHandler()

    private var errorHandler = ErrorHandler()

    private var permissionHandler = PermissionHandler()

    private var analyticsHandler = AnalyticsHandler()

    private var redirectHandler = RedirectHandler()

    /**
     * Registered instead of [merchantMessageHandler] when the merchant's callback is already gone
     */
    private var unsupportedHandler = FullscreenBaseHandler()

    private var backHandler = BackHandler()
    private var closeHandler = CloseHandler()

    private var eventListenerHandler = EventListenerHandler()

    /**
     * A getter rather than a stored value, so the version is read from BridgeController on each
     * access.
     */
    companion object {
        /**
         * The SDK version reported by [BridgeController].
         */
        internal val sdkVersion: String
            get() = BridgeController.getSdkVersion()
    }

    init {
        // A missing application or context is turned into an exception so that asset attachment is
        // skipped; any throwable from either step is only logged, and construction goes on to
        // register handlers.
        try {
            KlarnaMobileSDKCommon.getApplication()?.applicationContext ?: run {
                throw NullPointerException("Failed to retrieve application context")
            }
            AssetsInitializer.attachParentComponent(this)
        } catch (error: Throwable) {
            Logger.logError(this, "Failed to initialize assets, error: ${error.message}")
        }

        bridgeController.addMessageHandler(defaultMessageHandler)

        // Exactly one fullscreen handler is registered, chosen once from the weak reference's
        // state at construction: the merchant-forwarding handler if the callback is still
        // reachable, otherwise the base handler. A callback collected later does not change this
        // choice.
        val callback = eventListener.get()
        if (callback == null) {
            bridgeController.addMessageHandler(unsupportedHandler)
        } else {
            merchantMessageHandler = FullscreenMessageHandler(callback)
            // The non-null assertion holds because the property was assigned on the line above
            // within the same init block.
            bridgeController.addMessageHandler(merchantMessageHandler!!)
        }
        bridgeController.addMessageHandler(pageLoadHandler)
        bridgeController.addMessageHandler(pageFinishedHandler)
        bridgeController.addMessageHandler(appInfoHandler)
        bridgeController.addMessageHandler(permissionHandler)
        bridgeController.addMessageHandler(errorHandler)
        bridgeController.addMessageHandler(analyticsHandler)
        bridgeController.addMessageHandler(redirectHandler)
        bridgeController.addMessageHandler(backHandler)
        bridgeController.addMessageHandler(closeHandler)
        bridgeController.addMessageHandler(eventListenerHandler)

        // A malformed return URL is only logged, so the component is still created and handlers
        // stay registered.
        try {
            bridgeController.setReturnUrl(returnURL)
        } catch (exception: MalformedURLException) {
            Logger.logError(this, "Failed to set return url")
        }
    }

    fun detachWebView(webView: WebView) {
        bridgeController.detachWebView(webView)
    }

    fun addEventListener(eventListener: KlarnaEventListener) {
        eventListenerHandler.addEventListener(eventListener)
    }

    fun removeEventListener(eventListener: KlarnaEventListener) {
        eventListenerHandler.removeEventListener(eventListener)
    }

    /**
     * start is called after the WebView is attached, and every call to this method calls start
     * again.
     */
    fun attachWebView(webView: WebView) {
        bridgeController.attachWebView(webView)
        bridgeController.start()
    }

    /**
     * The config is loaded on every call. If the config or any step down to blacklistUrls is null,
     * the matcher returns false and the URL is allowed. For example, with no config loaded this
     * method returns true for any URL.
     */
    fun isUrlAllowed(url: String): Boolean {
        val config = configManager.loadConfig()
        val blacklist = config?.configuration?.klarnaSdk?.blacklistUrls
        return !urlBlacklistMatcher.matchesAnyPattern(url, blacklist)
    }

    /**
     * Assigns the callback directly to the bridge controller's property, replacing whatever
     * callback was set there before.
     */
    fun setUrlChangeCallback(urlChangeCallback: (String) -> Unit) {
        bridgeController.urlChangeCallback = urlChangeCallback
    }

    /**
     * This component is always the root, so it has no parent
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * The root has no permissions controller, so children that fall back to their parent also get
     * null.
     */
    override val permissionsController: PermissionsController?
        get() = null
}
