/*
 * Hosts a payment web page in a WebView and turns the page's navigation into app actions. onCreate
 * wires the back button, configures the WebView client, then loads the payment URL built from the
 * payMethodId extra, sending language, token and device headers. The client intercepts every
 * navigation. Success or fail markers trigger a server lookup of the real outcome through
 * PayResultSubscriber. The free marker goes straight to order confirmation, the back marker closes
 * the screen, and other URLs load in the WebView. A confirmed payment clears the bag, opens the
 * confirmation screen, sets RESULT_OK and records a purchase event from the extras that forPayUrl
 * stored.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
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
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_webview.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayActivity : RxActivity<OceanPayResult>() {

    // paying url
    private val payUrl = "https://www.shop.example/computoppay/pay?payMethod="
    //  pay success
    private val successKey = "computoppay/success"
    //  pay fail
    private val failedKey = "computoppay/fail"
    // no need pay
    private val freeKey = "computoppay/free"
    // close pay activity
    private val computfinish = "computoppay/back"

    /**
     * Stays null until loadWeb fills it. The client reads it only on later navigations, so the
     * call order in onCreate means it is already built before any interception.
     */
    private var headers: HashMap<String, String>? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener {
            finish()
        }
        // Runs before loadWeb so the first page load already uses JavaScript, DOM storage and the
        // intercepting client.
        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun loadWeb() {
        headers = HashMap()
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        // The token header is added only when a customer is logged in. Anonymous sessions send
        // only language and device id.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        val payMethodId = intent.getStringExtra("payMethodId")
        tv_title.text = intent.getStringExtra("name")
        // For example, payMethodId "12" yields the base URL plus "12&isapp=1". A missing extra is
        // interpolated as the text "null".
        webView.loadUrl("$payUrl$payMethodId&isapp=1", headers)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // The markers are matched anywhere in the URL with contains and tested in this order,
            // so a URL holding both a result marker and the free marker is treated as a result.
            // Every branch returns true, so the WebView never loads a URL by itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // paying transaction complete and get payment result
                if (url.contains(successKey) || url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                } else if (url.contains(freeKey)) {
                    // no need pay transaction
                    enterConfirmPage(UrlParamFetcher.getParamByKey(url, "transactionId"))
                    return true
                } else if (url.contains(computfinish)) {
                    finish()
                    return true
                }
                // The headers, including any accessToken, are attached only for URLs on the
                // payment host and scheme. Other URLs load without them.
                if (isPayOrigin(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the progress bar after any page finishes, not just the first one.
                pb_web_load.visibility = View.GONE
            }
        }
    }

    /**
     * Host and scheme are compared without regard to case. An upper-case https URL on the same
     * host matches, an http URL on that host does not, and a URL with no host returns false.
     */
    private fun isPayOrigin(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(payUrl)
        val host = target.host ?: return false
        return host.equals(base.host, ignoreCase = true) &&
                target.scheme.equals(base.scheme, ignoreCase = true)
    }

    /**
     * The Len and Data query values from the redirect are sent to the server, which decides the
     * outcome. execute subscribes PayResultSubscriber to that request.
     */
    private fun getPayResult(url: String) {
        val orderLength = UrlParamFetcher.getParamByKey(url, "Len")
        val orderInfo = UrlParamFetcher.getParamByKey(url, "Data")
        val giroPayResult = applicationComponent.api().getGiroPayResult(orderLength, orderInfo)
        execute(PayResultSubscriber(), giroPayResult)
    }

    /**
     * A successful result clears the bag and moves on. An unsuccessful one shows its details in a
     * dialog. Server errors show the exception's result text. Network errors show a snackbar and
     * leave the page open.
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

    private fun clearBagItems(transactionId: String) {
        // The clear request is queued asynchronously, and the confirmation page opens right away
        // without waiting for its reply.
        applicationComponent.api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
            }
        })
        enterConfirmPage(transactionId)
    }

    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        // The activity's intent is still readable after finish(), so the pay method id can be
        // recorded as the event type.
        val payType = intent.getStringExtra("payMethodId")
        recordAmazonEventData(transactionId, payType)
    }

    fun setLoggerPurchase(pay: Double) {
    }

    // amazon record pay success
    fun recordAmazonEventData(relatedId: String, type: String) {
        // Any exception while building or sending the event, such as a missing customer or config
        // in the session, is caught and printed. The navigation already started is unaffected.
        try {
            val eventClient = BaseApplication.analytics.eventClient
            val event = eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type)
                    .withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(event)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Falls back to 1.0 when the "double" extra is absent.
        setLoggerPurchase(intent.getDoubleExtra("double", 1.0))
    }

    companion object {
        /**
         * These extra keys must match the ones read elsewhere in this class: payMethodId, name,
         * money and double.
         */
        fun forPayUrl(context: Context, payMethodId: String, name: String, money: String,decimal:Double,currency:String): Intent {
            val intent = Intent(context, PayActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("name", name)
            intent.putExtra("money", money)
            intent.putExtra("double", decimal)
            intent.putExtra("currency", currency)
            return intent
        }

    }
}
