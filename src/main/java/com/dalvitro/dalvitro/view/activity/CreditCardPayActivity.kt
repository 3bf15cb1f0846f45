/*
 * Hosts a card-payment page in a WebView and turns its final redirect into an in-app outcome.
 * loadWeb builds the headers (language always, plus access token and device id for a signed-in
 * customer) and opens the payment URL, with the intent's orderId appended when present. The
 * WebViewClient intercepts every navigation: a result redirect goes to getDlocalResult, which
 * opens order confirmation, reloads the payment page, or opens the settle-account screen.
 * configWeb must run before loadWeb so the clients are installed before the first request.
 * PayResultSubscriber offers a second path: on success it clears bag items, opens confirmation and
 * records a purchase event.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_webview.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.HashMap

class CreditCardPayActivity : RxActivity<OceanPayResult>() {

    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private val payUrl:String = "https://www.shop.example/i/ocean3d?isApp=1"
    private val dlocalUrl:String = "app.com"

    /**
     * Null until loadWeb fills it, then reused for every later load to the payment host so those
     * requests carry the same language and session values.
     */
    private var headers: HashMap<String, String?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener {
            this.finish()
        }
        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun loadWeb() {
        headers = HashMap()
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)

        // A guest gets only accept-language; the token and device id are added only when the
        // session has a customer.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
            headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        }
        tv_title.text = intent.getStringExtra("name")
        intent.getStringExtra("orderId")
        // A missing or empty orderId loads the base URL. For orderId "123" the result is payUrl +
        // "&orderId=123"; the separator is "&" because payUrl already has a query.
        if(intent.getStringExtra("orderId") != null && intent.getStringExtra("orderId") != ""){
            val url = payUrl+"&orderId="+intent.getStringExtra("orderId")
            webView.loadUrl(url,headers)
        }else{
            webView.loadUrl(payUrl,headers)
        }
    }

    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.setDomStorageEnabled(true)
        webView.settings.setDatabaseEnabled(true)
        webView.webViewClient = object : WebViewClient() {
            // Returning true for every URL means the WebView never navigates on its own, so each
            // load passes through here, where headers can be attached or withheld.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The payment result redirect carries success, transactionId and orderId in its query
                if (url.contains(dlocalUrl)) {
                    getDlocalResult(url)
                    return true
                }
                // Headers, including the access token, go only to https URLs on the payment host;
                // any other URL is loaded without them.
                if (isPayHost(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            // The progress bar is hidden here or when progress reaches 100, whichever happens
            // first.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pb_web_load.visibility = View.GONE
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }

    }

    /**
     * Scheme and host are compared case-insensitively, so an http URL on the same host returns
     * false. If payUrl's host cannot be parsed, every URL returns false.
     */
    private fun isPayHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val payHost = Uri.parse(payUrl).host ?: return false
        return "https".equals(uri.scheme, ignoreCase = true) && payHost.equals(uri.host, ignoreCase = true)
    }

    /**
     * success must be exactly the string "true". Otherwise, if the activity was started with an
     * orderId, the payment page for that order is loaded again so the user can retry. Without an
     * orderId, the settle-account screen opens with the orderId taken from the redirect. Both
     * branches that leave set RESULT_OK before finishing.
     */
    private fun getDlocalResult(url: String) {
        val success = UrlParamFetcher.getParamByKey(url,"success");
        val transactionId = UrlParamFetcher.getParamByKey(url,"transactionId");
        val orderId = UrlParamFetcher.getParamByKey(url,"orderId");
        if(success == "true"){
            startActivity(OrderConfirmActivity.navigator(this, transactionId))
            setResult(Activity.RESULT_OK)
            finish()
        }else if(intent.getStringExtra("orderId") != null && intent.getStringExtra("orderId") != ""){
            if(intent.getStringExtra("orderId") != null && intent.getStringExtra("orderId") != "") {
                webView.loadUrl(payUrl+"&orderId="+intent.getStringExtra("orderId"),headers)
            }else{
                webView.loadUrl(payUrl,headers)
            }
        }else{
            var intent  = Intent(this,SettleAccountActivity::class.java)
            intent.putExtra("orderId",orderId)
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            this.finish()
        }
    }

    /**
     * The clear request is sent asynchronously with a callback that ignores its outcome, and the
     * confirmation page opens at once without waiting for it.
     */
    private fun clearBagItems(transactionId: String) {
        getApplicationComponent().api()
                .clearpayBagItems(transactionId, true)
                .enqueue(ClearBagItemsCallback())
        enterConfirmPage(transactionId)
    }


    /**
     * finish() only schedules the close, so the intent extras read afterwards for the event are
     * still available.
     */
    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        val type = intent.getStringExtra("payMethodId")
        recordAmazonEventData(transactionId, type)
    }

    /**
     * The money comes from the intent extra, the currency and ip from the session. Any exception
     * while building or recording the event is caught and printed, so analytics cannot break the
     * payment flow.
     */
    fun recordAmazonEventData(relatedId: String, type: String) {
        try {
            val analytics = BaseApplication.analytics
            val amazonEvent = analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type)
                    .withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(amazonEvent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes cached files on disk.
        webView.clearCache(true)
    }

    /**
     * Both the response and the failure are discarded.
     */
    private class ClearBagItemsCallback<T> : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
        }
    }


    /**
     * A successful result goes on to clearBagItems. A declined result, a server error or a network
     * failure keeps the user here with a dialog or snackbar.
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
            OneButtonDialog.forMessage(e.result).show(fragmentManager, "failedMsg")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    companion object {
        /**
         * No orderId is stored, so a failed result from this entry leads to the settle-account
         * screen instead of a reload.
         */
        fun forPayUrl(context: Context, name: String): Intent {
            val intent = Intent(context, CreditCardPayActivity::class.java)
            intent.putExtra("name", name)

            return intent
        }
        /**
         * The orderId makes loadWeb append it to the URL and makes a failed result reload the
         * payment page for that order.
         */
        fun forPayUrlCheckOut(context: Context, name: String,orderId:String): Intent {
            val intent = Intent(context, CreditCardPayActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("orderId", orderId)
            return intent
        }
    }
}
