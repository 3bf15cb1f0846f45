package com.selviren.mobile.sdk.core.webview.cardscan

import android.webkit.WebResourceResponse
import com.selviren.mobile.sdk.common.utils.FeatureFlags
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry
import org.json.JSONObject

/**
 * Answers a page's card scan requests: a card number request with no scanned card, and whether
 * card scanning is enabled, which needs the feature flag, the card scanning API feature and
 * [canScanCards]. Each answer is also told to [answerCallback], as JSON.
 */
internal abstract class AnsweringCardScanWebViewClient : CardScanWebViewClient() {

    protected var answerCallback: ((String) -> Unit)? = null

    protected open fun canScanCards(): Boolean = true

    override fun getCardScanNumberResponse(id: String?): WebResourceResponse? =
        createCardScanResponse(id, null).also { answerCallback?.invoke(JSONObject().put("id", id).put("cardScan", JSONObject.NULL).toString()) }

    override fun getCardScanEnabledResponse(id: String?): WebResourceResponse? {
        val enabled = FeatureFlags.isCardScanningEnabled() &&
            ApiFeatureRegistry.isFeatureEnabled(ApiFeatureRegistry.CARD_SCANNING, 1) &&
            canScanCards()
        return createCardScanEnabledResponse(id, enabled).also { answerCallback?.invoke(JSONObject().put("id", id).put("cardScanEnabled", enabled).toString()) }
    }
}
