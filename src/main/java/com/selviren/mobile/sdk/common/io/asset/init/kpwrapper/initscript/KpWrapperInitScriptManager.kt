/*
 * Holds the init script as a lazily created singleton built on AssetRefresher. It ties together
 * the script's text asset, its stored copy and its separate version asset. Creating the instance
 * reads the stored or bundled script and then calls refresh. BridgeController.start reads its data
 * to inject into web views.
 */
package com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.asset.refresh.AssetBase
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.asset.refresh.AssetRefresher
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.asset.update.InitScriptUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.initscript.component.KpWrapperInitScriptComponentManager
import com.selviren.mobile.sdk.common.util.build.BuildConfig
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.toUrl
import com.selviren.mobile.sdk.init.config.ConfigManager
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.internal.io.asset.parser.TextAssetParser

/**
 * Keeps the init script, which sets up a page's side of the SDK's bridge. It is fetched from the
 * url the configuration names, or from the SDK's default.
 */
internal class KpWrapperInitScriptManager private constructor() : AssetRefresher<String>() {

    companion object {

        /**
         * Created on the first getInstance call and kept until clearInstance drops it. The next
         * call after that builds a fresh instance, which loads and refreshes again.
         */
        private var instance: KpWrapperInitScriptManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): KpWrapperInitScriptManager = instance ?: KpWrapperInitScriptManager().also { instance = it }

        internal fun clearInstance() {
            instance = null
        }
    }

    /**
     * Worked out on each read. It is the configured initScriptUrl when the configuration is loaded
     * and names one. Otherwise it is the SDK's cdnUrl with "init-script/v1/init-script.js"
     * appended.
     */
    override val url: String
        get() = ConfigManager.getInstance().loadConfig()?.configuration?.klarnaSdk?.initialization?.initScriptUrl?.toUrl()?.toString()
            ?: BuildConfig.cdnUrl + "init-script/v1/init-script.js"

    override var fetchStrategy: AssetKind = AssetKind.InitScript

    override var loader: AssetParser<String> = TextAssetParser()

    /**
     * Must stay declared after loader and fetchStrategy, because it uses them. Property
     * initializers run in declaration order, so moving it above them would pass uninitialized
     * values.
     */
    override var fetcher: AssetUpdater<String> = InitScriptUpdater(loader, fetchStrategy)

    /**
     * Uses the same parser and kind as fetcher, so the stored file is read back as the same kind
     * of text that is written to it.
     */
    override var updater: DefaultAssetUpdater<String> =
        DefaultAssetUpdater(loader, fetchStrategy, ErrorMessages.FAILED_TO_READ_INIT_SCRIPT_FILE)

    /**
     * Links the script to its version asset, the KpWrapperInitScriptComponentManager singleton,
     * which is created here if it doesn't exist yet.
     */
    override var asset: AssetBase<AssetMetadata>? = KpWrapperInitScriptComponentManager.getInstance()

    override val loadedPersistedEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.LOADED_PERSISTED_INIT_SCRIPT_SUCCESS

    override val persistedFailureName: String = ErrorMessages.FAILED_TO_LOAD_PERSISTED_INIT_SCRIPT

    override val failurePrefix: String = ErrorMessages.FAILED_TO_FETCH_INIT_SCRIPT

    override val failureEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.FETCH_INIT_SCRIPT_SUCCESS

    override val updateEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.UPDATE_INIT_SCRIPT_SUCCESS

    /**
     * Runs after every property above is set. loadConfig reads the stored or bundled script
     * through updater via AssetBase.payload, and it reports a read failure instead of throwing.
     * refresh is called only after that read.
     */
    init {
        loadConfig()
        refresh()
    }
}
