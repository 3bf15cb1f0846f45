/*
 * Answers a page's getApiFeatures message by handing it, with the web view component, to
 * ApiFeatureRegistry, which builds and sends the reply; other actions are left to other handlers.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry

/**
 * Answers "getApiFeatures" with the SDK's API features and whether each is enabled.
 */
internal class ApiFeaturesHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override fun canHandle(message: WebViewMessage): Boolean = message.action == GET_API_FEATURES

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // Nothing is added here; what the reply holds is decided by the registry.
        ApiFeatureRegistry.sendFeaturesResponse(message, webViewComponent)
    }

    private companion object {
        const val GET_API_FEATURES = "getApiFeatures"
    }
}
