package com.selviren.mobile.sdk.payments.controller

import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.params.getHeight
import com.selviren.mobile.sdk.internal.analytics.events.AnalyticsEvent
import com.selviren.mobile.sdk.internal.analytics.helpers.fromEvent
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.display.FullscreenState
import com.selviren.mobile.sdk.internal.controllers.handlers.FullscreenBaseHandler
import com.selviren.mobile.sdk.internal.logging.Logger

/**
 * Handles the fullscreen bridge actions plus heightChanged. Fullscreen actions must pass the
 * message-queue, sender and state checks before they are dispatched by the current fullscreen
 * state.
 */
internal class FullscreenMessageHandler : FullscreenBaseHandler() {

    override fun canHandle(message: WebViewMessage): Boolean {
        return when (message.action) {
            "fullscreenReplaceOverlay",
            "fullscreenRestoreWebView",
            "fullscreenReplaceWebView",
            "heightChanged",
            "fullscreenMoveWebView" -> true

            else -> false
        }
    }

    override fun onMovingStarted(
        message: WebViewMessage, nativeFunctionsController: WebViewComponent
    ) {
        // The base handling runs first, and the result is reported after it.
        super.onMovingStarted(message, nativeFunctionsController)
        // Only the moving case logs the dialog-shown event, and only when the feature check
        // passes.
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
        // A null feature state counts as false.
        val result = nativeFunctionsController.getFeatureState() ?: false
        handleResult(result, message, nativeFunctionsController)
    }

    override fun dispatch(
        message: WebViewMessage,
        nativeFunctionsController: WebViewComponent
    ) {
        // heightChanged skips all the checks below. If the message has no readable height, it is
        // dropped and no result is sent.
        if (message.action == "heightChanged") {
            getHeight(message.params)?.let { value ->
                nativeFunctionsController.setNativeScale(value.toFloat())
            }
            return
        }
        // When a check fails, handleResult is called with false and dispatch stops. Later checks
        // do not run.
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

        // The branch follows the native config, not message.action. Any other state ends without a
        // call to handleResult.
        when (nativeFunctionsController.getNativeConfig()) {
            FullscreenState.Gone -> onGone(message, nativeFunctionsController)
            FullscreenState.ReplacedWebView -> onMovingStarted(message, nativeFunctionsController)
            FullscreenState.PresentingFullscreen -> onPresentingFullscreen(message, nativeFunctionsController)
            FullscreenState.ReplacedOverlay -> onReplacedOverlay(message, nativeFunctionsController)
            else -> {}
        }
    }

}
