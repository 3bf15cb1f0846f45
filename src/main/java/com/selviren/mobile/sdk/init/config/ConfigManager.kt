/*
 * Keeps one process-wide refresher for the ConfigFile asset, created lazily by getInstance and
 * discarded by clearInstance. Construction wires a config loader, fetch and update helpers for
 * AssetKind.Config, and the ConfigPreconditionManager singleton as its precondition asset. It then
 * loads persisted config and calls refresh. Each non-null loaded config is applied as side
 * effects: WebView contents debugging in non-release builds, and the analytics log level.
 * Exceptions while applying these settings are logged and swallowed, so a malformed config does
 * not abort loading.
 */
package com.selviren.mobile.sdk.init.config

import android.os.Build
import android.webkit.WebView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.AnalyticsLogger
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultConfigUpdater
import com.selviren.mobile.sdk.init.preconditions.ConfigPreconditionManager
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.common.io.asset.parser.DefaultConfigLoader
import com.selviren.mobile.sdk.asset.refresh.AssetBase
import com.selviren.mobile.sdk.asset.refresh.AssetKind
import com.selviren.mobile.sdk.asset.refresh.AssetMetadata
import com.selviren.mobile.sdk.asset.refresh.AssetRefresher
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.asset.update.ConfigUpdater
import com.selviren.mobile.sdk.core.log.Logger as Logger2
import com.selviren.mobile.sdk.common.util.build.BuildConfig
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile

/**
 * Class responsible for stale-while-revalidate data strategy for advanced configuration object.
 *
 */
internal class ConfigManager private constructor() : AssetRefresher<ConfigFile>() {

    companion object {

        /**
         * Volatile so the unlocked fast-path read in getInstance sees an instance published by
         * another thread.
         */
        @Volatile
        private var instance: ConfigManager? = null

        /**
         * Lazily initialize and get the instance for ConfigManager
         */
        @JvmStatic
        fun getInstance(): ConfigManager {
            // Double-checked locking: a non-null instance returns without locking, otherwise
            // createInstance checks again under the lock, so concurrent first callers build only
            // one ConfigManager.
            val _instance = instance ?: synchronized(this) {
                createInstance()
                // The assertion relies on createInstance having just set the field; clearInstance
                // cannot run in between because it locks the same companion monitor.
                instance!!
            }
            return _instance
        }

        @Synchronized
        private fun createInstance() {
            if (instance == null) {
                instance = ConfigManager()
            }
        }

        /**
         * Kill the instance.
         */
        @Synchronized
        internal fun clearInstance() {
            // The next getInstance then builds a new ConfigManager, which runs loadConfig and
            // refresh again in its init.
            instance = null
        }
    }

    /**
     * The base URL for the config
     */
    override var url: String = BuildConfig.cdnUrl + "sdk-client" +
        "-configuration/v1/configuration/config.json"

    /**
     * Strategy for fetching the asset.
     */
    override var fetchStrategy: AssetKind = AssetKind.Config

    /**
     * The asset loader.
     */
    override var loader: AssetParser<ConfigFile> = DefaultConfigLoader()

    /**
     * The asset fetcher.
     */
    override var fetcher: AssetUpdater<ConfigFile> =
        ConfigUpdater(loader, fetchStrategy)

    /**
     * The asset updater.
     */
    override var updater: DefaultAssetUpdater<ConfigFile> =
        DefaultConfigUpdater(loader, fetchStrategy)

    /**
     * The asset precondition.
     */
    override var asset: AssetBase<AssetMetadata>? = ConfigPreconditionManager.getInstance()

    /**
     * When loading persisted config succeeds
     */
    override val loadedPersistedEvent: AnalyticsEvents.Event =
        AnalyticsEvents.Event.LOADED_PERSISTED_CONFIG_SUCCESS

    /**
     * When loading persisted config fails
     */
    override val persistedFailureName: String = "failedToLoadPersistedConfig"

    /**
     * When fetching config fails
     */
    override val failurePrefix: String = "failedToFetchConfig"

    /**
     * When fetching config succeeds
     */
    override val failureEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.FETCH_CONFIG_SUCCESS

    /**
     * When updating config succeeds
     */
    override val updateEvent: AnalyticsEvents.Event = AnalyticsEvents.Event.UPDATE_CONFIG_SUCCESS

    /**
     * This init block comes after every property initializer above, so loader, fetcher, updater
     * and asset are already set when loadConfig and refresh use them.
     */
    init {
        loadConfig()
        // refresh is called only after persisted settings have been applied.
        refresh()
    }

    /**
     * Load persisted config and apply its settings.
     */
    override fun loadConfig(): ConfigFile? {
        // Settings are applied only when the superclass returns a config; on null nothing is
        // changed and null is passed through.
        return super.loadConfig()?.also { config ->
            applyWebDebugging(config)
            applyAnalyticsLogLevel(config)
        }
    }

    @Suppress("NestedBlockDepth")
    /**
     * Apply web contents debugging.
     */
    private fun applyWebDebugging(config: ConfigFile?) {
        try {
            // Debugging is only ever switched on here, never off, and only outside release builds.
            if (!BuildConfig.isRelease() && config != null) {
                // A null anywhere along this chain, or a false value, skips the block.
                config.configuration?.klarnaSdk?.debugging?.android?.makeWebViewsDebuggable?.also { makeWebViewsDebuggable ->
                    if (makeWebViewsDebuggable) {
                        Logger2.debug(this, "Enabling WebView contents debugging.")
                        try {
                            // setWebContentsDebuggingEnabled exists from API 19, so older devices
                            // skip the call.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                // The setting is process-wide and affects every WebView in the
                                // app.
                                WebView.setWebContentsDebuggingEnabled(makeWebViewsDebuggable)
                            }
                        } catch (exception: Throwable) {
                            val message = exception.message
                            Logger2.error(
                                this,
                                "Failed to set web contents debugging enabled, exception: $message"
                            )
                        }
                    }
                }
            }
        } catch (exception: Throwable) {
            // The outer catch covers failures while reading the config chain; the inner one covers
            // only the WebView call.
            val message = exception.message
            Logger2.error(
                this,
                "Failed to read web contents debugging feature, exception: $message"
            )
        }
    }

    /**
     * Apply analytics logging level.
     */
    private fun applyAnalyticsLogLevel(config: ConfigFile?) {
        try {
            // A null config or a missing level leaves the current AnalyticsLogger level unchanged.
            config?.configuration?.klarnaSdk?.analytics?.level?.also { logLevel ->
                AnalyticsLogger.setLevel(logLevel)
            }
        } catch (exception: Throwable) {
            val message = exception.message
            Logger2.error(
                this,
                "Failed to update analytics logging level, exception: $message"
            )
        }
    }
}
