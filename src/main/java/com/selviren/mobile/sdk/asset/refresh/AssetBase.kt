package com.selviren.mobile.sdk.asset.refresh

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.asset.update.AssetUpdater
import com.selviren.mobile.sdk.common.io.asset.config.DefaultAssetUpdater
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.internal.io.asset.parser.AssetParser
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * One asset the SDK keeps in the app's files: the [payload] in use is read from the stored file
 * (or the app's bundled copy) on first use, and a new payload is written back to the file.
 */
internal abstract class AssetBase<T> : SdkComponent, CoroutineScope {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO

    /**
     * Which asset this is.
     */
    abstract var fetchStrategy: AssetKind

    abstract var loader: AssetParser<T>

    /**
     * Writes new payloads to the asset's file.
     */
    abstract var fetcher: AssetUpdater<T>

    /**
     * Reads the stored asset.
     */
    abstract var updater: DefaultAssetUpdater<T>

    abstract val loadedPersistedEvent: AnalyticsEvents.Event

    abstract val persistedFailureName: String

    val kind: AssetKind
        get() = fetchStrategy

    val parser: AssetParser<T>
        get() = loader

    @Volatile
    private var current: AssetPayload<T>? = null

    /**
     * Setting a payload stores it in the asset's file; setting null only forgets the one in use.
     */
    var payload: AssetPayload<T>?
        get() = current ?: loadPersisted()
        set(value) {
            current = value
            if (value != null) {
                fetcher.writeAsset(value)
            }
        }

    val data: T?
        get() = payload?.data

    /**
     * The asset's data, read from storage if not read yet.
     */
    open fun loadConfig(): T? = data

    /**
     * Forgets the payload in use, so the next read takes the stored one.
     */
    open fun clearAsset() {
        current = null
    }

    fun report(builder: AnalyticsEventBuilder) {
        logAnalytics(builder)
    }

    @Synchronized
    private fun loadPersisted(): AssetPayload<T>? {
        current?.let { return it }
        return try {
            updater.load()?.also {
                current = it
                report(fromEvent(loadedPersistedEvent))
            }
        } catch (error: Throwable) {
            report(createEntry(persistedFailureName, "Failed to load persisted ${kind.name}, error: ${error.message}"))
            null
        }
    }
}
