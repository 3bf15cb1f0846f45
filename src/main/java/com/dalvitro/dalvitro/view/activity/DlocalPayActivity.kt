/*
 * Shows a web payment page in a WebView and turns its final redirect into a server payment call.
 * forPayUrl packs the order and payment data into the Intent. onCreate runs configWeb before
 * loadWeb, so the WebView client, its settings and the cookies are in place before the first
 * request goes out. loadWeb fills the shared headers map, and shouldOverrideUrlLoading and the
 * retry path reuse it. When a redirect URL contains dlocalUrl, getDlocalResult reads its card
 * parameters and calls one of two APIs. On success, clearBagItems and enterConfirmPage open the
 * confirmation screen and record a purchase event.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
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
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.MeXiModule
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DlocalPayActivity : RxActivity<OceanPayResult>() {

    /**
     * Base address of the payment page; isPayHost compares every navigation's host against the
     * host of this URL.
     */
    private val payUrl = "https://www.store.example/i/dlocal"
    /**
     * Marker text that shouldOverrideUrlLoading looks for anywhere in a URL, not only in its host.
     */
    private val dlocalUrl="app.com"

    companion object {

        /**
         * The amount is stored under both "amount" and "money": the page URL reads "amount", and
         * recordAmazonEventData reads "money".
         */
        fun forPayUrl(context:Context,payMethodId:String,country:String,amount:String,currency:String,
                      name:String,orderId:String): Intent {
            val intent = Intent(context, DlocalPayActivity::class.java)
            intent.putExtra("payMethodId",payMethodId)
            intent.putExtra("country",country)
            intent.putExtra("amount",amount)
            intent.putExtra("money",amount)
            intent.putExtra("currency",currency)
            intent.putExtra("name",name)
            intent.putExtra("orderId",orderId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)


        // Tracking with SensorsDataAutoTrackHelper happens after finish(); finish only schedules
        // the close, so this call still runs.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener(object :View.OnClickListener{
            @SensorsDataInstrumented
            override fun onClick(v: View?) {
                this@DlocalPayActivity.finish()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        })

        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }
    /**
     * Built once in loadWeb and then shared: pay-host navigations and the retry load send these
     * same headers.
     */
    private var headers: HashMap<String, String>? = null
    private fun loadWeb() {

        headers = HashMap()
        headers?.put("deviceType", "android")
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        // The token comes from the first source that is set: the logged-in session, then
        // CookiesManager.Cookies, then the cookie string. For example, "suid=abc123; path=/" gives
        // "abc123", the text before the first ';' with "suid=" removed.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        } else if (CookiesManager.Cookies != null) {
            headers?.put("accessToken", CookiesManager.Cookies)
        } else {
            headers?.put("accessToken", CookiesManager.getCookis().substring(0,CookiesManager.getCookis().indexOf(";")).replace("suid=",""));
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))

        findViewById<TextView>(R.id.tv_title).setText(intent.getStringExtra("name"))
        // Missing extras are inserted as "null". For example, currency BRL, country BR, amount 10
        // and payMethodId 7 give
        // "…/i/dlocal?currency=BRL&country=BR&amount=10&isApp=1&payMethodId=7".
        val url = payUrl+"?currency=${intent.getStringExtra("currency")}&country=${intent.getStringExtra("country")}&amount=${intent.getStringExtra("amount")}&isApp=1&payMethodId=${intent.getStringExtra("payMethodId")}"
        val webView = findViewById<WebView>(R.id.webView)
        webView.loadUrl(url, headers)
        // Hands the same URL and headers to the Sensors Data helper; every load in this class is
        // paired with this call.
        SensorsDataAutoTrackHelper.loadUrl2(webView, url, headers)
        Log.e("tagUrl","$payUrl?currency=${intent.getStringExtra("currency")}&country=${intent.getStringExtra("country")}&amount=${intent.getStringExtra("amount")}&isApp=1")
    }

    private fun configWeb() {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        //缩放操作
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true

        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE

        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.databaseEnabled = true

        //同步
        CookieSyncManager.createInstance(this)
        val mCookieManager = CookieManager.getInstance()
        mCookieManager.setAcceptCookie(true)
        // Attaches the stored cookie string to the exact pay URL that loadWeb builds, so the page
        // receives the app session as a cookie as well as a header.
        mCookieManager.setCookie("$payUrl?currency=${intent.getStringExtra("currency")}&country=${intent.getStringExtra("country")}&amount=${intent.getStringExtra("amount")}&isApp=1&payMethodId=${intent.getStringExtra("payMethodId")}", CookiesManager.getCookis())
        CookieSyncManager.getInstance().sync()

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Returning true means the WebView never navigates by itself. URLs containing the
            // marker are not loaded at all and go to getDlocalResult; every other URL is loaded
            // again by hand so the right headers can be chosen.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if(url.contains(dlocalUrl)){
                    getDlocalResult(url)
                }else{
                    // Only an https URL on the pay host gets the token and wid headers; any other
                    // site gets an empty map.
                    val requestHeaders = if (isPayHost(url)) headers else HashMap<String, String>()
                    view.loadUrl(url, requestHeaders)
                    SensorsDataAutoTrackHelper.loadUrl2(view, url, requestHeaders)
                }
                return true
            }

            // Both this callback and onProgressChanged hide the progress bar, and whichever fires
            // first hides it.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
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
                    //网页加载完成
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }
    }
    private fun isPayHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(payUrl)
        return "https".equals(target.scheme, ignoreCase = true) &&
                target.host != null && target.host.equals(base.host, ignoreCase = true)
    }

    /**
     * Reads the "Len" and "Data" parameters from a URL, sends them to getGiroPayResult, and lets
     * PayResultSubscriber handle the reply.
     */
    private fun getPayResult(url:String){
        val len = UrlParamFetcher.getParamByKey(url, "Len")
        val data = UrlParamFetcher.getParamByKey(url, "Data")
        val api = applicationComponent.api()
        val observable = api.getGiroPayResult(len,data)
        execute(PayResultSubscriber(), observable)
    }

    /**
     * Any parameter missing from the redirect is passed to the API as whatever UrlParamFetcher
     * returns for an absent key.
     */
    private fun getDlocalResult(url:String){
        val token = UrlParamFetcher.getParamByKey(url, "token")
        val installments = UrlParamFetcher.getParamByKey(url, "installments")
        val bin = UrlParamFetcher.getParamByKey(url, "bin")
        val document = UrlParamFetcher.getParamByKey(url, "document")

        // A non-empty orderId pays an existing order. A missing extra (null) also differs from ""
        // and so takes this branch too; only an empty string goes to dlocalPaypal.
        if(!intent.getStringExtra("orderId").equals("")){
            ApiConnection.getInstance(this)
                    .createApi(AppApi::class.java)
                    .palpayDlocalPayByOrder(intent.getStringExtra("orderId"),intent.getStringExtra("payMethodId"),token, installments
                            , bin, document)
                    .enqueue(object : Callback<BaseResponse<MeXiModule>> {
                        override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                            UIUitls.showLongToast(getString(R.string.net_unavailable))
                        }
                        override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                            // If the HTTP call fails or the body reports success false, nothing
                            // happens and the page stays open.
                            if (response != null && response.isSuccessful ) {
                                if (response.body()!!.success) {
                                    if (response.body()!!.result.success) {
                                        // The document number is kept in the session only for a
                                        // logged-in customer, before moving on to clearing the
                                        // bag.
                                        if(BaseApplication.mSession.hasLogin()) {
                                            BaseApplication.mSession.customer.document = document
                                        }
                                        clearBagItems(response.body()!!.result.transactionId!!)
                                    } else {
                                        // A declined payment for an existing order shows the
                                        // decline details and closes the screen without setting a
                                        // result.
                                        UIUitls.showLongToast(response.body()!!.result.details)
                                        finish()
                                    }
                                }
                            }


                        }

                    })
        }else{
            ApiConnection.getInstance(this)
                    .createApi(AppApi::class.java)
                    .dlocalPaypal(intent.getStringExtra("payMethodId"),token, installments
                            , bin, document)
                    .enqueue(object : Callback<BaseResponse<MeXiModule>> {
                        override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                            UIUitls.showLongToast(getString(R.string.net_unavailable))
                        }
                        override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                            if (response != null && response.isSuccessful ) {
                                if (response.body()!!.success) {
                                    if (response.body()!!.result.success) {
                                        if(BaseApplication.mSession.hasLogin()) {
                                            BaseApplication.mSession.customer.document = document
                                        }
                                        clearBagItems(response.body()!!.result.transactionId!!)
                                    } else {


                                        // The two branches differ when a payment without an order
                                        // is declined. A guest gets the original pay page loaded
                                        // again with the same headers, so they can retry. A
                                        // logged-in customer is sent to SettleAccountActivity with
                                        // the order id the server returned.
                                        UIUitls.showLongToast(response.body()!!.result.details)

                                        if(!BaseApplication.mSession.hasLogin()){
                                            val webView = findViewById<WebView>(R.id.webView)
                                            val retryUrl = "$payUrl?currency=${intent.getStringExtra("currency")}&country=${intent.getStringExtra("country")}&amount=${intent.getStringExtra("amount")}&isApp=1&payMethodId=${intent.getStringExtra("payMethodId")}"
                                            webView.loadUrl(retryUrl,headers)
                                            SensorsDataAutoTrackHelper.loadUrl2(webView, retryUrl, headers)
                                        }else{
                                            val intent = Intent(this@DlocalPayActivity, SettleAccountActivity::class.java)
                                            intent.putExtra("orderId", response.body()!!.result.orderId)
                                            startActivity(intent)
                                            // RESULT_OK is set even though the payment was
                                            // declined, because an order now exists and the caller
                                            // moves on to it.
                                            setResult(Activity.RESULT_OK)
                                            finish()
                                        }
                                    }
                                }
                            }
                        }
                    })
        }
    }

    /**
     * On success it clears the bag using the transaction id. On failure it shows a dialog with the
     * result details or the server error text, and on a network error it shows a snackbar.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {
        override fun onHandleSuccess(result: OceanPayResult) {
            if (result.success) {
                clearBagItems(result.transactionId)
            }else{
                OneButtonDialog.forMessage(result.details)
                        .show(fragmentManager, "failedMsg")
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            OneButtonDialog.forMessage(e.result)
                    .show(fragmentManager, "failedMsg")
        }
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * The clear request runs in the background and its outcome is ignored; enterConfirmPage does
     * not wait for it.
     */
    private fun clearBagItems(transaction:String){
        applicationComponent.api()
                .clearpayBagItems(transaction,true)
                .enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                    }
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                    }
                })
        enterConfirmPage(transaction)
    }
    /**
     * The event is recorded after finish(), which is allowed because finish only schedules the
     * close. The payMethodId extra is passed as the event type.
     */
    private fun enterConfirmPage(transaction:String){

        startActivity(OrderConfirmActivity.navigator(this, transaction))
        setResult(Activity.RESULT_OK)
        finish()
        val payId=intent.getStringExtra("payMethodId")
        recordAmazonEventData(transaction,payId)
    }

    /**
     * Builds a purchase event from the "money" extra, the customer's currency, the payment type
     * and the transaction id. Any exception while building or recording it is printed and does not
     * stop the flow.
     */
    fun recordAmazonEventData(relatedId: String, type: String) {
        try {
            val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type)
                    .withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Passes the "double" extra, or 1.00 when the Intent does not carry it.
        setLoggerPurchase(intent.getDoubleExtra("double", 1.00))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Passing true also clears the WebView's disk cache, not only its memory cache, when the
        // screen is destroyed.
        findViewById<WebView>(R.id.webView).clearCache(true)
    }

    /**
     * Assigned in onCreate after the first page load starts.
     */
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    fun setLoggerPurchase(money: Double) {
    }

}
