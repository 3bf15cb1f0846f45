/*
 * Registers with a message queue under the name "Native" when it is built and sends an empty
 * handshake, then passes each incoming message to every registered handler that accepts it. Most
 * other methods forward to helpers that it owns and parents to itself: the fullscreen-moving
 * controller, browser and URI controllers, storage, and a web view registry and factory. Separate
 * fullscreen web views are built from the registry's context and tracked through the `fullscreen`
 * controller field, which closeFullscreen, showFullscreenWebView and loadHtmlSnippet create or
 * replace on demand. The queue and the web view state are held weakly, so each use checks for
 * null, and a missing queue is logged rather than thrown.
 */
package com.selviren.mobile.sdk.component2

import android.net.Uri
import android.view.ViewGroup
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.natives.browser.BrowserController
import com.selviren.mobile.sdk.core.natives.browser.UriController
import com.selviren.mobile.sdk.core.natives.storage.NativeStorage
import com.selviren.mobile.sdk.core.communication.CommunicationComponent
import com.selviren.mobile.sdk.core.communication.MessageQueueController
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.webview.KlarnaWebView
import com.selviren.mobile.sdk.core.webview.WebViewState
import com.selviren.mobile.sdk.core.webview.WebViewType
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.display.FullscreenMovingComponent
import com.selviren.mobile.sdk.display.PlacementConfig
import com.selviren.mobile.sdk.display.SeparateFullscreenController
import com.selviren.mobile.sdk.display.WebViewFactory
import com.selviren.mobile.sdk.core.log.Logger as Logger2
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.PlacementConfigPayload
import com.selviren.mobile.sdk.payload.ReturnUrlPayload
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL

internal class WebViewComponent(
    messageQueueController: WeakReference<MessageQueueController>,
    webViewStateController: WeakReference<WebViewState>
) : CommunicationComponent, SdkComponent {

    /**
     * Set unchecked by setReturnUrl, or only after the "://" check in validateAndSetReturnUrl.
     */
    private var returnUrl: String? = null
    /**
     * Captured by the web view factory when each fullscreen web view is built, so a callback set
     * later does not reach web views that already exist.
     */
    private var messageCallback: ((String?) -> Unit)? = null

    /**
     * Null until attachFullscreen runs; each new fullscreen web view replaces it with a controller
     * bound to that web view's registry id.
     */
    private var fullscreen: SeparateFullscreenController? = null
    /**
     * Weak, so this component does not keep the queue alive; once the queue is cleared, sends and
     * registration checks fall back to logging or to false.
     */
    private var messageQueueRef: WeakReference<MessageQueueController>
    private var webViewStateRef: WeakReference<WebViewState>
    private val parentComponentDelegate = ComponentDelegate<SdkComponent?>()
    override var parentComponent: SdkComponent? by parentComponentDelegate

    /**
     * Used both as the queue registration name and as the sender of the handshake.
     */
    private val sdkName = "Native"
    private val componentName = "Native"

    /**
     * Starts empty; its payment view and web view are attached to analytics entries, and
     * setPaymentViewState replaces it.
     */
    private var paymentViewState = PaymentComponents()

    /**
     * Kept in registration order, and duplicates are not filtered, so a handler added twice runs
     * twice per message.
     */
    private val messageHandlers: MutableList<MessageHandler>

    private val nativeController = FullscreenMovingComponent().apply { parentComponent = this@WebViewComponent }
    private val browserController = BrowserController(this).apply { parentComponent = this@WebViewComponent }
    private val uriController = UriController().apply { parentComponent = this@WebViewComponent }
    private val storage = NativeStorage()
    private val wrapperHolder = WebViewRegistry()
    private val webViewFactory = WebViewFactory().apply { parentComponent = this@WebViewComponent }


    init {
        messageHandlers = mutableListOf()
        messageQueueRef = messageQueueController
        webViewStateRef = webViewStateController

        // Both calls read messageQueueRef, which is assigned just above; if the queue is already
        // gone, each one logs a missingMessageQueueController entry instead.
        registerWithQueue()
        sendHandshake()
    }


    private fun registerWithQueue() {
        val queue = messageQueueRef.get()
        if (queue != null) {
            queue.register(this, sdkName)
        } else {
            Logger2.error(this, "Message queue shouldn't be null")
            logAnalytics(createEntry("missingMessageQueueController", "Message queue shouldn't be null").withPaymentView(paymentViewState.paymentView))
        }
    }

    private fun hasNativePermissions(): Boolean = nativeController.hasSourceFilter()

    private fun sendHandshake() {
        val params = mapOf<String, String>()
        sendMessageToQueue(WebViewMessage("handshake", sdkName, "", "", params))
    }

    fun openUrl(url: String) { wrapperHolder.loadUrl(url) }

    /**
     * Returns false when the queue has been cleared, even if the component was registered earlier.
     */
    fun isComponentRegistered(component: String): Boolean {
        val queue = messageQueueRef.get()
        return if (queue != null) queue.isRegistered(component)
        else false
    }

    fun getReturnUrl(): String? { return returnUrl }

    fun setReturnUrl(returnUrl: String?) { this.returnUrl = returnUrl }

    @Throws(MalformedURLException::class)
    fun validateAndSetReturnUrl(returnURL: String) {

        if (!returnURL.contains("://")) {
            logAnalytics(createEntry("invalidReturnUrl", "URL must contain \":\\\\\"").withPayload(ReturnUrlPayload.create(returnURL)))
            throw MalformedURLException("Invalid return url")
        }

        logAnalytics(fromEvent(AnalyticsEvents.Event.RETURN_URL_SET).withPayload(ReturnUrlPayload.create(returnURL)))
        returnUrl = returnURL
    }

    /**
     * The result comes from the controller's dismissIfShowing; it is false when no fullscreen
     * controller has been attached yet.
     */
    fun hasFullscreenView() = fullscreen?.dismissIfShowing() ?: false

    fun isBrowserReady() = browserController.isReady()

    fun hasMessageQueue() = messageQueueRef.get() != null

    /**
     * These four forward to nativeController methods whose names differ from the getters', so read
     * the called method to know the effect.
     */
    fun isFeatureEnabled() = nativeController.showFullscreen()
    fun isFeatureActive() = nativeController.restoreOverlay()
    fun isFeaturePending() = nativeController.addScreenshotToPaymentView()
    fun getFeatureState() = nativeController.dismissFullscreen()
    fun getNativeConfig() = nativeController.movingState
    fun getWebViewState() = webViewStateRef
    /**
     * Later wrapper creation and removal use the new state reference.
     */
    fun setWebViewState(state: WeakReference<WebViewState>) {
        this.webViewStateRef = state
    }
    fun getSdkName() = sdkName
    fun getStorageValue(key: String): String? = storage.get(key)

    fun getStorageValueOrDefault(key: String, defaultValue: String?): String? = storage.get(key, defaultValue)

    fun openUri(uri: Uri) {
        uriController.open(uri)
    }

    fun openUrlObject(url: URL) { wrapperHolder.loadUrl(url) }

    fun openWrapper(value: WebViewWrapper) { wrapperHolder.addOwnedWebView(value) }

    /**
     * Registers the wrapper as unowned; at least one unowned web view must exist before
     * showFullscreenWebView or showSeparateFullscreen will do anything.
     */
    fun unwrapAndClose(value: WebViewWrapper) { wrapperHolder.addUnownedWebView(value) }


    /**
     * Marks the wrapper as current in this component's own registry and swaps in a new controller;
     * the previous controller is simply dropped.
     */
    fun attachFullscreen(wrapper: WebViewWrapper, id: Int) {
        wrapperHolder.currentWebView = WeakReference(wrapper)
        fullscreen = SeparateFullscreenController(this, id).apply { parentComponent = this@WebViewComponent }
    }

    fun closeFullscreen(url: String) {
        val fs = fullscreen
        if (fs != null) {
            val webViewId = fs.webViewId
            // The lookup uses the shared registry instance, not wrapperHolder; if the id is
            // unknown, no new web view is made and the URL goes to the existing controller.
            val wrapper = WebViewRegistry.getInstance().getWrapper(webViewId)
            if (wrapper != null) {
                // Detach and destroy the current fullscreen web view, then open a fresh one
                wrapper.setDetached(true)
                // The web view is removed from the state and from the shared registry before it is
                // detached from its parent and destroyed, so neither keeps a destroyed view.
                wrapper.webView?.let { webViewStateRef.get()?.removeWrapper(it) }
                WebViewRegistry.getInstance().removeWrapper(webViewId)

                val webView = wrapper.webView
                (webView?.parent as? ViewGroup)?.removeView(webView)
                webView?.removeAllViews()
                webView?.destroy()

                showFullscreenWebView()
            }
        } else {
            // The page's first fullscreen url opens the first fullscreen web view
            showFullscreenWebView()
        }
        // Reads the field again rather than `fs`: showFullscreenWebView may have replaced the
        // controller, and the URL must go to the new one. Nothing is loaded when no controller
        // could be made.
        fullscreen?.loadUrl(url)
    }

    fun showFullscreenWebView() {
        // Without an unowned web view this only logs and returns, leaving `fullscreen` as it was.
        if (!wrapperHolder.hasUnownedWebViews()) {
            logAnalytics(createEntry("failedToShowSeparateFullscreen", "Missing parent web view to show separate fullscreen dialog from").withPaymentView(paymentViewState.paymentView))
            return
        } else {
            // Create a web view
            // Create a wrapper
            val ctx = wrapperHolder.context
            // A null context makes this a silent no-op.
            if (ctx != null) {
                val webView = KlarnaWebView(ctx, optionsController?.integration)
                // A cleared state reference, or a null wrapper, also ends here without creating a
                // controller.
                val wrapper = webViewStateRef.get()?.createWrapper(webView, WebViewType.FULLSCREEN)
                if (wrapper != null) {
                    webView.webViewClient = webViewFactory.createWebView(wrapper, ctx, messageCallback)

                    // The registry id goes to the new controller so closeFullscreen can later find
                    // and remove this wrapper.
                    val id = WebViewRegistry.getInstance().addWrapper(wrapper)
                    attachFullscreen(wrapper, id)
                }
            }
        }
    }


    /**
     * No-op while no fullscreen controller exists, as in updateFullscreenBounds below.
     */
    fun setFullscreenScale (scale: Float) {
        fullscreen?.setHeight(scale)
    }


    fun setNativeScale(value: Float) {
        nativeController.updateDialogHeight(value)
    }

    fun updateFullscreenBounds(left: Int, top: Int, right: Int, bottom: Int, animated: Boolean) {
        fullscreen?.scrollWebView(left, top, right, bottom, animated)
    }

    /**
     * nativeController receives the same components, so both see the same payment view and web
     * view.
     */
    fun setPaymentViewState(value: PaymentComponents) {
        paymentViewState = value
        nativeController.setComponents(value)
    }

    fun setMessageCallback(callback: (String?) -> Unit) {
        messageCallback = callback
    }

    fun closeBrowser() { browserController.close() }

    fun getBrowserUrl(): String? { return browserController.getUrl() }

    fun setBrowserUrl(url: String?) { browserController.setUrl(url) }

    fun loadHtmlSnippet(htmlSnippet: String, url: String) {
        // Creates the fullscreen web view lazily; if that fails, the HTML is not loaded.
        if (fullscreen == null) showFullscreenWebView()
        fullscreen?.loadHtml(htmlSnippet, url)
    }

    fun isSenderNative(message: WebViewMessage): Boolean {
        return nativeController.isSourceAllowed(message.sender)
    }

    fun sendNativeMessage(message: WebViewMessage? = null) {
        nativeController.advanceMovingState(message)
    }

    fun handleBrowserMessage(value: WebViewMessage) {
        browserController.handleBrowserMessage(value)
    }

    fun sendMessageToQueue(message: WebViewMessage) {
        val queue = messageQueueRef.get()
        if (queue != null) {
            queue.sendMessage(message, this)
        } else {
            Logger2.error(this, "Message queue shouldn't be null")
            // The undelivered message is attached to the analytics entry.
            logAnalytics(
                createEntry("missingMessageQueueController", "Message queue shouldn't be null")
                    .withPaymentView(paymentViewState.paymentView).withMessage(message)
            )
        }

    }

    fun addMessageHandler(delegate: MessageHandler) {
        messageHandlers.add(delegate)
        // Handlers that are also SdkComponents are parented to this component.
        if (delegate is SdkComponent) {
            delegate.parentComponent = this
        }
    }

    fun canHandleMessage(message: WebViewMessage): Boolean {
        // Consults only nativeController, not the registered message handlers.
        return nativeController.isValidMovingAction(message)
    }

    fun setSourceFilter(filter: String?) { nativeController.sourceFilter = filter }

    override fun getComponentName(): String {
        return componentName
    }

    /**
     * Every handler whose canHandle is true runs, not just the first; with two matching handlers
     * both run and true is returned, while with none an error and a failedToFindHandlerForAction
     * entry are logged and false is returned.
     */
    override fun handleMessage(message: WebViewMessage): Boolean {
        var messageHandled = false
        for (handler in messageHandlers) {
            if (handler.canHandle(message)) {
                handler.handleMessage(message, this)
                messageHandled = true
            }
        }
        if (!messageHandled) {
            Logger2.error(this, "Unhandled message with action ${message.action}")
            logAnalytics(createEntry("failedToFindHandlerForAction", "Unhandled message with action ${message.action}").withMessage(message))
        }
        return messageHandled
    }

    /**
     * Never creates a controller; it returns true only when a context, a controller and an unowned
     * web view exist and the controller is not already showing.
     */
    fun showSeparateFullscreen(fullscreenConfiguration: PlacementConfig): Boolean {
        if (!wrapperHolder.hasUnownedWebViews()) {
            logAnalytics(createEntry("failedToShowSeparateFullscreen", "Missing parent web view to show separate fullscreen dialog from").withPaymentView(paymentViewState.paymentView).withPayload(PlacementConfigPayload.create(fullscreenConfiguration)))
            return false
        }
        wrapperHolder.context?.let {
            // Whether or not native permissions are present, an already-showing controller is only
            // logged, and the show below is skipped.
            if (!hasNativePermissions()) {
                if (fullscreen?.isShowing() == true) {
                    logAnalytics(createEntry("tryingToShowSeparateFullscreenTwice", "Tried to show a separate fullscreen while another one is already showing").withPaymentView(paymentViewState.paymentView).withWebView(paymentViewState.webView))
                }
            } else if (fullscreen?.isShowing() == true) {
                logAnalytics(createEntry("tryingToShowSeparateFullscreenTwice", "Tried to show a separate fullscreen while another one is already showing").withPaymentView(paymentViewState.paymentView).withWebView(paymentViewState.webView))
            }
            // The lambda parameter shadows the field, `it` is the registry context, and `return
            // true` exits showSeparateFullscreen.
            fullscreen?.let { fullscreen -> if (!fullscreen.isShowing()) {

                fullscreen.show(it, fullscreenConfiguration)
                return true
            }
            }
        }
        // Reached when the context or controller is missing or the controller is already showing.
        return false
    }

    companion object {
        /**
         * Fixed list; getSupportedFeatures returns this same instance on every call.
         */
        private val SUPPORTED_FEATURES: List<String> = listOf("experiments", "api-features")
        fun getSupportedFeatures(): List<String> = SUPPORTED_FEATURES
    }
}
