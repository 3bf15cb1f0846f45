/*
 * Shows a web page in a WebView, sending the app's session and locale as request headers and
 * adding the session token and an app flag to the URL. onCreate reads the url and title extras (as
 * built by navigator), sets up the WebView through initWebView, fills the shared headers map and
 * loads the page. Every link the page follows passes through the WebViewClient set up in
 * initWebView. App-scheme links go to DeepLinkUtils or the login screen, some schemes are dropped,
 * and other pages reload in place, with headersFor deciding whether they get the headers.
 * onDestroy tears the WebView down and clears all cookies.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DeviceUtils
import com.mercadopago.lite.util.TextUtil
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.Currency
import java.util.Locale

class WebActivity : BaseActivity() {
    /**
     * Built once in onCreate and read later by the link callback and headersFor; it stays null
     * until onCreate fills it.
     */
    private var headers: HashMap<String, String>? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // The back button only closes this screen; it does not step back through the WebView's
        // page history.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        initWebView()
        val ib_bag = findViewById<NotificationView>(R.id.ib_bag)
        ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)

        var url = intent.getStringExtra("url")
        val type = intent.getStringExtra("type")
        val title = intent.getStringExtra("title")
        if (title != null) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        ib_bag.setOnClickListener {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        }
        ib_bag.visibility = View.VISIBLE
        // Only this one exact URL gets a logged-in user's token added here, before the general
        // handling below adds its own query parts.
        if (url == "https://www.wholesale.example/policy/return-policy?isApp=1") {
            if (BaseApplication.mSession.hasLogin()) {
                url = url + "?accessToken=" + BaseApplication.mSession.accessToken
            }
        }
        // A new map is made on every onCreate, so no values carry over from an earlier instance.
        headers = HashMap()
        // Sends the app context's locale language code, such as "en"; any exception only leaves
        // this header out.
        try {
            if (headers != null) {
                headers!!["accept-language"] =
                    BaseApplication.getContext().resources!!.configuration.locale.language
            }
        } catch (ex: Exception) {
        }
        // Picks the currency in this order: the cached "currency" string, then the logged-in
        // customer's currency, then the currency of the default locale. An exception inside this
        // block skips whatever header it had not yet set.
        try {
            if (headers != null) {
                headers!!["countryCode"] = Locale.getDefault().country
            }
            if (ACache.get(BaseApplication.getContext()).getAsString("currency") != null) {
                if (headers != null) {
                    headers!!.put(
                        "currency",
                        ACache.get(BaseApplication.getContext()).getAsString("currency")
                    );
                }
            } else {
                if (BaseApplication.mSession.hasLogin()) {
                    if (headers != null) {
                        headers!!["currency"] = BaseApplication.mSession.customer.currency.value
                    }
                } else {
                    if (headers != null) {
                        // Currency's string form is its ISO 4217 code, so a US default locale
                        // gives "USD". getInstance throws for a locale with no country, and the
                        // catch then leaves currency unset.
                        headers!!["currency"] = "" + Currency.getInstance(Locale.getDefault())
                    }
                }
            }
        } catch (e: Exception) {
        }

        // The token header is sent only while a user is logged in.
        if (BaseApplication.mSession.hasLogin()) {
            if (headers != null) {
                headers!!["accessToken"] = BaseApplication.mSession.accessToken
            }
        }

        if (headers != null) {
            headers!!["appVersion"] = "3.8.131"
        }
        if (headers != null) {
            headers!!["deviceType"] = "android"
        }
        if (headers != null) {
            headers!!["wid"] = DeviceUtils.getUniqueId(this)
        }
        // For this one title, the URL is loaded with no headers, no token and no isApp flag; the
        // only change is that showButtons=true becomes false.
        if (!TextUtil.isEmpty(title)&&title == "Klarna") {
            val webView = findViewById<WebView>(R.id.webView)
            url=url.replace("showButtons=true","showButtons=false")
            webView.loadUrl(url)
            SensorsDataAutoTrackHelper.loadUrl2(webView, url)
        }else{
            if (url.contains("?")) {
                if (BaseApplication.mSession.hasLogin()) {
                    url += "&accessToken=" + BaseApplication.mSession.accessToken
                }
                val webView = findViewById<WebView>(R.id.webView)
                url = "$url&isApp=1"
                webView.loadUrl(url, headers)
                SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers)
            } else {
                if (BaseApplication.mSession.hasLogin()) {
                    val temp = "?accessToken=" + BaseApplication.mSession.accessToken
                    url += temp
                    val webView = findViewById<WebView>(R.id.webView)
                    url = "$url&isApp=1"
                    webView.loadUrl(url, headers)
                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers)
                } else {
                    val webView = findViewById<WebView>(R.id.webView)

                    url = "$url?isApp=1"
                    webView.loadUrl(url, headers)

                    SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers)
                }
            }
        }


    }

    /**
     * Sets only the title and url extras; the "type" extra read in onCreate is left unset, and a
     * null title keeps the layout's own title.
     */
    companion object {
        @JvmStatic
        fun navigator(context: Context, url: String, title: String? = null): Intent {
            val i = Intent(context, WebActivity::class.java)
            i.putExtra("title", title)
            i.putExtra("url", url)
            return i
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initWebView() {
        // onCreate calls this before any loadUrl, so these settings and clients already apply to
        // the first page.
        findViewById<WebView>(R.id.webView).settings.apply {
            javaScriptEnabled = true//允许使用js
        }
        findViewById<WebView>(R.id.webView).settings.apply {
            domStorageEnabled = true
            // Every load goes to the network instead of using the WebView cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
        }
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.webView).settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) { //页面加载完成
                super.onPageFinished(view, url)
            }

            // Returning true stops the WebView from navigating by itself, so a branch that returns
            // true either handles the link itself, reloads it by hand, or drops it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("shouldOverrideUrlLoadingwEBVIEW", url)
                // Checked before the general shop-app prefix below, which would also match this
                // URL. When logged in the page reloads with the headers; otherwise the user is
                // sent to log in and this screen closes.
                if (url.contains("shop-app://shop.example/loginRoot")) {
                    if (BaseApplication.mSession.hasLogin()) {
                        view.loadUrl(url, headers)
                        SensorsDataAutoTrackHelper.loadUrl2(view, url, headers)
                    } else {
                        // Before login, a "token" query parameter is stored in the session as
                        // lotteryToken.
                        if (url.contains("token")) {
                            val token = UrlParamFetcher.getParamByKey(url, "token")
                            BaseApplication.mSession.lotteryToken = token
                        }
                        login()
                        finish()
                    }
                    return true
                } else if (url.contains("/back")) {
                    finish()
                } else if (url.contains("shop-app://shop.example/")) {
                    if (url.contains("shop-app://shop.example/shoppingcart")) {
                        try {
                            val count = UrlParamFetcher.getParamByKey(url, "count")
                            val type = UrlParamFetcher.getParamByKey(url, "type")
                            if (!TextUtil.isEmpty(count)) {
                                findViewById<View>(R.id.ib_bag).visibility = View.VISIBLE
                            }
                            // Adds the link's count to the session cart total and updates the
                            // badge. With a total of 3 and count=2 the badge shows 5. If count is
                            // empty or does not parse as an Int, the link falls through to the
                            // deep-link handling below.
                            if (!TextUtil.isEmpty(count)) {
                                BaseApplication.mSession.shoppingCartItemCount =
                                    BaseApplication.mSession.shoppingCartItemCount + count!!.toInt()
                                findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(
                                    BaseApplication.mSession.shoppingCartItemCount
                                )
                                return true
                            }
                        } catch (ex: Exception) {
                        }
                    }
                    // Any other link under the shop-app prefix is handed to DeepLinkUtils instead
                    // of loading in the WebView.
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)

                    return true
                } else if (url.contains("brand-two://brandtwo.example")) {
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)
                    return true
                } else if (url.contains("brand-three://brandthree.example")) {
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)
                    return true
                } else if (url.contains("/shop-app/")) {
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)
                    return true
                } else if (url.contains("/brand-three/")) {
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)
                    return true
                } else if (url.contains("/brand-two/")) {
                    DeepLinkUtils.getInstance()
                        .deepLink(this@WebActivity, url)
                    return true
                }

                // These links are consumed and nothing is done with them: this mailto, .apk files,
                // tel:, any mailto: and URLs that begin with "baidu".
                if (url.contains("mailto:copyright")) {
                    return true
                }
                // Only WhatsApp links that contain "http" are opened by the system with
                // ACTION_VIEW; any other WhatsApp link is dropped.
                if (url.contains("whatsapp")) {
                    if (url.contains("http")) {
                        val uri = Uri.parse(url)
                        val it = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(it)
                    }
                    return true
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                    return true
                }
                // Any other URL reloads in place, with the full headers or an empty map depending
                // on headersFor.
                val linkHeaders = headersFor(url)
                view.loadUrl(url, linkHeaders)
                SensorsDataAutoTrackHelper.loadUrl2(view, url, linkHeaders)
                return true
            }
        }

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is hidden only once a load reaches 100 and is never shown again
                // afterwards.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }
    }

    /** The app's headers, with the session, go only to pages of the site that the screen opened. */
    private fun headersFor(url: String): HashMap<String, String>? {
        val target = Uri.parse(url)
        val base = Uri.parse(intent.getStringExtra("url"))
        return if (target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host != null && target.host.equals(base.host, ignoreCase = true)) headers else HashMap()
    }

    /**
     * Loads a blank page, clears history and removes the WebView from its parent before clearCache
     * and destroy, so destroy runs on a view that is no longer attached.
     */
    override fun onDestroy() {
        //处理JS页面内存泄露
        val webView: WebView? = findViewById<WebView>(R.id.webView)
        if (webView != null) {
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(
                null,
                "",
                "text/html",
                "utf-8",
                null
            )
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(
                findViewById<WebView>(
                    R.id.webView
                ), null, "", "text/html", "utf-8", null
            )
            findViewById<WebView>(R.id.webView).clearHistory()
            (findViewById<WebView>(R.id.webView).parent as ViewGroup).removeView(
                findViewById<View>(R.id.webView)
            )
            webView.clearCache(true)
            webView.destroy()
        }


        // Removes all cookies, including session cookies, so web logins from this screen do not
        // outlast it. API 21 and later use flush; older versions sync through CookieSyncManager.
        CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }

        super.onDestroy()
    }

    private fun login() {
        // Chooses between two login screens by comparing the app's package name, then closes this
        // screen.
        if (packageName == "com.geeko.ivrose") {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, LoginBtfeelActivity::class.java))
        }
        finish()
    }
}
