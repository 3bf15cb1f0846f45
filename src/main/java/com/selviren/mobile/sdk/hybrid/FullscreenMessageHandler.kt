package com.selviren.mobile.sdk.hybrid

import android.animation.ObjectAnimator
import com.selviren.mobile.sdk.api.OnCompletion
import com.selviren.mobile.sdk.api.hybrid.KlarnaHybridSDKCallback
import com.selviren.mobile.sdk.base.controller.NativeFunctionsController
import com.selviren.mobile.sdk.base.controller.handler.FullscreenBaseHandler
import com.selviren.mobile.sdk.base.log.Logger
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * Forwards fullscreen messages to the Merchant.
 */

internal class FullscreenMessageHandler(
    private val merchantEventListener: KlarnaHybridSDKCallback?
) : FullscreenBaseHandler() {

    /**
     * If the web view or listener is missing, the failure is only logged. sendCompletion is never
     * called, so the web side gets no reply.
     */
    override fun handleWillShowFullscreen(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            // Forwarding waits until the merchant invokes OnCompletion.
            merchantEventListener.willShowFullscreenContent(webView, OnCompletion {
                // The sender is recorded when fullscreen will show, and cleared again when it did
                // hide.
                nativeFunctionsController.setNativeConfig(sender = message.sender)
                nativeFunctionsController.sendNativeMessage(message)
                sendCompletion(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleDidShowFullscreen(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.didShowFullscreenContent(webView, OnCompletion {
                // Only the exact string "true" counts. A missing param or any other value means
                // false.
                val shouldScrollToTop: Boolean = message.params["shouldScrollToTop"]?.let {
                    it == "true"
                } ?: false

                val animateScrollToTop: Boolean = message.params["animated"]?.let {
                    it == "true"
                } ?: false

                // "animated" is ignored unless shouldScrollToTop is true.
                if (shouldScrollToTop) {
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
                            // Animates scrollY from its current value to 0 over 400 ms.
                            duration = 400
                            start()
                        }
                    } else {
                        // Scroll immediately to top
                        webView.scrollTo(webView.scrollX, 0)
                    }
                }

                // The animation runs on its own, so the message and completion may be sent before
                // the scroll ends.
                nativeFunctionsController.sendNativeMessage(message)
                sendCompletion(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleWillHideFullscreen(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.willHideFullscreenContent(webView, OnCompletion {
                nativeFunctionsController.sendNativeMessage(message)
                sendCompletion(true, message, nativeFunctionsController)
            })
        }
    }

    override fun handleDidHideFullscreen(message: WebViewMessage, nativeFunctionsController: NativeFunctionsController) {
        val webView = message.wrapper?.webView

        if (webView == null) {
            Logger.logError(this, "Web view source in this message was lost. This should be reported to the merchant.")
        } else if (merchantEventListener == null) {
            Logger.logError(this, "Merchant's listener was deallocated. This should be reported to the merchant.")
        } else {
            merchantEventListener.didHideFullscreenContent(webView, OnCompletion {
                // Clears the sender recorded by handleWillShowFullscreen.
                nativeFunctionsController.setNativeConfig(sender = null)
                nativeFunctionsController.sendNativeMessage(message = message)
                sendCompletion(true, message, nativeFunctionsController)
            })
        }
    }
}
