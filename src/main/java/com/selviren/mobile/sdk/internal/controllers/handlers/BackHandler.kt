package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.WebViewMessages
import com.selviren.mobile.sdk.core.util.ComponentDelegate

/**
 * A page sends backButtonPressed back to the SDK when it has nothing to go back to: the separate
 * fullscreen it shows in, if any, is closed.
 */
internal class BackHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == WebViewMessages.BACK_BUTTON_PRESSED

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        webViewComponent.hasFullscreenView()
    }
}
