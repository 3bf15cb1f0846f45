/*
 * Fetches a remote asset over HTTP, parses it, and replaces the cached payload and its metadata
 * only when a version check allows it. refresh() first asks AssetInstaller whether the bundled
 * files are newer and recopies them if so. It then builds a GET request that carries the stored
 * metadata version as If-Modified-Since and runs it on the IO dispatcher, passing the response to
 * a callback. The callback parses the body, builds new metadata from the Last-Modified header and
 * calls validate(), which compares metadata dates and payload equality and reports an analytics
 * entry for the outcome. Subclasses supply the URL, the events and the metadata asset, and may
 * override the two comparison hooks.
 */
package com.selviren.mobile.sdk.asset.refresh

import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event.ASSET_VALIDATION_ERROR
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event.ASSET_VALIDATION_FAILURE
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event.ASSET_VALIDATION_SUCCESS
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event.ASSET_VALIDATION_UNCERTAIN
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.analytics.model.payload.AssetValidationPayload
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.asset.install.AssetInstaller
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.network.okhttp.OkHttpClientFactory
import com.selviren.mobile.sdk.util.Result
import com.selviren.mobile.sdk.util.ValidationResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Base class that fetches assets from network and updates it's value if available
 */
internal abstract class AssetRefresher<T> : AssetBase<T>() {
    /**
     * The URL for the asset file
     */
    abstract val url: String

    /**
     * The event name used when fetching the asset fails
     */
    abstract val failurePrefix: String

    /**
     * The analytic event reported after a successful fetch
     */
    abstract val failureEvent: Event

    /**
     * The asset metadata
     */
    abstract val asset: AssetBase<AssetMetadata>?

    /**
     * The update analytic event
     */
    abstract val updateEvent: Event

    /**
     * Built on first use, and then shared by every request this instance makes.
     */
    private val client: OkHttpClient by lazy { OkHttpClientFactory.createClient() }

    private fun sendLastModified(lastModified: String?) {
        report(
            fromEvent(updateEvent)
                .withParam("lastModified" to lastModified)
        )
    }

    /**
     * Returns null when the URL cannot be turned into a request, which makes refresh(request)
     * return without any network call.
     */
    private fun createRequest(): Request? {
        return try {
            val builder =
                Request.Builder()
                    .url(url)
                    .get()
            // When metadata is cached, its version string is sent so the server can answer 304.
            // With no metadata asset or no stored data, the header is left out.
            asset?.data?.let {
                builder.header(IF_MODIFIED_SINCE_HEADER, it.version)
            }
            val request = builder.build()
            request
        } catch (error: Throwable) {
            Logger.error(this, "Failed to create a network request to fetch asset, message: ${error.message}")
            null
        }
    }

    private fun reportAssetError() {
        report(fromEvent(failureEvent))
    }

    /**
     * Manage the refresh cycle
     */
    fun refresh() {
        // Any failure while recopying bundled assets is swallowed so the network refresh below
        // still runs. When the bundled copy is newer, both the asset and its metadata kind are
        // copied and clearAsset() is called, which also clears the metadata asset.
        try {
            KlarnaMobileSDKCommon.application?.applicationContext?.let {
                if (AssetInstaller.isAssetNewer(it, asset?.kind)) {
                    AssetInstaller.copyFromAssets(it, kind)
                    AssetInstaller.copyFromAssets(it, asset?.kind)
                    clearAsset()
                }
            }
        } catch (ignored: Throwable) {
        }
        val request = createRequest()
        // The callback runs on the IO dispatcher. A 304 or any other non-200 status arrives as a
        // success with a null response, so the body is null and nothing changes.
        refresh(request) { result: Result<Throwable, Response?> ->
            try {
                result.fold(
                    ifFailure = {
                        sendFetchError(it.message)
                    },
                    ifSuccess = {
                        val json = it?.body()?.string()
                        if (json != null) {
                            // A body that the parser turns into null is dropped without any error
                            // report.
                            val data = parser.parse(json)
                            if (data != null) {
                                val newPayload = AssetPayload(data, json)
                                // A missing Last-Modified header or a failed metadata build leaves
                                // newMetadata null, and validate then sees a fetch that carries no
                                // date.
                                val newMetadata = try {
                                    it?.header(LAST_MODIFIED_HEADER)?.let { version ->
                                        asset?.parser?.createPayload(AssetMetadata(version))
                                    }
                                } catch (ignored: Throwable) {
                                    // Metadata creation failures are ignored
                                    null
                                }
                                val validationResult = validate(newPayload, newMetadata)
                                // UNCERTAIN is accepted as well as SUCCESS, so only FAILURE keeps
                                // the old payload. The metadata is replaced together with the
                                // payload, even when newMetadata is null.
                                if (validationResult != ValidationResult.FAILURE) {
                                    payload = newPayload
                                    asset?.payload = newMetadata
                                    val version = newMetadata?.data?.version ?: "unknown"
                                    Logger.debug(this, "$kind updated to version: $version")
                                    sendLastModified(newMetadata?.data?.version)
                                } else {
                                    Logger.debug(this, "$kind not updated, fetched version is not newer than the current one")
                                }
                            }
                        }
                    },
                )
            } catch (error: Throwable) {
                sendFetchError(error.message)
            }
        }
    }

    /**
     * Clears this asset and then its metadata asset, so the pair is reset together.
     */
    override fun clearAsset() {
        super.clearAsset()
        asset?.clearAsset()
    }

    private fun sendFetchError(error: String?) {
        report(createEntry(failurePrefix, "Failed to fetch ${kind.name} from remote, error: $error"))
    }

    /**
     * A 200 hands the still-open response to the callback, which reads the body before close()
     * below. Other statuses pass null. An exception from execute() or from the callback is passed
     * to the callback as a failure.
     */
    private fun refresh(request: Request?, function: ((Result<Throwable, Response?>) -> Unit)? = null) {
        if (request == null) return
        launch(Dispatchers.IO) {
            try {
                val response = client.newCall(request).execute()
                when (response.code()) {
                    200 -> {
                        function?.invoke(Result.success(response))
                        reportAssetError()
                    }
                    304 -> {
                        Logger.debug(this, "$kind already up to date")
                        function?.invoke(Result.success(null))
                    }
                    else -> {
                        function?.invoke(Result.success(null))
                    }
                }
                response.close()
            } catch (error: Throwable) {
                function?.invoke(Result.failure(error))
            }
        }
    }

    /**
     * Confirm new [AssetPayload] has more recent version and resources than old one
     *
     * @return the result of comparing the new asset and its metadata with the current ones
     */
    fun validate(newPayload: AssetPayload<T>?, newMetadata: AssetPayload<AssetMetadata>?): ValidationResult {
        // Any exception during comparison or reporting is logged as a validation error and yields
        // UNCERTAIN, which refresh() still accepts as an update.
        try {
            val oldMetadata = asset?.payload
            val oldPayload = this.payload
            val isSameAsset = isSameAsset(newPayload, oldPayload)
            val result = compareVersions(newMetadata, oldMetadata, isSameAsset)

            reportValidation(result, newPayload, newMetadata, oldPayload, oldMetadata, isSameAsset)
            return result
        } catch (error: Throwable) {
            val message = "Failed to validate asset, exception: ${error.message}"
            report(
                createEntry(ASSET_VALIDATION_ERROR.eventName, message)
            )
            return ValidationResult.UNCERTAIN
        }
    }

    /**
     * Dates decide first and payload equality second. Take an old date D. A new date after D gives
     * SUCCESS for a changed payload and UNCERTAIN for an identical one. A new date equal to D
     * gives SUCCESS only when the payload is identical. An earlier or missing new date gives
     * FAILURE. With no old date, a missing new date gives SUCCESS and any new date gives
     * UNCERTAIN.
     */
    internal open fun compareVersions(
        newMetadata: AssetPayload<AssetMetadata>?,
        oldMetadata: AssetPayload<AssetMetadata>?,
        isSameAsset: Boolean
    ): ValidationResult {
        val oldDate = oldMetadata?.data?.date
        val newDate = newMetadata?.data?.date

        return if (oldDate != null) {
            when {
                newDate == null -> ValidationResult.FAILURE
                newDate.after(oldDate) -> {
                    when {
                        isSameAsset -> ValidationResult.UNCERTAIN
                        else -> ValidationResult.SUCCESS
                    }
                }
                newDate == oldDate -> {
                    when {
                        isSameAsset -> ValidationResult.SUCCESS
                        else -> ValidationResult.FAILURE
                    }
                }
                else -> ValidationResult.FAILURE
            }
        } else {
            when {
                newDate == null -> ValidationResult.SUCCESS
                else -> ValidationResult.UNCERTAIN
            }
        }
    }

    /**
     * Relies on the equality of AssetPayload, and subclasses may override it to compare in another
     * way.
     */
    internal open fun isSameAsset(newPayload: AssetPayload<T>?, oldPayload: AssetPayload<T>?) = newPayload == oldPayload

    private fun reportValidation(
        result: ValidationResult,
        newPayload: AssetPayload<T>?,
        newMetadata: AssetPayload<AssetMetadata>?,
        oldPayload: AssetPayload<T>?,
        oldMetadata: AssetPayload<AssetMetadata>?,
        isSameAsset: Boolean
    ) {
        // FAILURE is built by event name through createEntry with no message, while the other two
        // outcomes are built from their events.
        val entry = when (result) {
            ValidationResult.SUCCESS -> fromEvent(ASSET_VALIDATION_SUCCESS)
            ValidationResult.UNCERTAIN -> fromEvent(ASSET_VALIDATION_UNCERTAIN)
            ValidationResult.FAILURE -> createEntry(ASSET_VALIDATION_FAILURE.eventName, null)
        }
        // Reports the kind, the new and old metadata and the equality flag, not the asset
        // contents.
        report(entry.withPayload(AssetValidationPayload(kind, newMetadata?.data, oldMetadata?.data, isSameAsset)))
    }

    companion object {
        internal const val LAST_MODIFIED_HEADER = "Last-Modified"
        internal const val IF_MODIFIED_SINCE_HEADER = "If-Modified-Since"
    }
}
