/*
 * Holds weak references to web view wrappers in three roles: an owned list, an unowned list and a
 * single current wrapper. It also keeps an id-keyed map so wrappers can be looked up later by id.
 * Both loadUrl overloads send a URL to the current wrapper's WebView and then report it to
 * SensorsDataAutoTrackHelper. Only the id-map methods are synchronized; the lists and the current
 * reference have no locking.
 */
package com.selviren.mobile.sdk.component2

import android.content.Context
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.lang.ref.WeakReference
import java.net.URL

/**
 * Keeps weak references to the owned, unowned and current WebViews. The shared instance
 * ([getInstance]) also numbers the web views the SDK opens, so that they can be found by id.
 */
internal class WebViewRegistry(
    primaryOwnedWebView: MutableList<WeakReference<WebViewWrapper>> = ArrayList(),
    primaryUnownedWebViews: MutableList<WeakReference<WebViewWrapper>> = ArrayList(),
    currentWebView: WeakReference<WebViewWrapper>? = null
) {

    /**
     * Owned WebViews.
     */
    var ownedWebViews = primaryOwnedWebView

    /**
     * Unowned WebViews.
     */
    var unownedWebViews = primaryUnownedWebViews

    /**
     * The WebView that URLs are loaded into.
     */
    var currentWebView: WeakReference<WebViewWrapper>? = currentWebView

    /**
     * Only the first unowned entry is read, so this is null when the list is empty, its wrapper
     * has been collected, or that wrapper has no webView.
     */
    internal val context: Context?
        get() = if (unownedWebViews.size > 0) {
            unownedWebViews[0].get()?.webView?.context
        } else null

    internal fun hasUnownedWebViews(): Boolean {
        return unownedWebViews.isNotEmpty()
    }

    internal fun addUnownedWebView(wrapper: WebViewWrapper) {
        unownedWebViews.add(WeakReference(wrapper))
    }

    /**
     * Nothing happens when there is no current wrapper, it has been collected, or it has no
     * webView.
     */
    internal fun loadUrl(url: URL) {
        currentWebView?.get()?.let {
            it.webView?.let { webView ->
                val urlString = url.toString()
                webView.loadUrl(urlString)
                // The analytics call gets the same string that was just loaded.
                SensorsDataAutoTrackHelper.loadUrl2(webView, urlString)
            }
        }
    }

    internal fun loadUrl(url: String) {
        currentWebView?.get()?.let {
            val mWebView = it.webView
            if (mWebView != null) {
                mWebView.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(mWebView, url)
            }
        }
    }

    internal fun addOwnedWebView(wrapper: WebViewWrapper) {
        ownedWebViews.add(WeakReference(wrapper))
    }

    /**
     * Entries are weak, so getWrapper can return null for an id that is still in the map; only
     * removeWrapper deletes the entry.
     */
    private val wrappersById = HashMap<Int, WeakReference<WebViewWrapper>>()
    private var nextId = 1

    /**
     * @return the id to find the wrapper by.
     */
    @Synchronized
    internal fun addWrapper(wrapper: WebViewWrapper): Int {
        // Post-increment means the first id is 1 and the next is 2, and a removed id is not handed
        // out again.
        val id = nextId++
        wrappersById[id] = WeakReference(wrapper)
        return id
    }

    @Synchronized
    internal fun getWrapper(id: Int): WebViewWrapper? = wrappersById[id]?.get()

    @Synchronized
    internal fun removeWrapper(id: Int) {
        wrappersById.remove(id)
    }

    companion object {
        /**
         * The shared registry starts with empty lists and no current web view.
         */
        private val shared = WebViewRegistry()

        fun getInstance(): WebViewRegistry = shared
    }
}
