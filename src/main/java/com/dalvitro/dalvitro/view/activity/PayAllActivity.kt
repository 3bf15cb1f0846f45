/*
 * Hosts a checkout page in a WebView and turns the page's redirects into native navigation. The
 * companion factories build the launch Intent; onCreate wires the back button, then configWeb
 * installs the settings and the client before loadWeb builds the request headers and opens the
 * first URL. The client checks each navigated URL for marker substrings: success clears the bag
 * and opens order confirmation, failure shows a message and may open the settle screen, and the
 * cancel or back markers close the page. The headers map built in loadWeb is shared with
 * headersFor, which attaches it only to HTTPS requests on the pay URL's host. The orderIdCart
 * extra decides whether leaving the page reopens the settle screen.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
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
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.BagEntity
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.io.Serializable

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 支付页面
 */
class PayAllActivity : RxActivity<OceanPayResult>() {
    companion object {
        /**
         * Builds the Intent for the flow that opens the pay URL; loadWeb appends a non-empty cpf
         * to that URL and sends email as a header only when a customer is logged in. The bag is
         * stored as a Serializable extra.
         */
        fun forPayUrl(
            context: Context,
            payMethodId: String,
            name: String,
            cpf: String,
            email: String,
            money: String,
            d: Double,
            currency: String,
            bagEntity: BagEntity
        ): Intent {
            val intent = Intent(context, PayAllActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("name", name)
            intent.putExtra("cpf", cpf)
            intent.putExtra("email", email)

            intent.putExtra("money", money)
            intent.putExtra("double", d)
            intent.putExtra("currency", currency)
            intent.putExtra("bagEntity", bagEntity as Serializable)
            return intent
        }

        /**
         * Stores the order id under orderIdCart, so the back button, the back key and a URL
         * carrying status=CANCELLED all reopen SettleAccountActivity for that order. loadWeb reads
         * redirectCheckoutUrl only when the Intent also carries isAfterPay set to true.
         */
        fun forPayUrlV3(
            context: Context,
            payMethodId: String,
            name: String,
            redirectCheckoutUrl: String,
            token: String,
            orderId: String,
            transactionId: String
        ): Intent {
            val intent = Intent(context, PayAllActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("name", name)

            intent.putExtra("redirectCheckoutUrl", redirectCheckoutUrl)
            intent.putExtra("token", token)
            intent.putExtra("orderIdCart", orderId)
            intent.putExtra("transactionId", transactionId)
            return intent
        }

        /**
         * Same extras as forPayUrlV3, except the order id goes under orderId: the back button then
         * just closes the page, and getPayResult stops after its toast instead of opening the
         * settle screen.
         */
        fun forPayUrlV4(
            context: Context,
            payMethodId: String,
            name: String,
            redirectCheckoutUrl: String,
            token: String,
            orderId: String,
            transactionId: String
        ): Intent {
            val intent = Intent(context, PayAllActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("name", name)

            intent.putExtra("redirectCheckoutUrl", redirectCheckoutUrl)
            intent.putExtra("token", token)
            intent.putExtra("orderId", orderId)
            intent.putExtra("transactionId", transactionId)
            return intent
        }
    }

    /**
     * Null until loadWeb fills it; headersFor reads it later for in-page navigations, so the same
     * token and device id follow the user through the flow.
     */
    private var headers: HashMap<String, String>? = null
    var bagEntity: BagEntity? = null

    //firebase
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    /**
     * Prefix of the first page URL; its host is also the only host that headersFor sends the
     * custom headers to.
     */
    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    private val payUrlAfterPay = "https://www.shop.example/i/pay-redirect?payMethod="
    /**
     * These markers are matched with contains, so they can appear anywhere in a URL, including its
     * query string.
     */
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private val geekfinish = "geekopay/back"
    private val safachangefinish = "shoppingcart/show"
    private val CANCELLED = "status=CANCELLED"
    private val oid = "oid"
    private var money = ""
    /**
     * Stays empty unless the Intent carries payMethodId; it is placed directly after payMethod= in
     * the first URL.
     */
    private var payMethodId = ""

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        // With orderIdCart present, the button opens the settle screen for that order and returns
        // RESULT_OK; in every case the page then closes.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            if (!com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("orderIdCart"))) {
                val intent = Intent(this, SettleAccountActivity::class.java)
                intent.putExtra("orderId", getIntent().getStringExtra("orderIdCart"))
                startActivity(intent)
                setResult(Activity.RESULT_OK)
            }
            finish()
        }
        // Firebase
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)


        // Settings and the WebViewClient must be in place before loadWeb issues the first request,
        // so this order matters.
        configWeb()
        loadWeb()
    }


    private fun loadWeb() {
        headers = HashMap()
        headers?.put("deviceType", "android")
        headers?.put("accept-language", BaseApplication.getContext().getResources().getConfiguration().locale.getLanguage())
        // Token source in priority order: the logged-in session, then the cached cookie value,
        // then the raw cookie string.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.getAccessToken())
            if (!com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("email"))) {
                headers?.put("email", getIntent().getStringExtra("email"))
            }
        } else if (CookiesManager.Cookies != null) {
            headers?.put("accessToken", CookiesManager.Cookies)
        } else {
            // Takes the text before the first semicolon and strips suid=; for example,
            // "suid=abc123; path=/" gives "abc123".
            headers?.put("accessToken", CookiesManager.getCookis().substring(0, CookiesManager.getCookis().indexOf(";")).replace("suid=", ""))
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))


        // A missing extra leaves payMethodId empty rather than null, so the string concatenation
        // below still builds a URL.
        if (getIntent().getStringExtra("payMethodId") != null)
            payMethodId = getIntent().getStringExtra("payMethodId")

        findViewById<TextView>(R.id.tv_title).setText(getIntent().getStringExtra("name"))
        // isAfterPay wins over everything else; otherwise a cpf extra selects between the two pay
        // URL forms.
        if (getIntent().getBooleanExtra("isAfterPay", false)) {
            findViewById<WebView>(R.id.webView).also {
                val url = getIntent().getStringExtra("redirectCheckoutUrl")
                it.loadUrl(url, headers as Map<String, String>)
                // Each loadUrl in this file is paired with the SensorsData helper so the tracking
                // SDK sees the same URL and headers.
                SensorsDataAutoTrackHelper.loadUrl2(it, url, headers as Map<String, String>?)
            }
        } else if (com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("cpf"))) {
            findViewById<WebView>(R.id.webView).also {
                // For payMethodId 42, the URL ends in payMethod=42&isApp=1; with cpf 123 the next
                // branch adds &cpf=123.
                val url = payUrl + payMethodId + "&isApp=1"
                it.loadUrl(url, headers as Map<String, String>)
                SensorsDataAutoTrackHelper.loadUrl2(it, url, headers as Map<String, String>?)
            }
        } else {
            findViewById<WebView>(R.id.webView).also {
                val url = payUrl + payMethodId + "&isApp=1&cpf=" + getIntent().getStringExtra("cpf")
                it.loadUrl(url, headers as Map<String, String>)
                SensorsDataAutoTrackHelper.loadUrl2(it, url, headers as Map<String, String>?)
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWeb() {
        findViewById<WebView>(R.id.webView).getSettings().javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).getSettings().setDomStorageEnabled(true)
        CookieManager.getInstance().setAcceptCookie(true)
        findViewById<WebView>(R.id.webView).getSettings().javaScriptCanOpenWindowsAutomatically = true
        // MIXED_CONTENT_NEVER_ALLOW blocks HTTP resources on the HTTPS checkout pages; the setting
        // exists only from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            findViewById<WebView>(R.id.webView).getSettings().mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        findViewById<WebView>(R.id.webView).setWebChromeClient(object : WebChromeClient() {})
        findViewById<WebView>(R.id.webView).setWebViewClient(object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("shouldOverrideUrlLoading", url)
                // The checks run in this order, so a URL holding several markers takes the first
                // match; for example, one containing both status=CANCELLED and shoppingcart/show
                // takes the cancel branch.
                if (url.contains(successKey)) {
                    // The success page reports the transaction id as a query parameter;
                    // clearBagItems later passes it on to the confirmation screen.
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionId)
                    return true
                } else if (url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                } else if (url.contains(geekfinish)) {
                    finish()
                    return true
                } else if (url.contains(CANCELLED)) {
                    // Cancelling a launch that carries orderIdCart returns to the settle screen
                    // for that order; any other cancel just closes the page.
                    if (!com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("orderIdCart"))) {
                        val intent = Intent(this@PayAllActivity, SettleAccountActivity::class.java)
                        intent.putExtra("orderId", getIntent().getStringExtra("orderIdCart"))
                        startActivity(intent)
                        setResult(Activity.RESULT_OK)
                        finish()
                        return true
                    }
                    finish()
                    return true


                } else if (url.contains(safachangefinish)) {
                    finish()
                    return true
                }
                // Unmatched URLs are reloaded by hand so that headersFor can decide, per request,
                // whether the session headers go along.
                val requestHeaders = headersFor(url)
                view.loadUrl(url, requestHeaders)
                SensorsDataAutoTrackHelper.loadUrl2(view, url, requestHeaders)
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The progress bar is hidden after the first finished page and is never shown
                // again here.
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

        })
    }

    /**
     * Returns the session headers only for an https URL whose host matches the pay URL's host,
     * compared ignoring case; an http URL or any other host gets an empty map, so the token and
     * device id stay within that host.
     */
    private fun headersFor(url: String): Map<String, String> {
        val target = Uri.parse(url)
        val baseHost = Uri.parse(payUrl).host
        val sameHost = "https".equals(target.scheme, ignoreCase = true) &&
                baseHost != null && baseHost.equals(target.host, ignoreCase = true)
        return if (sameHost) headers ?: emptyMap<String, String>() else emptyMap<String, String>()
    }

    /**
     * Reads errMsg and orderId from the failure URL; errMsg is URL-decoded through byte
     * conversion, that result is decoded once more, and the text is shown as a long toast.
     */
    private fun getPayResult(url: String) {
        val errMsg = UrlParamFetcher.getParamByKey(url, "errMsg")
        val error = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(errMsg)))
        val oid = UrlParamFetcher.getParamByKey(url, "orderId")
        val noNetMsg = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(error)))
        UIUitls.showLongToast(noNetMsg)
        // Launches carrying orderId end here, so the failure page stays open after the toast.
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("orderId"))) {
            return
        }
        // Opening the settle screen needs both a message and an order id; if either is empty, the
        // page stays.
        if (com.garrivan.domain.utils.TextUtils.isEmpty(error) || com.garrivan.domain.utils.TextUtils.isEmpty(oid)) {
            return
        }
        val intent = Intent(this@PayAllActivity, SettleAccountActivity::class.java)
        intent.putExtra("orderId", oid)
        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * Result handler for a pay request: success goes through clearBagItems like the success URL,
     * while a declined result or a server error shows the details in a one-button dialog, and a
     * network error shows a snackbar.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {

        override fun onHandleSuccess(result: OceanPayResult) {
            if (result.success) {
                clearBagItems(result.transactionId)
            } else {
                OneButtonDialog.forMessage(result.details).show(fragmentManager, "failedMsg")
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            var msg = e.result
            OneButtonDialog.forMessage(msg).show(fragmentManager, "failedMsg")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

    }


    /**
     * Asks the server to clear the bag for this transaction. Any HTTP response, whatever its body,
     * moves on to the confirmation page; on a transport failure nothing happens and the user stays
     * on the page.
     */
    private fun clearBagItems(transactionId: String) {
        getApplicationComponent().api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

            }

            override fun onResponse(call: retrofit2.Call<com.garrivan.domain.module.BaseResponse<Any>>?, response: Response<com.garrivan.domain.module.BaseResponse<Any>>?) {
                enterConfirmPage(transactionId)
            }


        })

    }


    /**
     * Opens order confirmation for the transaction and reports RESULT_OK before closing, so the
     * caller can refresh.
     */
    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this@PayAllActivity, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Records a PURCHASE event with money, currency unit, type, related id, IP and the
     * shopping-cart page; if building or recording throws, it prints the trace and records the
     * event again without the money attribute.
     */
    @Throws(Exception::class)
    fun recordAmazonEventData(relatedId: String, type: String) {
        try {
            BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                .withAttribute("money", money)
                .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                .withAttribute("type", type)
                .withAttribute("relatedId", relatedId)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.SHOPPINGCART).let {
                    BaseApplication.recordAmazonEvent(it)
                }
        } catch (e: Exception) {
            e.printStackTrace()
            BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                .withAttribute("type", type)
                .withAttribute("relatedId", relatedId)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.SHOPPINGCART).let {
                    BaseApplication.recordAmazonEvent(it)
                }
        }
    }


    /**
     * Loads a blank page, clears history, detaches the WebView from its parent and destroys it
     * before super.onDestroy, so the page stops running and the view is released with the
     * activity.
     */
    override fun onDestroy() {
        if (findViewById<WebView>(R.id.webView) != null) {
            findViewById<WebView>(R.id.webView).also {
                it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
                SensorsDataAutoTrackHelper.loadDataWithBaseURL2(it, null, "", "text/html", "utf-8", null)
            }
            findViewById<WebView>(R.id.webView).clearHistory()
            val webView = findViewById<WebView>(R.id.webView)
            (webView.getParent() as ViewGroup).removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * The back key is always consumed. It only leaves the page, through the settle screen, when
     * orderIdCart is set; for other launches, pressing back keeps the page open and the back
     * button is the way out.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            if (!com.garrivan.domain.utils.TextUtils.isEmpty(getIntent().getStringExtra("orderIdCart"))) {
                val intent = Intent(this@PayAllActivity, SettleAccountActivity::class.java)
                intent.putExtra("orderId", getIntent().getStringExtra("orderIdCart"))
                startActivity(intent)
                setResult(Activity.RESULT_OK)
                finish()
            }
            return true
        }
        return super.onKeyDown(keyCode, event);
    }

}
