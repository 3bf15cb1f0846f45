/*
 * Gives AssetBase the settings for the wrapper page's metadata: a metadata parser, updaters built
 * on it, and the event and error name used when loading the stored copy. A single instance is kept
 * in the companion object, and KpWrapperManager takes it as its asset. Building the instance loads
 * the stored metadata.
 */
package com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper.component

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.asset.refresh.AssetBase
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.asset.update.KpWrapperPreconditionsUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetMetadataParser
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser

/**
 * Keeps the version of the stored payments wrapper page.
 */
internal class KpWrapperComponentManager private constructor() : AssetBase<AssetMetadata>() {

    companion object {

        private var instance: KpWrapperComponentManager? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): KpWrapperComponentManager = instance ?: KpWrapperComponentManager().also { instance = it }

        /**
         * The next getInstance builds a new instance and loads the stored metadata again.
         */
        internal fun clearInstance() {
            instance = null
        }
    }

    override var fetchStrategy: AssetKind = AssetKind.KpWrapperPrecondition

    override var loader: AssetParser<AssetMetadata> = AssetMetadataParser()

    /**
     * Uses loader and fetchStrategy, so they must keep being initialized above this line.
     */
    override var fetcher: AssetUpdater<AssetMetadata> = KpWrapperPreconditionsUpdater(loader, fetchStrategy)

    override var updater: DefaultAssetUpdater<AssetMetadata> =
        DefaultAssetUpdater(loader, fetchStrategy, ErrorMessages.FAILED_TO_READ_KP_WRAPPER_PRECONDITIONS_FILE)

    override val loadedPersistedEvent: AnalyticsEvents.Event =
        AnalyticsEvents.Event.LOADED_PERSISTED_KP_WRAPPER_PRECONDITION_SUCCESS

    override val persistedFailureName: String = ErrorMessages.FAILED_TO_LOAD_PERSISTED_KP_WRAPPER_PRECONDITION

    /**
     * Only loadConfig runs here; unlike KpWrapperManager, no refresh is started at construction.
     */
    init {
        loadConfig()
    }
}
