package com.selviren.mobile.sdk.init.preconditions

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultConfigPreconditionsUpdater
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetMetadataParser
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.asset.refresh.AssetBase
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.asset.update.ConfigPreconditionsUpdater

/**
 * Class responsible for the preconditions of the advanced configuration object.
 *
 */
internal class ConfigPreconditionManager private constructor() :
    AssetBase<AssetMetadata>() {

    /**
     * The shared instance of the ConfigPreconditionManager.
     */
    companion object {

        /**
         * There is one shared instance. ConfigManager takes it as its asset when built, so it
         * exists and has loaded before the config is loaded.
         */
        private var instance: ConfigPreconditionManager? = null

        /**
         * Lazily initialize and get the instance for ConfigPreconditionManager
         */
        @JvmStatic
        fun getInstance(): ConfigPreconditionManager {
            // This read is unlocked. Creation is serialized in createInstance(), which re-checks
            // for null.
            val _instance = instance ?: run {
                createInstance()
                instance!!
            }
            return _instance
        }

        @Synchronized
        private fun createInstance() {
            if (instance == null) {
                instance = ConfigPreconditionManager()
            }
        }

        /**
         * Kill the instance.
         */
        internal fun clearInstance() {
            // A cleared instance stays referenced by any ConfigManager already built. Clear both
            // together, as resetManagers() does.
            instance = null
        }
    }

    /**
     * The strategy for fetching the asset.
     */
    override var fetchStrategy: AssetKind = AssetKind.Precondition

    /**
     * The asset loader.
     */
    override var loader: AssetParser<AssetMetadata> = AssetMetadataParser()

    /**
     * The asset fetcher.
     */
    override var fetcher: AssetUpdater<AssetMetadata> =
        ConfigPreconditionsUpdater(loader, fetchStrategy)

    /**
     * The asset updater.
     */
    override var updater: DefaultAssetUpdater<AssetMetadata> =
        DefaultConfigPreconditionsUpdater(loader, fetchStrategy)

    /**
     * When loading persisted precondition succeeds
     */
    override val loadedPersistedEvent: AnalyticsEvents.Event =
        AnalyticsEvents.Event.LOADED_PERSISTED_CONFIG_PRECONDITION_SUCCESS

    /**
     * When loading persisted precondition fails
     */
    override val persistedFailureName: String = "failedToLoadPersistedConfigPrecondition"

    /**
     * Only persisted metadata is loaded here. Unlike ConfigManager, construction does not call
     * refresh().
     */
    init {
        loadConfig()
    }
}
