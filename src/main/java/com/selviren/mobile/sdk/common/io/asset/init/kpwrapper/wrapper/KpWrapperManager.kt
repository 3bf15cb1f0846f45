/*
 * Supplies the wrapper page's settings to AssetRefresher: where to download it, a text parser, the
 * updaters built on that parser, and the analytics events and error names to report. The metadata
 * asset is the KpWrapperComponentManager singleton. A single instance lives in the companion
 * object, and building it runs loadConfig and then refresh. getWrapperPath resolves the page's
 * file and, if the file is missing, writes the in-memory payload to it.
 */
package com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.asset.refresh.AssetBase
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.asset.refresh.AssetRefresher
import com.selviren.mobile.sdk.asset.update.AppFileStore
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.asset.update.KpWrapperUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.common.io.asset.init.kpwrapper.wrapper.component.KpWrapperComponentManager
import com.selviren.mobile.sdk.common.util.build.BuildConfig
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.internal.io.asset.parser.TextAssetParser

/**
 * Keeps the payments wrapper page, which payment views load: the stored one is used at once and
 * a newer one is fetched in the background.
 */
internal class KpWrapperManager private constructor() : AssetRefresher<String>() {

    companion object {

        private var instance: KpWrapperManager? = null

        /**
         * Synchronized, so concurrent first calls build only one manager; building it also runs
         * the init block's loadConfig and refresh.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(): KpWrapperManager = instance ?: KpWrapperManager().also { instance = it }

        /**
         * After this, the next getInstance builds a fresh manager, which runs loadConfig and
         * refresh again.
         */
        internal fun clearInstance() {
            instance = null
        }

        /**
         * The path of the stored wrapper page, written from the bundled copy if only that exists;
         * null when there is no page yet.
         */
        fun getWrapperPath(): String? {
            // Calling this may be what first builds the manager.
            val manager = getInstance()
            // A null file from AppFileStore ends the call at once, before any write is attempted.
            val file = AppFileStore.getFile(manager.kind.fileName) ?: return null
            if (!file.exists()) {
                // When payload is null nothing is written, so the check below still returns null.
                manager.payload?.let { manager.fetcher.writeAsset(it) }
            }
            // Checked a second time because the write above may not have happened or may have
            // failed.
            return if (file.exists()) file.absolutePath else null
        }
    }

    override val url: String = BuildConfig.cdnUrl + "kp-wrapper/v1/kp-wrapper.html"

    override var fetchStrategy: AssetKind = AssetKind.KpWrapper

    override var loader: AssetParser<String> = TextAssetParser()

    /**
     * Property initializers run in declaration order, so loader and fetchStrategy must stay
     * declared above this line or they would be passed as null.
     */
    override var fetcher: AssetUpdater<String> = KpWrapperUpdater(loader, fetchStrategy)

    override var updater: DefaultAssetUpdater<String> =
        DefaultAssetUpdater(loader, fetchStrategy, ErrorMessages.FAILED_TO_READ_KP_WRAPPER_FILE)

    /**
     * Getting the singleton here builds KpWrapperComponentManager if needed, which runs its
     * loadConfig.
     */
    override var asset: AssetBase<AssetMetadata>? = KpWrapperComponentManager.getInstance()

    override val loadedPersistedEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.LOADED_PERSISTED_KP_WRAPPER_SUCCESS

    override val persistedFailureName: String = ErrorMessages.FAILED_TO_LOAD_PERSISTED_KP_WRAPPER

    override val failurePrefix: String = ErrorMessages.FAILED_TO_FETCH_KP_WRAPPER

    override val failureEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.FETCH_KP_WRAPPER_SUCCESS

    override val updateEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.UPDATE_KP_WRAPPER_SUCCESS

    /**
     * Declared after every property so that loadConfig and refresh see them initialized.
     */
    init {
        loadConfig()
        refresh()
    }
}
