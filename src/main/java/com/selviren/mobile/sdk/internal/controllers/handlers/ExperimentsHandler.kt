/*
 * Takes setExperiments messages from a page and hands the experiments read from their params to
 * ExperimentsManager.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.BridgeExperiments
import com.selviren.mobile.sdk.core.communication.params.getExperiments
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.experiments.ExperimentsManager

/**
 * Applies the experiments a page sets ("setExperiments" with the JSON array "experiments").
 */
internal class ExperimentsHandler : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Only setExperiments is claimed; every other action goes to other handlers.
     */
    override fun canHandle(message: WebViewMessage): Boolean = message.action == BridgeExperiments.SET_EXPERIMENTS

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        // Parsing is done by the getExperiments extension on the params; no reply is sent to the
        // page.
        ExperimentsManager.applyExperiments(message.params.getExperiments())
    }
}
