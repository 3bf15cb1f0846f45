/*
 * Runs one of three payment flows inside a WebView and turns the pages the payment site navigates
 * to into activity results. The companion builders each put one payment object and a PayMethod
 * into the Intent. onCreate sets up the WebView, then loadWeb reads whichever payment object is
 * present and either passes its URL and params to a bundled page's callJs or POSTs a form body to
 * the payment URL. shouldOverrideUrlLoading checks each URL the WebView navigates to against fixed
 * path fragments. Success opens order confirmation; failure shows the error; back, cancel and
 * checkout pages return result -100 with orderId and transactionId copied from the payment fields.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.ApacpayModule
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.entity.PayMethod
import com.garrivan.domain.entity.PoLiModule
import com.garrivan.domain.entity.SafaChangeModule
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.io.Serializable
import java.util.HashMap

import org.apache.http.util.EncodingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayAllV2Activity : RxActivity<OceanPayResult>(){

    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    /**
     * Path fragments tested with contains() in shouldOverrideUrlLoading; the order of that
     * if-chain, not the order here, decides which one wins when a URL holds more than one.
     */
    private val successKey = "geekopay/app-success"
    private val successKeyV2 = "geekopay/success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private val geekfinish = "geekopay/back"
    private val geekopayv2= "ppp_status=FAIL"
    private val safachangefinish="shoppingcart/show"
    private val geekopayfail="ppp_status=CANCEL"
    private val successKeycomputoppay = "computoppay/success"
    private val failedKeycomputoppay = "computoppay/fail"
    private val freeKeycomputoppay="computoppay/free"
    private val computfinish = "computoppay/back"
    /**
     * Used as a substring like the fragments above, so any URL containing this checkout address,
     * including its deeper paths, ends the activity with -100.
     */
    private val checkout="https://www.shop.example/checkout"
    private val safechargeUrl = "https://www.shop.example/i/safecharge"
    private var headers: HashMap<String, String>? = null
    private var orderId: String? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    /**
     * Filled in loadWeb from the Intent extra of the same name. Every exit path copies orderId and
     * transactionId from each non-null field in the order payResult, apacpay, poLiModule, so if
     * several were set the last one's values win.
     */
    var payResult: SafaChangeModule?=null
    var apacpay: ApacpayModule?=null
    /**
     * Set in loadWeb by a non-null cast, so launching without a "payMethod" extra throws there.
     */
    internal lateinit var paymentMethod: PayMethod
    var poLiModule: PoLiModule?=null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        // The indicator stays up until onPageFinished hides it together with the load progress
        // bar.
        showIndicator()
        findViewById<ImageButton>(R.id.ib_back).setImageResource(R.drawable.ic_close)
        // The close button sets -100 with the order extras only for a logged-in session; otherwise
        // the activity finishes with whatever result was set before, by default RESULT_CANCELED.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            val intent=Intent()
            if (payResult!=null){
                intent.putExtra("orderId",payResult!!.orderId)
                intent.putExtra("transactionId",payResult!!.transactionId)
            }
            if (apacpay!=null){
                intent.putExtra("orderId",apacpay!!.orderId)
                intent.putExtra("transactionId",apacpay!!.transactionId)
            }
            if (poLiModule!=null){
                intent.putExtra("orderId",poLiModule!!.orderId)
                intent.putExtra("transactionId",poLiModule!!.transactionId)
            }
            if(BaseApplication.mSession.hasLogin()){
                setResult(-100,intent)
            }

            finish()
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // configWeb must run first so JavaScript and the URL-intercepting client are in place
        // before loadWeb starts the first load.
        configWeb()
        loadWeb()
    }

    private fun loadWeb() {
        if(intent.getSerializableExtra("payResult")!=null){
            payResult = intent.getSerializableExtra("payResult") as SafaChangeModule
        }
        if(intent.getSerializableExtra("apacpay")!=null){
            apacpay = intent.getSerializableExtra("apacpay") as ApacpayModule
        }
        if(intent.getSerializableExtra("poLiModule")!=null){
            poLiModule = intent.getSerializableExtra("poLiModule") as PoLiModule
        }
        // The second loadUrl can run before index.html has finished loading, so onPageFinished
        // sends the same callJs call again once a page completes.
        if(payResult!=null){
            val map=payResult!!.params
            val params=Gson().toJson(map)
            orderId = payResult!!.orderId
            headers = HashMap()
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/web/index.html")
            // Gson turns each value into a quoted JS string literal with escapes. params is
            // already JSON, so it is encoded twice: {"a":"1"} reaches callJs as the string
            // "{\"a\":\"1\"}", and the page must parse it itself.
            findViewById<WebView>(R.id.webView).loadUrl("javascript:callJs(" + Gson().toJson(payResult!!.payURL) + "," + Gson().toJson(params.toString()) + ")")

        }
        if(apacpay!=null){
            val map=apacpay!!.params
            orderId = apacpay!!.orderId
            // The form body built from params is sent as the POST payload to payURL, so no bundled
            // page is involved in this flow.
            val str = TextUtils.getUrlAcapayPost(map)
            findViewById<WebView>(R.id.webView).postUrl(apacpay!!.payURL, EncodingUtils.getBytes(str, "BASE64"))
        }
        if(poLiModule!=null){
            orderId = poLiModule!!.orderId
            // Fields are joined in this fixed order with their values inserted as they are; for
            // example MerchantID=M1&Len=4&Data=abcd&payTimes=1.
            val str="MerchantID="+poLiModule!!.MerchantID+"&Len="+poLiModule!!.Len+"&Data="+poLiModule!!.Data+"&payTimes="+poLiModule!!.payTimes
            findViewById<WebView>(R.id.webView).postUrl(poLiModule!!.URL, EncodingUtils.getBytes(str, "BASE64"))
        }
        // Read after the three branches, so the title is set even when no payment object was found
        // and nothing was loaded.
        paymentMethod = intent.getSerializableExtra("payMethod") as PayMethod
        findViewById<TextView>(R.id.tv_title).text=paymentMethod.name
    }

    override fun onResume() {
        super.onResume()
    }

    fun loadHtml() {
    }

    private fun configWeb() {
        // JavaScript must be on for the callJs injection in loadWeb and onPageFinished to run.
        findViewById<WebView>(R.id.webView).settings.setJavaScriptEnabled(true)
        findViewById<WebView>(R.id.webView).settings.setDomStorageEnabled(true)
        findViewById<WebView>(R.id.webView).settings.setDefaultTextEncodingName("utf-8")
        // CookieManager is a process-wide singleton, so this setting also affects every other
        // WebView in the app.
        CookieManager.getInstance().setAcceptCookie(true)
        findViewById<WebView>(R.id.webView).settings.setJavaScriptCanOpenWindowsAutomatically(true)
        // mixedContentMode exists only from API 21; NEVER_ALLOW blocks http resources on https
        // payment pages.
        if (Build.VERSION.SDK_INT >= 21) {
            findViewById<WebView>(R.id.webView).settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the matched URL, so these result pages
            // are never shown. The branches are checked top to bottom: a URL holding both
            // geekopay/app-fail and ppp_status=CANCEL is handled as a cancel, not a failure.
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                Log.e("tagUrl111", url)
                // The success page carries transactionId as a query parameter; clearBagItems
                // empties the cart on the server and then opens order confirmation.
                if (url.contains(successKey)) {//支付成功通知
                    val transactionId= UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionId)
                    return true
                } else if(url.contains(geekopayfail)){
                    val intent=Intent()
                    if (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    if(BaseApplication.mSession.hasLogin()){
                        setResult(-100,intent)
                    }

                    finish()
                    return true
                }else if(url.contains(failedKey)){
                    getPayResult(url)
                    return true
                } else if (url.contains(geekfinish)) {
                    val intent=Intent()
                    if (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100,intent)
                    finish()
                    return true
                }else if (url.contains(safachangefinish)) {
                    val intent=Intent()
                    if (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100,intent)
                    finish()
                    return true
                } else if (url.contains(freeKey)) {
                    val transactionId= UrlParamFetcher.getParamByKey(url, "transactionId")
                    enterConfirmPage(transactionId)
                    return true
                }else if(url.contains(successKeycomputoppay)|| url.contains(failedKeycomputoppay)){
                    getPayResult(url)
                    return true
                } else if (url.contains(checkout)) {
                    val intent=Intent()
                    if (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100,intent)
                    finish()
                    return true
                }else if (url.contains(computfinish)) {
                    val intent=Intent()
                    if (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100,intent)
                    finish()
                    return true
                }
                // Any URL that matches no fragment falls through to the default handling and loads
                // normally.
                return super.shouldOverrideUrlLoading(webView, url)
            }

            // Runs after every finished page, including the payment site's own pages, so callJs is
            // injected again each time while payResult is set.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                hideIndicator()
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                if (payResult != null) {
                    val map = payResult!!.params
                    val params = Gson().toJson(map)
                    findViewById<WebView>(R.id.webView).loadUrl("javascript:callJs(" + Gson().toJson(payResult!!.payURL) + "," + Gson().toJson(params.toString()) + ")")
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.e("tagUrl111", url)
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    /**
     * Decodes the errMsg query parameter in three steps: string to bytes, URL-decoded by
     * URLUtil.decode, then bytes back to a string. An empty result shows a short "Error" toast;
     * otherwise "<br>" tags are removed and the text is shown in a long toast.
     */
    private fun getPayResult(url:String) {
        var bytes = ScreenUtils.strToByteArray(UrlParamFetcher.getParamByKey(url, "errMsg"))
        var filename = URLUtil.decode(bytes)
        var code = ScreenUtils.ByteToString(filename)
        if(code==""){
            Toast.makeText(this,"Error",Toast.LENGTH_SHORT).show()
        }else{
            var str=code.replace("<br>","")
            Toast.makeText(this,str,Toast.LENGTH_LONG).show()
        }
        // This local variable hides the activity's own intent inside this method, so the extras
        // below go only into the result.
        var intent= Intent()
        // When logged out, the activity stays open and only the payResult flow is restarted on the
        // bundled page. The apacpay and PoLi flows are left on the current page.
        if(!BaseApplication.mSession.hasLogin()){
        if(payResult!=null){
            val map=payResult!!.params
            val params=Gson().toJson(map)
            orderId = payResult!!.orderId
            headers = HashMap()
            findViewById<WebView>(R.id.webView).loadUrl("file:///android_asset/web/index.html")
            findViewById<WebView>(R.id.webView).loadUrl("javascript:callJs(" + Gson().toJson(payResult!!.payURL) + "," + Gson().toJson(params.toString()) + ")")
        }
        }else{
            if(payResult!=null){
                intent.putExtra("orderId",payResult!!.orderId)
                intent.putExtra("transactionId",payResult!!.transactionId)
            }
            if(apacpay!=null){
                intent.putExtra("orderId",apacpay!!.orderId)
                intent.putExtra("transactionId",apacpay!!.transactionId)
            }
            if(poLiModule!=null){
                intent.putExtra("orderId",poLiModule!!.orderId)
                intent.putExtra("transactionId",poLiModule!!.transactionId)
            }
            setResult(-100,intent)
            finish()
        }
    }

    /**
     * The Retrofit call is asynchronous and both callbacks lead to confirmation. onResponse also
     * runs for HTTP error codes. onFailure finishes without the purchase event that
     * enterConfirmPage records.
     */
    private fun clearBagItems(transactionId: String){
        applicationComponent.api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>>{
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                startActivity(OrderConfirmActivity.navigator(this@PayAllV2Activity, transactionId))
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                enterConfirmPage(transactionId)

            }

        })
    }

    /**
     * finish() only schedules the activity to close, so the event recording and setLoggerPurchase
     * below still run after it.
     */
    private fun enterConfirmPage(transactionId: String){
        startActivity(OrderConfirmActivity.navigator(this@PayAllV2Activity, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        try {
            // Values come from the launch Intent's "money" and "payMethodId" extras and from the
            // session. Any exception, such as a missing session value, is caught so it cannot stop
            // the navigation already started.
            val analytics = BaseApplication.analytics
            val event = analytics.eventClient
                    .createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", intent.getStringExtra("payMethodId"))
                    .withAttribute("relatedId", transactionId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(event)

        } catch (e: Exception) {

        }
        // Passes the launch Intent's "double" extra, or 1.0 when that extra is absent.
        setLoggerPurchase(intent.getDoubleExtra("double", 1.0))
    }

    fun setLoggerPurchase(money: Double) {
    }

    override fun onDestroy() {
        // findViewById returns null when the layout has no such view, so the teardown is skipped
        // in that case.
        if (findViewById<WebView>(R.id.webView) != null) {
            // The WebView is cleared to an empty page and its history wiped, then taken out of its
            // parent before destroy(), because a WebView still attached to a window should not be
            // destroyed.
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            findViewById<WebView>(R.id.webView).clearHistory()
            val webView = findViewById<WebView>(R.id.webView)
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back closes the payment page with the same result as the close button instead of going
        // back through WebView history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            var intent=Intent()
            if(payResult!=null){
                intent.putExtra("orderId",payResult!!.orderId)
                intent.putExtra("transactionId",payResult!!.transactionId)
            }
            if(apacpay!=null){
                intent.putExtra("orderId",apacpay!!.orderId)
                intent.putExtra("transactionId",apacpay!!.transactionId)
            }
            if(poLiModule!=null){
                intent.putExtra("orderId",poLiModule!!.orderId)
                intent.putExtra("transactionId",poLiModule!!.transactionId)
            }
            if(BaseApplication.mSession.hasLogin()){
                setResult(-100,intent)
            }

            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }
    companion object {
        /**
         * Each builder stores its payment object under the key loadWeb looks up. The Serializable
         * cast picks the putExtra(String, Serializable) overload.
         */
        fun forPayUrl(context: Context,payResult:SafaChangeModule,payMethod:PayMethod):Intent{
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("payResult", payResult as Serializable)
            intent.putExtra("payMethod", payMethod as Serializable)
            return intent
        }
        fun forApacpayUrl(context: Context,apacpay:ApacpayModule,payMethod:PayMethod):Intent{
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("apacpay", apacpay as Serializable)
            intent.putExtra("payMethod", payMethod as Serializable)
            return intent
        }
        fun forPolipayUrl(context: Context,poLiModule:PoLiModule,payMethod:PayMethod):Intent{
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("poLiModule", poLiModule as Serializable)
            intent.putExtra("payMethod", payMethod as Serializable)
            return intent
        }
    }
}
