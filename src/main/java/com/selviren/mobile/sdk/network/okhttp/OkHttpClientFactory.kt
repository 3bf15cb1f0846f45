package com.selviren.mobile.sdk.network.okhttp

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Builds the network clients the SDK fetches with.
 */
internal object OkHttpClientFactory {

    fun createClient(): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .build()
}
