/*
 * Builds and owns the web view behind a payment view and wires it into the SDK's message routing.
 * Construction creates the config, analytics and permissions members with this controller as their
 * parent. It then attaches a PaymentMessageRouter to the web view, registers the handler
 * components, installs the web view and chrome clients, and loads the local wrapper page. Incoming
 * messages pass through handleMessage, which marks their action PENDING in an ActionStateTracker
 * before routing. Merchant callbacks are kept in a list that is guarded by synchronizing on that
 * list and mirrored into PaymentComponent.
 */
package com.selviren.mobile.sdk.payments.controller

import android.net.Uri
import android.preference.PreferenceManager
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import com.selviren.mobile.sdk.api.KlarnaEventListener
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getActionType
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.cardscan.PaymentWebChromeClient
import com.selviren.mobile.sdk.core.webview.cardscan.PaymentWebViewClient
import com.selviren.mobile.sdk.internal.PaymentMessageRouter
import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.base.analytics.AnalyticsManager
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event as AnalyticsEvent
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.bridge.TestAppConfig
import com.selviren.mobile.sdk.component2.ComponentOptions
import com.selviren.mobile.sdk.component2.PaymentComponents
import com.selviren.mobile.sdk.internal.controllers.handlers.ApiFeaturesHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.AppInfoHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.BackHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.CloseHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.EventListenerHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.ExperimentsHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.ExternalAppHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.HandshakeHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.InternalBrowserHandler
import com.selviren.mobile.sdk.internal.controllers.handlers.PaymentComponent
import com.selviren.mobile.sdk.internal.controllers.handlers.PersistenceHandler
import com.selviren.mobile.sdk.base.controller.permission.PermissionsController
import com.selviren.mobile.sdk.init.ComponentInitializer
import com.selviren.mobile.sdk.init.config.ConfigManager
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper.KpWrapperManager
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.common.util.build.BuildConfig
import com.selviren.mobile.sdk.core.OptionsData as OptionsFlags
import java.lang.ref.WeakReference

internal class PaymentViewController(
    val paymentView: PaymentViewAbstraction
) : SdkComponent {

    override val configManager: ConfigManager =
        ConfigManager.getInstance().also { it.parentComponent = this }

    override var analyticsManager: AnalyticsManager =
        AnalyticsManager(AnalyticsLogger.initialize()).also { it.parentComponent = this }

    /**
     * The flag passed in is true when paymentView is any PaymentViewAbstraction other than
     * KlarnaPaymentView.
     */
    override val optionsController: ComponentOptions =
        ComponentOptions(OptionsFlags(paymentView !is KlarnaPaymentView))

    override val permissionsController = PermissionsController().also { it.parentComponent = this }

    private val actionStateTracker = ActionStateTracker()

    private val messageRouter = PaymentMessageRouter(this)

    /**
     * Property initializers and the init block run in declaration order. messageRouter is
     * therefore built before webView, and both exist before init attaches the router to the web
     * view.
     */
    var webView: WebView =
        KlarnaWebView(paymentView.context, optionsController.integration)

    private val paymentComponent = PaymentComponent(this)

    private val appInfoHandler = AppInfoHandler()

    private val externalAppHandler = ExternalAppHandler()

    private val internalBrowserHandler = InternalBrowserHandler()

    private val handshakeHandler = HandshakeHandler()

    private val experimentsHandler = ExperimentsHandler()

    private val persistenceHandler = PersistenceHandler()

    private val apiFeaturesHandler = ApiFeaturesHandler()

    private val fullscreenHandler = FullscreenMessageHandler()

    private val backHandler = BackHandler()

    private val closeHandler = CloseHandler()

    private val eventListenerHandler = EventListenerHandler()

    /**
     * The list also serves as the lock for every read and write of it in this class. The same list
     * object is passed to PaymentComponents in init.
     */
    private val callbacks: MutableList<KlarnaPaymentViewCallback> by lazy { ArrayList<KlarnaPaymentViewCallback>() }

    var available: Boolean = true
        set(value) {
            // A change from false to true logs an extra entry before the value is stored, and any
            // real change logs PAYMENT_VIEW_AVAILABILITY_CHANGED; assigning the current value logs
            // nothing. For example, true to false logs one event, and a later false to true logs
            // two and still stores true.
            if (!field && value) {
                logAnalytics(createEntry("isAvailableCanNotBecomeTrueOnceBecomeFalse", "Once `isAvailable` becomes false, it will not become true again."))
            }
            if (field != value) {
                logAnalytics(
                    fromEvent(AnalyticsEvent.PAYMENT_VIEW_AVAILABILITY_CHANGED).withPaymentView(
                        paymentView
                    )
                )
            }
            field = value
        }

    /**
     * Both clients are assigned in init, after the router has been attached and given its
     * components, because PaymentWebViewClient is built from messageRouter.
     */
    private var webViewClient: PaymentWebViewClient

    private var webChromeClient: PaymentWebChromeClient

    init {
        try {
            // When the application context is absent, the NullPointerException thrown here is
            // caught just below and only logged. ComponentInitializer is skipped and construction
            // carries on.
            val applicationContext = KlarnaMobileSDKCommon.application?.applicationContext
            if (applicationContext != null) {
                ComponentInitializer.attachParentComponent(this)
            } else {
                throw NullPointerException("Failed to retrieve application context")
            }
        } catch (malformedException: Throwable) {
            val errorMessage = "Failed to initialize assets, error: ${malformedException.message}"
            Logger.logError(this, errorMessage)
        }
        logAnalytics(
            fromEvent(AnalyticsEvent.PAYMENTS_CONTROLLER_INIT).withPaymentView(paymentView)
                .withWebView(webView)
        )

        // The router is attached and given its components before the clients are created.
        // initializeWebView runs last because it installs those clients on the web view.
        messageRouter.attach(webView, paymentView.category)

        messageRouter.addComponent(PaymentComponents(WeakReference(paymentView), WeakReference(webView), callbacks))
        registerComponents()

        webViewClient = PaymentWebViewClient(messageRouter, paymentView)
        webViewClient.parentComponent = this
        webChromeClient = PaymentWebChromeClient(this, paymentView)
        initializeWebView()
    }

    /**
     * Always reports no parent and ignores assignments, while the members above set this
     * controller as their parent.
     */
    override var parentComponent: SdkComponent?
        get() = null
        set(value) {}

    /**
     * Declared after the init block, so its false is assigned only once init has finished.
     */
    var loaded: Boolean = false

    fun hasCallbacks(): Boolean = synchronized(callbacks) {
        callbacks.isNotEmpty()
    }

    fun isReady(): Boolean = available

    fun isWaiting(): Boolean = loaded

    fun registerMessageListener(messageListener: (message: String) -> Unit) {
        webViewClient.setMessageCallback(messageListener)
        messageRouter.setMessageCallback(messageListener)
    }

    fun notifyError(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError) {
        // Callbacks are copied under the lock and called outside it, so a callback can add or
        // remove callbacks without affecting this loop.
        for (callback in synchronized(callbacks) { callbacks.toList() }) {
            callback.onErrorOccurred(view, error)
        }
    }

    fun addCallback(callback: KlarnaPaymentViewCallback) {
        synchronized(callbacks) {
            paymentComponent.addCallback(callback)
            // PaymentComponent is told about every call, duplicates included. Only the local list
            // skips a callback that is already present by equals.
            if (!callbacks.contains(callback)) {
                callbacks.add(callback)
            }
        }
    }

    fun removeCallback(callback: KlarnaPaymentViewCallback) {
        synchronized(callbacks) {
            paymentComponent.removeCallback(callback)
            callbacks.remove(callback)
        }
    }

    fun addEventListener(listener: KlarnaEventListener) {
        eventListenerHandler.addEventListener(listener)
    }

    fun removeEventListener(listener: KlarnaEventListener) {
        eventListenerHandler.removeEventListener(listener)
    }

    fun handleMessage(message: WebViewMessage) {
        // The action is marked PENDING before routing. If it is already PENDING, the tracker logs
        // a warning and an analytics event and leaves the state unchanged. A message without an
        // action type is routed with no state change.
        message.params.getActionType()?.let { action -> updateActionState(action, ActionState.PENDING) }
        messageRouter.route(message)
    }

    /**
     * lazy{}.value creates a new empty map on every call, which is then filled from the default
     * shared preferences for each TestAppConfig.testConfig entry. The use-new-api key is copied as
     * "true" or "false" only if it is stored at all. Other keys are copied only if their string is
     * non-blank, so a stored "  " or a missing key is skipped.
     */
    private fun collectPreferenceOverrides(): HashMap<String, String> =
        lazy { HashMap<String, String>() }.value.also { overridesCache ->
            val preferencesContainer = PreferenceManager.getDefaultSharedPreferences(paymentView.context)
            TestAppConfig.testConfig.forEach { (storageKey, preferenceKey) ->
                if (storageKey == "klarna_test_app_use_new_api") {
                    if (preferencesContainer.contains(storageKey)) {
                        preferencesContainer.getBoolean(storageKey, false).toString().also { enabled ->
                            overridesCache[preferenceKey] = enabled
                        }
                    }
                } else {
                    preferencesContainer.getString(storageKey, null)
                        ?.takeIf { preferenceCache -> preferenceCache.isNotBlank() }
                        ?.also { preferenceCache ->
                            overridesCache[preferenceKey] = preferenceCache
                        }
                }
            }
        }

    private fun initializeWebView() {
        val parent = webView.parent
        // Setup runs only when the web view has no parent, so a web view already placed in a
        // layout is neither reconfigured nor added a second time.
        if (parent == null) {
            webView.webViewClient = webViewClient
            webView.webChromeClient = webChromeClient
            // The web view starts invisible, and nothing in this class makes it visible.
            webView.visibility = View.INVISIBLE
            paymentView.addView(webView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
            // If the wrapper path is null, the web view stays empty and only an error is logged.
            KpWrapperManager.getWrapperPath()?.let { wrapperPath ->
                val builder = Uri.parse("file://$wrapperPath").buildUpon()
                if (!BuildConfig.isRelease()) {
                    builder.appendQueryParameter("mockkp", "true")
                    builder.appendQueryParameter("storeall", "true")
                    builder.appendQueryParameter("loglevel", "0")
                }
                try {
                    webView.settings.allowFileAccess = true
                    webView.loadUrl(builder.build().toString())
                } catch (exceptionError: Throwable) {
                    val text = "Failed to load url, exception: ${exceptionError.message}"
                    Logger.logError(this, text)
                }
            } ?: Logger.logError(this, "Failed to get wrapper path, unable to initialize Klarna Payments. This is a fatal error.")
        }
    }

    fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    /**
     * These handlers join the PaymentComponents wrapper added in init. Each one is a single
     * instance created with the controller.
     */
    private fun registerComponents() {
        messageRouter.addComponent(paymentComponent)
        messageRouter.addComponent(externalAppHandler)
        messageRouter.addComponent(internalBrowserHandler)
        messageRouter.addComponent(appInfoHandler)
        messageRouter.addComponent(experimentsHandler)
        messageRouter.addComponent(handshakeHandler)
        messageRouter.addComponent(persistenceHandler)
        messageRouter.addComponent(apiFeaturesHandler)
        messageRouter.addComponent(fullscreenHandler)
        messageRouter.addComponent(backHandler)
        messageRouter.addComponent(closeHandler)
        messageRouter.addComponent(eventListenerHandler)
    }

    fun updateActionState(
        action: BridgeAction?,
        state: ActionState
    ) {
        // A null action is ignored; otherwise the tracker decides whether the new state is stored.
        action?.let { actionState ->
            actionStateTracker.updateState(actionState, state)
        }
    }

}
