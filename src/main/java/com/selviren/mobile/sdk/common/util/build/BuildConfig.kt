package com.selviren.mobile.sdk.common.util.build

/**
 * Settings of this SDK build: whether it is a release build, and the base urls of the services it
 * fetches from. Each base url can be replaced through a system property (e.g. to point the SDK at
 * a local stand-in): selviren.sdk.cdn.url for the configuration and the scripts,
 * selviren.sdk.events.url for analytics.
 */
object BuildConfig {

    private const val CDN_URL_PROPERTY = "selviren.sdk.cdn.url"
    private const val EVENTS_URL_PROPERTY = "selviren.sdk.events.url"
    private const val EVENTS_STAGING_URL_PROPERTY = "selviren.sdk.events.staging.url"

    fun isRelease(): Boolean = true

    /**
     * Ends with "/".
     */
    val cdnUrl: String
        get() = withSlash(System.getProperty(CDN_URL_PROPERTY, "https://cdn.example/mobile-sdk/"))

    val eventsUrl: String
        get() = withSlash(System.getProperty(EVENTS_URL_PROPERTY, "https://eu.events.example/"))

    val eventsStagingUrl: String
        get() = withSlash(System.getProperty(EVENTS_STAGING_URL_PROPERTY, "https://frontend-event-router-eu.staging.example/"))

    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
