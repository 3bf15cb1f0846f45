/*
 * Shows a payment web page for one order in a WebView, sending language, device type, access token
 * and device id as request headers, and turns the page's redirects into app navigation. The intent
 * extras choose the mode: "orderId" for checkout, or "orderIdCart" for the cart, where back and
 * some failures return to SettleAccountActivity for that order. configWeb installs the clients
 * before loadWeb starts the first load. The WebViewClient catches every navigation: success URLs
 * clear the bag and open the confirmation page, fail URLs show a toast, and other URLs are
 * reloaded by hand. onDestroy tears down the WebView and removes all WebView cookies.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.utils.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.HashMap

class SafeCharge3DActivity : RxActivity<OceanPayResult>() {

    companion object {

        /**
         * Cart mode stores the id under "orderIdCart", so the back button, the back key and a
         * failed payment all lead to SettleAccountActivity for this order.
         */
        fun forPayUrl(context: Context, name: String, orderId: String): Intent {
            return Intent(context, SafeCharge3DActivity::class.java).apply {
                putExtra("name", name)
                putExtra("orderIdCart", orderId)
            }
        }

        /**
         * Checkout mode stores the id under "orderId", so back just finishes and getMessageResult
         * shows the error without navigating.
         */
        fun forPayUrlCheckOut(context: Context, name: String, orderId: String): Intent {
            return Intent(context, SafeCharge3DActivity::class.java).apply {
                putExtra("name", name)
                putExtra("orderId", orderId)
            }
        }
    }

    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Already carries a query string, so loadWeb appends "&orderId=..." with "&", and its host
     * also decides which URLs isShopUrl treats as the shop's own.
     */
    private val payUrl = "https://www.shop.example/i/safecharge3d?isApp=1"
    private val payUrlAfterPay = "https://www.shop.example/i/pay-redirect?payMethod="
    /**
     * Both markers are matched as substrings anywhere in a navigated URL, and the success marker
     * is checked first.
     */
    private val appsuccess = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"


    /*增加请求头*/
    private var headers: HashMap<String, String>? = null

    /** Called when the activity is first created.  */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // Same branching as onKeyDown, so the toolbar button and the hardware back key behave
        // alike.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            // Coming from the cart: go back to the settle page for this order
            if(!TextUtils.isEmpty(intent.getStringExtra("orderIdCart"))){
                val intent = Intent(this, SettleAccountActivity::class.java)
                intent.putExtra("orderId", getIntent().getStringExtra("orderIdCart"))
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                finish()
            }
        }
        // configWeb must come first so the settings and the clients that catch redirects already
        // apply to the first page load.
        configWeb()
        loadWeb()

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun loadWeb() {
        /*增加请求头*/
        headers = HashMap()
        // Only the language code of the current locale is sent, for example "en".
        val configuration = BaseApplication.getContext().resources.configuration
        val locale = configuration.locale
        val language = locale.language
        headers?.put("accept-language", language)
        headers?.put("deviceType","android")

        // Token source in priority order: a logged-in session's token, then the cached cookie
        // value, then the raw cookie string cut at its first ";" with "suid=" removed, so
        // "suid=abc; path=/" gives "abc".
        when {
            BaseApplication.mSession.customer != null -> {
                headers?.put("accessToken", BaseApplication.mSession.accessToken)
            }
            CookiesManager.Cookies != null -> {
                headers?.put("accessToken", CookiesManager.Cookies)
            }
            else -> {
                val accessToken = CookiesManager.getCookis()
                val index = accessToken.indexOf(";")
                headers?.put("accessToken", accessToken.substring(0, index).replace("suid=",""))
            }
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))

        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("name")
        // "orderId" wins if both extras are set, and if neither is set no page loads; for order 42
        // the loaded URL is payUrl followed by "&orderId=42".
        if(!TextUtils.isEmpty(intent.getStringExtra("orderId"))){
            val tempUrl = payUrl + "&orderId=" + intent.getStringExtra("orderId")
            val findViewById = findViewById<WebView>(R.id.webView)
            findViewById.loadUrl(tempUrl,headers)
        }else if(!TextUtils.isEmpty(intent.getStringExtra("orderIdCart"))){
            val tempUrl = payUrl + "&orderId=" + intent.getStringExtra("orderIdCart")
            val findViewById = findViewById<WebView>(R.id.webView)
            findViewById.loadUrl(tempUrl,headers)
        }

    }

    private fun configWeb() {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true) //支持缩放
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true //显示缩放按钮
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.databaseEnabled = true

        /*回调*/
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Returns true on every path, so the WebView never navigates by itself; each URL is
            // either handled here or loaded again by hand, which lets headers be attached.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("getDlocalResult", url)
                if (url.contains(appsuccess)) {
                    getDlocalResult(url)
                    return true
                }
                if (url.contains(failedKey)) {
                    getMessageResult(url)
                    return true
                }

                // Only https URLs on the pay page's host get the headers, so the access token and
                // device id are not sent to other hosts.
                if (isShopUrl(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }

                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar is hidden by whichever comes first, the page finishing or
                // progress reaching 100.
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

            }
        }

        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }
    }

    private fun isShopUrl(url: String): Boolean {
        val target = Uri.parse(url)
        // If the pay URL has no parsable host, every URL counts as external and loads without
        // headers.
        val shopHost = Uri.parse(payUrl).host ?: return false
        // Scheme and host are compared ignoring case, so an http URL on the same host returns
        // false.
        return "https".equals(target.scheme, ignoreCase = true) &&
                shopHost.equals(target.host, ignoreCase = true)
    }

    private fun getDlocalResult(url: String) {
        // With no transactionId the redirect is still consumed, so the user stays on the current
        // page.
        val value = UrlParamFetcher.getParamByKey(url, "transactionId")
        if (!TextUtils.isEmpty(value)) {
            clearBagItems(value)
        }
    }

    private fun getMessageResult(url: String) {
        val message: String? = UrlParamFetcher.getParamByKey(url, "errMsg")
        val orderId = UrlParamFetcher.getParamByKey(url, "orderId")

        // The errMsg value is turned into bytes, URL-decoded, and turned back into a string before
        // it is shown as a long toast.
        val msg = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(message)))

        UIUitls.showLongToast(msg)

        // Checkout mode stops after the toast and leaves the user on the web page.
        if(!TextUtils.isEmpty(intent.getStringExtra("orderId"))){
            return
        }

        // Cart mode navigates only when the URL carries both errMsg and orderId, and it uses the
        // orderId from the URL rather than the intent extra.
        if(!TextUtils.isEmpty(message) && !TextUtils.isEmpty(orderId)) {
            val intent = Intent(this, SettleAccountActivity::class.java)
            intent.putExtra("orderId", orderId) //orderId
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }

    }


    /**
     * 清空购物车.
     */
    private fun clearBagItems(id: String?) {
        // The clear request is enqueued asynchronously and its result is ignored, so the
        // confirmation page opens without waiting for it.
        applicationComponent.api().clearpayBagItems(id, true).enqueue(ClearBagItemsCallback())
        enterConfirmPage(id)
    }

    /**
     * 进入确认页.
     */
    private fun enterConfirmPage(transactionId: String?) {
        // Reports RESULT_OK to the caller and finishes, so back from the confirmation page does
        // not return to the payment page.
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key's down event is consumed by returning true; every other key keeps the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("orderIdCart"))) {
                val intent = Intent(this, SettleAccountActivity::class.java)
                intent.putExtra("orderId", getIntent().getStringExtra("orderIdCart"))
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }


    override fun onDestroy() {
        super.onDestroy()
        if (findViewById<WebView>(R.id.webView) != null) {
            val webView = findViewById<WebView>(R.id.webView)
            // The WebView is blanked and detached from its parent before its cache is cleared and
            // it is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            findViewById<WebView>(R.id.webView).clearHistory()
            (webView.parent as ViewGroup).removeView(findViewById<WebView>(R.id.webView))
            webView.clearCache(true)
            webView.destroy()
        }

        // Creates the sync manager that the pre-Lollipop branch then gets with getInstance.
        CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        // Both branches remove session cookies and all cookies; newer systems persist the change
        // with flush, older ones with CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
    }
}
