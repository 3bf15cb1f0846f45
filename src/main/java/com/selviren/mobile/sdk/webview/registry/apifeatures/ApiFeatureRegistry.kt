/*
 * Keeps a single process-wide list of ApiFeature entries in the companion object, which stays
 * empty until setFeatures is called. Lookups match entries by name and version, or by name alone.
 * Updates change the matching entries in place, and card-scanning updates are dropped while
 * FeatureFlags reports card scanning as off. sendFeaturesResponse turns the whole list into JSON
 * and replies to the requesting message, and it logs and records an analytic event if that fails.
 */
package com.selviren.mobile.sdk.webview.registry.apifeatures

import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.logAnalyticEvent
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.common.utils.FeatureFlags
import com.selviren.mobile.sdk.core.util.JsonParser
import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * [ApiFeatureRegistry] is a registry that contains API features of the SDK.
 */
internal class ApiFeatureRegistry {

    companion object {

        /**
         * Current list of API features.
         */
        private var features: ArrayList<ApiFeature> = ArrayList()

        internal const val CARD_SCANNING = "card-scanning"
        internal const val THREE_DS_BROWSER = "3ds-browser"
        internal const val INTERNAL_BROWSER = "internal-browser"

        /**
         * A missing feature and a disabled feature both give false.
         */
        internal fun isFeatureEnabled(apiFeatureName: String, version: Int): Boolean {
            val feature = findFeature(apiFeatureName, version)
            return feature?.enabled ?: false
        }

        /**
         * With the defaults, internal-browser has version 1 enabled and version 2 disabled, so
         * this returns 1. After setFeatureEnabled(INTERNAL_BROWSER, true) it returns 2. A name
         * with no enabled entry gives null.
         */
        internal fun getHighestEnabledVersion(apiFeatureName: String): Int? {
            return features.filter {
                it.name == apiFeatureName && it.enabled
            }.maxByOrNull {
                it.version
            }?.version
        }

        /**
         * Only the first match is returned, so any later duplicate with the same name and version
         * is never read or updated.
         */
        internal fun findFeature(apiFeatureName: String, version: Int): ApiFeature? {
            return this.features.firstOrNull {
                (it.name == apiFeatureName) && (it.version == version)
            }
        }

        internal fun setFeatures(apiFeatures: ArrayList<ApiFeature> = getDefaultFeatures()) {
            // The list is copied but the ApiFeature objects are shared, so later in-place updates
            // are also seen by the caller's objects.
            features = ArrayList(apiFeatures)
        }

        internal fun sendFeaturesResponse(message: WebViewMessage, nativeFunctionsController: WebViewComponent) {
            try {
                // The reply goes back to message.sender with the same messageId so the requester
                // can match it, and "features" carries the current list as JSON.
                val response = WebViewMessage(
                    "getApiFeaturesResponse",
                    nativeFunctionsController.getSdkName(),
                    message.sender,
                    message.messageId,
                    mapOf("features" to JsonParser.toJson(features))
                )
                nativeFunctionsController.sendMessageToQueue(response)
            } catch (e: Throwable) {
                val errorMessage = "Failed to send getApiFeaturesResponse message, exception: {${e.message}}"
                logError(this, errorMessage)
                logAnalyticEvent(createEntry("failedToRespondToGetApiFeatures", errorMessage))
            }
        }

        internal fun updateFeature(apiFeature: ApiFeature) {
            // While the card-scanning flag is off, this update is ignored, so card-scanning keeps
            // its current state (false by default).
            if (apiFeature.name == CARD_SCANNING && !FeatureFlags.isCardScanningEnabled()) {
                return
            }

            // Only an existing name and version pair is changed; an unknown pair is ignored and
            // not added.
            findFeature(apiFeature.name, apiFeature.version)?.enabled = apiFeature.enabled
        }

        internal fun setFeatureEnabled(featureName: String, isEnabled: Boolean) {
            if (featureName == CARD_SCANNING && !FeatureFlags.isCardScanningEnabled()) {
                return
            }

            // Every version under the name changes; for internal-browser this sets both version 1
            // and version 2.
            getFeaturesByName(featureName).forEach {
                it.enabled = isEnabled
            }
        }

        internal fun getFeaturesByName(
            apiFeatureName: String
        ): List<ApiFeature> {
            return features.filter {
                it.name == apiFeatureName
            }
        }

        private fun getDefaultFeatures(): ArrayList<ApiFeature> {
            // This default is used when setFeatures is called with no argument.
            return arrayListOf(
                ApiFeature(
                    name = CARD_SCANNING,
                    version = 1,
                    enabled = false
                ),
                ApiFeature(
                    name = THREE_DS_BROWSER,
                    version = 1,
                    enabled = true
                ),
                ApiFeature(
                    name = INTERNAL_BROWSER,
                    version = 1,
                    enabled = true
                ),
                ApiFeature(
                    name = INTERNAL_BROWSER,
                    version = 2,
                    enabled = false
                )
            )
        }
    }
}
