/*
 * Shows a payment web page in a WebView and turns its result redirects into an order outcome.
 * onCreate sets the WebView client first and then loads the pay page with language, token and
 * device headers kept in the headers field. The client catches every navigation. Success and fail
 * URLs are not loaded but passed to getPayResult, which sends their Len and Data parameters to the
 * API. Other URLs are reloaded, and they get the headers only when their scheme and host match the
 * pay page. A positive result starts a bag-clearing call and opens order confirmation, while
 * errors show a dialog or snackbar.
 */
package com.dalvitro.dalvitro.view.activity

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
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import kotlinx.android.synthetic.main.activity_webview.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 下单支付
 */
class PayAssignActivity : RxActivity<OceanPayResult>() {

    /**
     * The pay method id is appended right after this text, and its scheme and host decide which
     * later pages receive the headers.
     */
    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    private val successKey = "computoppay/success"
    private val failedKey = "computoppay/fail"
    private val freeKey = "computoppay/free"
    /**
     * Stays null until loadWeb runs; the WebView client reads it on each redirect so that pages on
     * the pay host keep the same headers.
     */
    private var headers: HashMap<String, String>? = null

    companion object {
        /**
         * The extra key must match the one loadWeb reads back.
         */
        fun forPayUrl(context: Context, payMethodId: String): Intent {
            val intent = Intent(context, PayAssignActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener {
            finish()
        }

        // The client is installed before the first load so redirects from the very first page are
        // already intercepted.
        configWeb()
        loadWeb()
    }

    private fun loadWeb() {
        headers = HashMap()
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        // The token is sent only for a logged-in customer, while language and wid are always sent.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        val payMethodId = intent.getStringExtra("payMethodId")
        webView.loadUrl(payUrl + payMethodId, headers)
    }

    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Every path returns true, so the WebView never follows a link by itself: result URLs
            // stop here and all others are reloaded by hand.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(successKey) || url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                }
                // Example: a redirect to another path on the pay page's host is loaded with the
                // token headers, but a page on a different host is loaded without them.
                if (isPayHost(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pb_web_load.visibility = View.GONE
            }
        }
    }

    private fun isPayHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(payUrl)
        // Both parts are compared ignoring case, so HTTPS and https count as the same scheme.
        return target.scheme.equals(base.scheme, ignoreCase = true) &&
                target.host != null && target.host.equals(base.host, ignoreCase = true)
    }

    private fun getPayResult(url: String) {
        // The redirect only signals that a result is ready; the outcome itself comes from the
        // server, using these two raw parameters.
        val len = UrlParamFetcher.getParamByKey(url, "Len")
        val data = UrlParamFetcher.getParamByKey(url, "Data")
        val observable = getApplicationComponent().api().getGiroPayResult(len, data)
        execute(PayResultSubscriber(), observable)
    }

    /**
     * Inner class so it can reach the activity's fragmentManager, showSnackBar and clearBagItems.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {

        override fun onHandleSuccess(data: OceanPayResult) {
            // If success is false, the user stays on this page and sees the server's details text
            // instead of leaving.
            if (data.success) {
                clearBagItems(data.transactionId)
            } else {
                OneButtonDialog.forMessage(data.details).show(fragmentManager, "failedMsg")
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
        // Fire-and-forget: both callbacks are empty, so the confirm page opens right after
        // enqueueing, whether or not clearing works.
        getApplicationComponent().api().clearpayBagItems(transactionId, true)
                .enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                    }

                })
        enterConfirmPage(transactionId)
    }

    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        // RESULT_OK tells the calling screen that payment completed, and finish removes the pay
        // page from the back stack.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
