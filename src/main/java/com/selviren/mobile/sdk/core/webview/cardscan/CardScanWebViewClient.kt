/*
 * Serves card-scan bridge calls that a WebView page makes as ordinary resource requests, and
 * answers them with in-memory JSON instead of a network load. Both shouldInterceptRequest
 * overrides pass the URL to interceptCardScanRequest. It checks for the bridge marker, verifies
 * the page's origin through isValidOrigin, and then routes by path segment to one of two abstract
 * responders that a subclass supplies. Subclasses build their answers with the two protected
 * helpers, which serialize a message to UTF-8 JSON. Any null result, including one from a caught
 * failure, falls through to the default WebViewClient handling.
 */
package com.selviren.mobile.sdk.core.webview.cardscan

import android.annotation.TargetApi
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.core.communication.CardScanEnabledMessage
import com.selviren.mobile.sdk.core.communication.CardScanMessage
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.Logger as Logger2
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.util.JsonParser
import java.io.ByteArrayInputStream

internal abstract class CardScanWebViewClient : WebViewClient(), SdkComponent {

    /**
     * parentComponent is read and written through this delegate, so the delegate holds the parent
     * reference.
     */
    private val parentComponentDelegate = ComponentDelegate<SdkComponent>()

    override var parentComponent: SdkComponent? by parentComponentDelegate

    abstract fun getCardScanNumberResponse(id: String?): WebResourceResponse?

    abstract fun getCardScanEnabledResponse(id: String?): WebResourceResponse?

    /**
     * @param view {WebView}
     * @param url {String}
     * @return {WebResourceResponse?} url overridden here for intercepting bridge requests
     */
    @Suppress("DEPRECATION")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        // A non-null response ends the method here, and null falls through to super. This overload
        // only has the URL, so request is passed as null.
        interceptCardScanRequest(url = url, request = null)?.let { interceptedPayload ->
            return interceptedPayload
        }

        return super.shouldInterceptRequest(view, url)
    }

    /**
     * A host matches by equality or by a dot-prefixed suffix, so pay.selviren.com passes but
     * notklarna.com does not.
     */
    val allowedDomains = arrayOf("selviren.com", "klarna.net", "klarnacdn.net")

    /**
     * Intercepts card scan requests
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun interceptCardScanRequest(
        url: String?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        try {
            // Parsing happens inside the try, so anything it throws is logged in the catch below
            // and the method returns null instead of failing the load.
            val uri = Uri.parse(url)

            // The marker may appear anywhere in the URL string, but the origin check must also
            // pass before any segment is looked at.
            if (url?.contains("pgw-in-app-sdk-bridge") == true && isValidOrigin(request, uri)) {
                // Segments are matched exactly and checked in this order, so a path that holds
                // both segments is answered as a scan-number request. The id, possibly null, is
                // passed straight to the responder.
                if (uri.pathSegments.contains("scanCardNoAndExpiration")) {
                    val id: String? = uri.getQueryParameter("id")
                    return getCardScanNumberResponse(id)
                }

                if (uri.pathSegments.contains("cardScanningEnabled")) {
                    val id: String? = uri.getQueryParameter("id")
                    return getCardScanEnabledResponse(id)
                }
            }
        } catch (exception: Throwable) {
            val message = "Failed to parse url for pgw, exception: ${exception.message}"
            Logger2.logError(this, message)
            logAnalytics(createEntry("failedToProcessCardScanning", message))
        }

        return null
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?
    ): WebResourceResponse? {
        // This overload has the request headers, so the origin check can read the Referer.
        val url: String? = request?.url?.toString()

        interceptCardScanRequest(url = url, request = request)?.let { interceptedPayload ->
            return interceptedPayload
        }

        return super.shouldInterceptRequest(view, request)
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private fun isValidOrigin(request: WebResourceRequest? = null, uri: Uri): Boolean {
        // Without a request there is no Referer to check, so the origin is rejected.
        if (request == null) return false
        try {
            val hosts = mutableListOf<String>()

            // The Referer is required: if parsing throws, getOrNull yields null and the method
            // returns false.
            val referrerUri =
                runCatching {
                    val referrerHeader = request.requestHeaders["Referer"]
                    Uri.parse(
                        referrerHeader
                    )
                }.getOrNull() ?: return false

            val referrerHost = referrerUri.host
            if (!referrerUri.isHttps || referrerHost == null) {
                return false
            }
            hosts.add(referrerHost)

            val originUri =
                runCatching {
                    val originQueryParameter = uri.getQueryParameter("origin")
                    Uri.parse(
                        originQueryParameter
                    )
                }.getOrNull()
            if (originUri != null) {
                val originHost = originUri.host
                if (originUri.isHttps && originHost != null) {
                    hosts.add(originHost)
                } else {
                    return false
                }
            }

            if (hosts.isEmpty()) return false

            // Each host must be an allowed domain or one of its subdomains
            hosts.forEach { host ->
                if (allowedDomains.none { host == it || host.endsWith(".$it") }) return false
            }
        } catch (exception: Throwable) {
            val message = "Failed to parse the origin url in pgw request, exception: ${exception.message}"
            Logger2.logError(this, message)
            logAnalytics(createEntry("failedToParseOriginCardScanning", message))
            return false
        }

        return true
    }

    /**
     * The comparison is case-sensitive, so only a lowercase "https" scheme counts.
     */
    private val Uri.isHttps: Boolean
        get() = scheme == "https"

    /**
     * Create card scan enabled response
     */
    protected fun createCardScanEnabledResponse(
        id: String?,
        cardScanEnabled: Boolean
    ): WebResourceResponse? {
        // A failure here is logged and reported to analytics, and the null result sends the
        // request to the default handling.
        return try {
            val message = CardScanEnabledMessage(id = id, cardScanEnabled = cardScanEnabled)
            val payload = JsonParser.serializer.toJson(message).toByteArray()
            WebResourceResponse("application/json", "utf-8", ByteArrayInputStream(payload))
        } catch (exception: Throwable) {
            val message = "Failed to create card scan enabled response, exception: ${exception.message}"
            Logger2.logError(this, message)
            logAnalytics(createEntry("failedToCheckIfCardScanningIsSupported", message))
            null
        }
    }

    /**
     * Create card scan response
     */
    protected fun createCardScanResponse(
        id: String?,
        cardScanMessage: CardScanMessage?
    ): WebResourceResponse? {
        // The caller's message object is changed in place, so the JSON carries the request id.
        cardScanMessage?.setId(id = id)

        return try {
            val payload = JsonParser.serializer
                .toJson(cardScanMessage ?: CardScanMessage(id, null, null, null, null)).toByteArray()
            WebResourceResponse("application/json", "utf-8", ByteArrayInputStream(payload))
        } catch (exception: Throwable) {
            val message = "Failed to create card scanning response, exception: ${exception.message}"
            Logger2.logError(this, message)
            logAnalytics(createEntry("failedToProcessCardScanning", message))
            null
        }
    }
}
