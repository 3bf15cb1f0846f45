package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * Handles fullscreen messages. Two kinds reach it:
 * - a hybrid page's willShowFullscreen, didShowFullscreen, willHideFullscreen and
 *   didHideFullscreen, which ask the merchant to make room; here, with no merchant to ask, each is
 *   answered with failure;
 * - the moving fullscreen steps of a payment view, passed to [dispatch]; each step advances the
 *   moving state in its on... function, and subclasses do the step itself.
 * Every answer is the message's action + "Response" with "success".
 */
internal open class FullscreenBaseHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action in MERCHANT_ACTIONS

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        when (message.action) {
            WILL_SHOW_FULLSCREEN -> handleWillShowFullscreen(message, webViewComponent)
            DID_SHOW_FULLSCREEN -> handleDidShowFullscreen(message, webViewComponent)
            WILL_HIDE_FULLSCREEN -> handleWillHideFullscreen(message, webViewComponent)
            DID_HIDE_FULLSCREEN -> handleDidHideFullscreen(message, webViewComponent)
            else -> dispatch(message, webViewComponent)
        }
    }

    open fun handleWillShowFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        handleResult(false, message, nativeFunctionsController)
    }

    open fun handleDidShowFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        handleResult(false, message, nativeFunctionsController)
    }

    open fun handleWillHideFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        handleResult(false, message, nativeFunctionsController)
    }

    open fun handleDidHideFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        handleResult(false, message, nativeFunctionsController)
    }

    /**
     * A moving fullscreen step; there are none to do here.
     */
    open fun dispatch(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        handleResult(false, message, nativeFunctionsController)
    }

    open fun onGone(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        nativeFunctionsController.sendNativeMessage(message)
    }

    open fun onMovingStarted(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        nativeFunctionsController.sendNativeMessage(message)
    }

    open fun onPresentingFullscreen(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        nativeFunctionsController.sendNativeMessage(message)
    }

    open fun onReplacedOverlay(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        nativeFunctionsController.sendNativeMessage(message)
    }

    fun handleResult(result: Boolean, message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
        nativeFunctionsController.sendResponse(message, message.action + RESPONSE, mapOf(SUCCESS to result.toString()))
    }

    companion object {
        const val WILL_SHOW_FULLSCREEN = "willShowFullscreen"
        const val DID_SHOW_FULLSCREEN = "didShowFullscreen"
        const val WILL_HIDE_FULLSCREEN = "willHideFullscreen"
        const val DID_HIDE_FULLSCREEN = "didHideFullscreen"
        private val MERCHANT_ACTIONS = setOf(WILL_SHOW_FULLSCREEN, DID_SHOW_FULLSCREEN, WILL_HIDE_FULLSCREEN, DID_HIDE_FULLSCREEN)
        private const val RESPONSE = "Response"
        private const val SUCCESS = "success"
    }
}
