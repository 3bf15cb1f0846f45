package com.selviren.mobile.sdk.common.network

import com.selviren.mobile.sdk.network.okhttp.OkHttpClientFactory
import okhttp3.OkHttpClient

/**
 * The network client shared by the SDK's analytics.
 */
internal object HttpClientProvider {

    private val shared: OkHttpClient by lazy { OkHttpClientFactory.createClient() }

    fun getClient(): OkHttpClient = shared
}
