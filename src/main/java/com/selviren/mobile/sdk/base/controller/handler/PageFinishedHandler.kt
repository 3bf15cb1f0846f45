/*
 * Answers a page's fullscreenShow message by building a PlacementConfig from its params and asking
 * the WebViewComponent to show its separate fullscreen with it. The result is sent back to the
 * same message as fullscreenShowResponse, so the page learns whether the fullscreen appeared.
 */
package com.selviren.mobile.sdk.base.controller.handler

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.communication.params.getAnimated
import com.selviren.mobile.sdk.core.communication.params.getBackground
import com.selviren.mobile.sdk.core.communication.params.getCanDismiss
import com.selviren.mobile.sdk.core.communication.params.getInitialHeight
import com.selviren.mobile.sdk.core.communication.params.getPlacement
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.display.OverlayPosition
import com.selviren.mobile.sdk.display.PlacementConfig
import com.selviren.mobile.sdk.internal.controllers.handlers.sendResponse

/**
 * Shows the separate fullscreen once its page has finished loading (fullscreenShow with
 * "placement", "initialHeight", "background", "canDismiss" and "animated"), answering whether it
 * is shown.
 */
internal class PageFinishedHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == WebViewMessages.FULLSCREEN_SHOW

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        val params = message.params
        // Only the placement gets a default here: without one, the overlay takes
        // OverlayPosition.Full. The other four params pass through exactly as their getters return
        // them.
        val config = PlacementConfig(
            params.getPlacement() ?: OverlayPosition.Full.value,
            params.getInitialHeight(),
            params.getBackground(),
            params.getCanDismiss(),
            params.getAnimated()
        )
        // The show call must finish before the response is built, because its Boolean result is
        // what the page receives.
        val shown = webViewComponent.showSeparateFullscreen(config)
        // The result is sent as the string "true" or "false" under "success".
        webViewComponent.sendResponse(message, WebViewMessages.FULLSCREEN_SHOW_RESPONSE, mapOf("success" to shown.toString()))
    }
}
