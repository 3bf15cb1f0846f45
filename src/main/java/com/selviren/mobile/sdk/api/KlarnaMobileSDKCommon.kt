package com.selviren.mobile.sdk.api

import android.app.Application
import com.selviren.mobile.sdk.experiments.ExperimentsManager
import com.selviren.mobile.sdk.webview.registry.apifeatures.ApiFeatureRegistry

/**
 * State the whole SDK shares: the merchant's application. The views set it from their context;
 * a hybrid integration may set it before creating the SDK.
 */
object KlarnaMobileSDKCommon {

    /**
     * Setting it the first time also sets up the SDK's API features and experiments.
     */
    @JvmStatic
    @get:JvmName("application")
    var application: Application? = null
        set(value) {
            val first = field == null && value != null
            field = value
            if (first) {
                ApiFeatureRegistry.setFeatures()
                ExperimentsManager.init()
            }
        }

    @JvmStatic
    fun getApplication(): Application? = application
}
