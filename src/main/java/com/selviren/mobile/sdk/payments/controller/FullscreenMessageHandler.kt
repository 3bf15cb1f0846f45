/*
 * Routes fullscreen bridge messages and heightChanged from the web view to native handling.
 * canHandle accepts five action names and leaves any other name to FullscreenBaseHandler. dispatch
 * answers heightChanged directly. For other actions it runs the message-queue, sender and state
 * checks, then picks an on* hook from getNativeConfig(). Each on* hook calls its base version
 * first and then reports a Boolean from the WebViewComponent through handleResult. The
 * handleWill/DidShow/Hide methods wait for the merchant listener's OnCompletion before they send
 * the message back with sendNativeMessage and reply; the source filter is set when showing starts
 * and cleared when hiding ends.
 */
package com.selviren.mobile.sdk.payments.controller

import android.animation.ObjectAnimator
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event as AnalyticsEvent
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getHeight
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.display.FullscreenState
import com.selviren.mobile.sdk.internal.controllers.handlers.FullscreenBaseHandler
import com.selviren.mobile.sdk.core.log.Logger

/**
 * Handles the fullscreen bridge actions plus heightChanged. Fullscreen actions must pass the
 * message-queue, sender and state checks before they are dispatched by the current fullscreen
 * state.
 *
 * In the hybrid SDK it also forwards fullscreen messages to the Merchant.
 */
internal class FullscreenMessageHandler(
    private val merchantEventListener: KlarnaHybridSDKCallback? = null
) : FullscreenBaseHandler() {

    /**
     * Any of these five action names is accepted; other names go to the base class's own check, so
     * the accepted set includes at least these five.
     */
    override fun canHandle(message: WebViewMessage): Boolean {
        return when (message.action) {
            "fullscreenReplaceOverlay",
            "fullscreenRestoreWebView",
            "fullscreenReplaceWebView",
            "heightChanged",
            "fullscreenMoveWebView" -> true

            else -> super.canHandle(message)
        }
    }

    /**
     * Used when getNativeConfig() reports ReplacedWebView. The analytics event is logged only when
     * isFeatureEnabled() is true, but handleResult gets the value either way, so a false result
     * still produces a reply.
     */
    override fun onMovingStarted(
        message: WebViewMessage, nativeFunctionsController: WebViewComponent
    ) {
        super.onMovingStarted(message, nativeFunctionsController)
        val result = nativeFunctionsController.isFeatureEnabled()
        if (result) {
            logAnalytics(fromEvent(AnalyticsEvent.MOVING_FULLSCREEN_DIALOG_SHOWN).withMessage(message))
        }
        handleResult(result, message, nativeFunctionsController)
    }

    override fun onPresentingFullscreen(
        message: WebViewMessage, nativeFunctionsController: WebViewComponent
    ) {
        super.onPresentingFullscreen(message, nativeFunctionsController)
        val result = nativeFunctionsController.isFeatureActive()
        handleResult(result, message, nativeFunctionsController)
    }

    override fun onGone(
        message: WebViewMessage, nativeFunctionsController: WebViewComponent
    ) {
        super.onGone(message, nativeFunctionsController)
        val result = nativeFunctionsController.isFeaturePending()
        handleResult(result, message, nativeFunctionsController)
    }

    override fun onReplacedOverlay(
        message: WebViewMessage, nativeFunctionsController: WebViewComponent
    ) {
        super.onReplacedOverlay(message, nativeFunctionsController)
        // A null state counts as false, so handleResult always receives a non-null Boolean here.
        val result = nativeFunctionsController.getFeatureState() ?: false
        handleResult(result, message, nativeFunctionsController)
    }

    /**
     * heightChanged skips every check below. The other actions must pass three guards in this
     * order, and the first guard that fails replies false through handleResult and stops.
     */
    override fun dispatch(
        message: WebViewMessage,
        nativeFunctionsController: WebViewComponent
    ) {
        if (message.action == "heightChanged") {
            // Only a non-null height is applied: a height of 320 becomes setNativeScale(320f), and
            // when getHeight() yields null nothing is scaled. In both cases the method returns
            // without calling handleResult, so heightChanged gets no reply.
            message.params.getHeight()?.let { value ->
                nativeFunctionsController.setNativeScale(value.toFloat())
            }
            return
        }
        if (!nativeFunctionsController.hasMessageQueue()) {
            Logger.logError(this, "Missing message queue controller for fullscreen.")
            handleResult(false, message, nativeFunctionsController)
            return
        }

        if (!nativeFunctionsController.isSenderNative(message)) {
            val text = "MovingFullscreenDelegate handleMessage: checkFullscreenMessageSource failed"
            Logger.logWarning(this, text)
            handleResult(false, message, nativeFunctionsController)
            return
        }
        if (!nativeFunctionsController.canHandleMessage(message)) {
            val text = "MovingFullscreenDelegate handleMessage: checkFullscreenMessageState failed"
            Logger.logWarning(this, text)
            handleResult(false, message, nativeFunctionsController)
            return
        }

        // States other than these four reach the empty branch, where no hook runs and handleResult
        // is not called.
        when (nativeFunctionsController.getNativeConfig()) {
            FullscreenState.Gone -> onGone(message, nativeFunctionsController)
            FullscreenState.ReplacedWebView -> onMovingStarted(message, nativeFunctionsController)
            FullscreenState.PresentingFullscreen -> onPresentingFullscreen(message, nativeFunctionsController)
            FullscreenState.ReplacedOverlay -> onReplacedOverlay(message, nativeFunctionsController)
            else -> {}
        }
    }

    /**
     * If the web view or listener is missing, the failure is only logged. handleResult is never
     * called, so the web side gets no reply.
     */
    override fun handleWillShowFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            // The reply waits until the merchant invokes OnCompletion. Only then is the sender set
            // as the source filter, the message sent back and true reported. If OnCompletion is
            // never called, none of these happen.
            merchantEventListener.willShowFullscreenContent(webView, OnCompletion {
                nativeFunctionsController.setSourceFilter(message.sender)
                nativeFunctionsController.sendNativeMessage(message)
                handleResult(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleDidShowFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.didShowFullscreenContent(webView, OnCompletion {
                // Each flag is true only for the exact string "true". An absent key or any other
                // value, such as "1" or "TRUE", gives false.
                val shouldScrollToTop: Boolean = message.params["shouldScrollToTop"]?.let {
                    it == "true"
                } ?: false

                val animateScrollToTop: Boolean = message.params["animated"]?.let {
                    it == "true"
                } ?: false

                if (shouldScrollToTop) {
                    // The animated branch moves scrollY from its current value to 0 over 400 ms.
                    // The other branch keeps scrollX and jumps to 0 at once.
                    if (animateScrollToTop) {
                        // Create animator for scroll animation
                        ObjectAnimator.ofInt(
                            /* target = */
                            webView,
                            /* propertyName = */
                            "scrollY",
                            /* ...values = */
                            webView.scrollY,
                            0
                        ).apply {
                            duration = 400
                            start()
                        }
                    } else {
                        // Scroll immediately to top
                        webView.scrollTo(webView.scrollX, 0)
                    }
                }

                // The message is sent back and success is reported as soon as the scroll starts,
                // without waiting for an animated scroll to finish.
                nativeFunctionsController.sendNativeMessage(message)
                handleResult(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleWillHideFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        val webView = message.wrapper?.webView

        // As on the show path, a missing web view or listener is only logged and no reply is sent.
        // Unlike handleWillShowFullscreen, this path leaves the source filter unchanged.
        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.willHideFullscreenContent(webView, OnCompletion {
                nativeFunctionsController.sendNativeMessage(message)
                handleResult(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleDidHideFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.didHideFullscreenContent(webView, OnCompletion {
                // Passing null clears the filter that handleWillShowFullscreen set from
                // message.sender, before the message is sent back.
                nativeFunctionsController.setSourceFilter(null)
                nativeFunctionsController.sendNativeMessage(message = message)
                handleResult(true, message, nativeFunctionsController)
            })
        }
    }
}
