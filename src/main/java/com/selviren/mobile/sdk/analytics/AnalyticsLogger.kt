package com.selviren.mobile.sdk.analytics

import androidx.annotation.VisibleForTesting
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Severity
import com.selviren.mobile.sdk.analytics.logging.LogEntry
import com.selviren.mobile.sdk.analytics.logging.LogEntry.AnalyticsEventBuilder
import com.selviren.mobile.sdk.init.config.ConfigManager
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.common.network.HttpClientProvider
import com.selviren.mobile.sdk.core.util.JsonParser
import com.selviren.mobile.sdk.common.utils.DeviceInfo
import com.selviren.mobile.sdk.common.util.build.BuildConfig
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.EndPoints
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.Level
import com.selviren.mobile.sdk.core.io.configuration.model.sdk.endpoints.toUrl
import java.io.IOException
import java.util.Random
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody

/**
 * Class responsible for logging [Event]s.
 *
 */
internal class AnalyticsLogger private constructor(private val client: OkHttpClient) : CoroutineScope {

    /**
     * Process-wide state: the level, the IDs and the single instance live here so they outlast any
     * one logger object.
     */
    companion object {

        private val DEBUG_ENABLED = true
        private var logLevel: Level = Level.info
        private var instanceId: Int? = null
        private var sessionId: String? = null

        /**
         * Volatile so the unlocked read in initialize sees an instance published by another
         * thread.
         */
        @Volatile
        private var instance: AnalyticsLogger? = null

        /**
         * Initialize logger
         * @param client A network client to handle requests
         */
        fun initialize(client: OkHttpClient = HttpClientProvider.getClient()): AnalyticsLogger = instance
            ?: synchronized(this) {
                // Reached when no instance was seen; a concurrent call may have set one meanwhile,
                // which is kept. Once one is set, a client passed by a later call is ignored.
                instance ?: AnalyticsLogger(client).also {
                    instance = it
                }
            }

        /**
         * Retrieve instance of analytics logger
         *
         * @return AnalyticsLogger
         * @throws IllegalStateException Analytics needs to be initialised before attempting to send event
         */
        fun getInstance(): AnalyticsLogger = instance ?: throw IllegalStateException(
            "Analytic logger needs to be initialized first"
        )

        /**
         * Set log level.
         * */
        fun setLevel(level: Level) {
            // Stored in the companion so a logger created later starts at this level. The live
            // instance is updated as well.
            logLevel = level
            instance?.currentLevel = logLevel
        }

        /**
         * Method that returns instanceId for the app, uniquely identifying it in analytics. If instance ID has already been set, it will return the already set instanceId, otherwise it will generate a new one and set it for the lifetime of the app.
         * @return instanceId related to the parent application.
         */
        fun getOrCreateInstanceId(): Int {
            // nextInt(Int.MAX_VALUE) returns 0 to Int.MAX_VALUE - 1, so the ID is never negative.
            // Once stored, it stays fixed for the process.
            val id = instanceId ?: Random().nextInt(Int.MAX_VALUE)
            if (instanceId == null) {
                synchronized(this) {
                    if (instanceId == null) instanceId = id
                }
            }
            return instanceId ?: id
        }

        /**
         * Method that returns a randomly generated session ID.
         * @return session ID in String format.
         */
        fun generateSessionId(): String {
            return UUID.randomUUID().toString()
        }


        /**
         * Method that returns sessionId for the app, uniquely identifying it in analytics. If session ID has already been set, it will return the already set session ID, otherwise it will generate a new one and set it for the lifetime of the app.
         * @return sessionId related to the parent application.
         */
        fun getOrCreateSessionId(): String {
            // A UUID string, 36 characters with hyphens, kept for the rest of the process once
            // stored.
            val id = sessionId ?: generateSessionId()
            if (sessionId == null) {
                synchronized(this) {
                    if (sessionId == null) sessionId = id
                }
            }
            return sessionId ?: id
        }

        /**
         * Method responsible for logging analytic events.
         *
         * @param builder which can be used to build [LogEntry].
         * @deprecated Use AnalyticsManager.logAnalyticEvent() if possible.
         */
        @Deprecated(message = "Use AnalyticsManager.logAnalyticEvent() if possible")
        fun logEvent(builder: LogEntry.AnalyticsEventBuilder) {
            // Callers of this entry point never see an exception. A missing instance or a failing
            // submit is only printed.
            try {
                getInstance().submitEvent(builder)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
        }
    }

    /**
     * An own Job lets shutdown cancel every pending send without affecting other scopes. IO is
     * used because posting blocks on the network.
     */
    override val coroutineContext: CoroutineContext = Job() + Dispatchers.IO

    /**
     * Copies the companion level at construction. setLevel keeps it in step afterwards.
     */
    private var currentLevel: Level = logLevel

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    internal var analyticsUrl: HttpUrl? = null
        get() = field ?: resolveUrl().also {
            field = it
        }

    // Appends the SDK version path segment when the base url ends with the in-app path
    private fun resolveUrl(endPoints: EndPoints? = null): HttpUrl? {
        var resolvedUrl: HttpUrl? = null
        try {
            // Explicitly passed endpoints win. The loaded configuration is read only when none are
            // given.
            val endPointUrl = endPoints ?: ConfigManager.getInstance().loadConfig()?.configuration?.klarnaSdk?.analytics
            val baseUrl = resolveBaseUrl(endPointUrl)
            // resolveBaseUrl returns an empty string on failure. That does not parse, so this
            // falls to the fixed production URL.
            val url = HttpUrl.parse(baseUrl)
            resolvedUrl = if (url != null) {
                url.newBuilder().apply {
                    val inappSdkVersionSegment = "inappsdk-android-v${DeviceInfo.sdkVersion()}"
                    // This check keeps the version segment from being added twice. A URL ending in
                    // "in-app" or "in-app/" gets the segment appended. Any other URL is used
                    // unchanged.
                    if (!url.pathSegments().contains(inappSdkVersionSegment)) {
                        if (url.toString().endsWith("in-app")) {
                            addPathSegment(inappSdkVersionSegment)
                        } else if (url.toString().endsWith("in-app/")) {
                            addPathSegment(inappSdkVersionSegment)
                        }
                    }
                }
            } else {
                Logger.logError(this, "Unparsable base url, make sure you are working with right url")
                HttpUrl.parse(BuildConfig.eventsUrl + "v1/in-app/inappsdk-android-v2.0.34")?.newBuilder()
            }?.build()
        } catch (throwable: Throwable) {
            // Any failure falls back to the fixed production URL rather than leaving the URL null.
            Logger.logError(this, "Failed to resolve endpoints for analytics, setting production endpoints as default.")
            resolvedUrl =
                HttpUrl.parse(BuildConfig.eventsUrl + "v1/in-app/inappsdk-android-v2.0.34")?.newBuilder()?.build()
        }

        return resolvedUrl
    }

    private fun resolveBaseUrl(endPointUrl: EndPoints?) = try {
        // Test mode picks the test endpoint. Each branch uses a built-in default when no endpoint
        // is configured.
        if (DeviceInfo.isTestMode()) {
            endPointUrl?.testEndpointUrl?.toUrl()?.toString()
                ?: BuildConfig.eventsStagingUrl + "v1/in-app/inappsdk-android-v2.0.34"
        } else {
            endPointUrl?.prodEndPointUrl?.toUrl()?.toString()
                ?: BuildConfig.eventsUrl + "v1/in-app/inappsdk-android-v2.0.34"
        }
    } catch (throwable: Throwable) {
        Logger.logError(this, "Failed to get base url, exception: ${throwable.message}")
        ""
    }


    /**
     * Method that handles updating the endpoints used for analytics events.
     *
     * @param endPoints you want to resolve analytic endpoints with
     */
    internal fun updateEndpoints(endPoints: EndPoints) {
        try {
            // Overwrites the cached URL directly, bypassing the lazy getter.
            analyticsUrl = resolveUrl(endPoints)
        } catch (throwable: Throwable) {
            Logger.logError(this, "Failed to update analytics url, exception: ${throwable.message}")
        }
    }

    /**
     * Method to shut down an [AnalyticsLogger] instance. If you submit events to this instance after calling shutdown(), it will not perform work.
     */
    fun shutdown() {
        // Cancels pending and running sends. The cancelled Job is not replaced, so later launches
        // on this object never run their body. Clearing the instance lets a later initialize build
        // a new logger.
        coroutineContext[Job]?.cancel()
        instance = null
    }

    private fun postEvent(event: LogEntry) {
        // With no URL the event is dropped after an error is logged.
        analyticsUrl?.let { url ->
            try {
                val builder = url.newBuilder()
                // The event name becomes the last path segment. iid, sid and timestamp follow as
                // query parameters, e.g. ".../<event>?iid=123&sid=<uuid>&timestamp=...".
                builder.addPathSegment(event.eventName())
                builder.addQueryParameter("iid", getOrCreateInstanceId().toString())
                builder.addQueryParameter("sid", getOrCreateSessionId())
                builder.addQueryParameter("timestamp", DeviceInfo.timestamp())
                val json = JsonParser.toJson(event.payload())
                val body = RequestBody.create(
                    MediaType.get("application/json"),
                    json
                )

                val request = Request.Builder()
                    .post(body)
                    .url(builder.build())
                    .build()

                // execute blocks the calling thread, so this must only run off the main thread, as
                // submitEvent's launch ensures.
                client.newCall(request).execute().use { response ->
                    response.run {
                        if (isSuccessful) {
                            Logger.logDebug(this@AnalyticsLogger, "Analytics Dispatcher: Submitted $currentLevel: ${event.eventName()}")
                        } else {
                            // A non-success response is only logged and is not retried.
                            Logger.logWarning(this@AnalyticsLogger, "${event.eventName()} + failed: ${code()}, ${message()}")
                        }
                    }
                }
            } catch (throwable: Throwable) {
                Logger.logError(this, "Failed to post event with exception: ${throwable.message}")
            }
        } ?: run {
            Logger.logError(this, "Failed to post event. Analytics url was not correctly set.")
        }
    }

    internal fun submitEvent(eventBuilder: AnalyticsEventBuilder): Boolean {
        // Filters by severity. off sends nothing, error sends only Error, info sends Info and
        // Error, and all also sends Debug.
        val shouldLog = when (currentLevel) {
            Level.off -> {
                false
            }
            // Will only log events that have an "Error" severity
            Level.error -> eventBuilder.getSeverity() == Severity.Error
            // Will only log events that have an "Info" or "Error" severity
            Level.info -> eventBuilder.getSeverity() == Severity.Info || eventBuilder.getSeverity() == Severity.Error
            Level.all -> true
        }
        if (shouldLog) {
            // The entry is built on the background thread too, so a slow or failing build never
            // reaches the caller.
            launch(Dispatchers.IO) {
                @Suppress("TooGenericExceptionCaught")
                val builtEntry = try {
                    eventBuilder.build()
                } catch (throwable: Throwable) {
                    throwable.printStackTrace()
                    null
                }
                builtEntry?.let {
                    sendEvent(it)
                }
            }
            // True means the level filter accepted the event, not that the post succeeded.
            return true
        }
        return false
    }

    @Suppress("NestedTryDepth", "TooGenericExceptionCaught")
    private fun sendEvent(entry: LogEntry) {
        // postEvent catches its own errors. These outer catches only print anything that still
        // escapes.
        try {
            try {
                postEvent(entry)
                return
            } catch (e: IOException) {
                e.printStackTrace()
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
            }

        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        }
    }
}
