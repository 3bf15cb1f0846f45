/*
 * Runs a payment web page in a WebView, optionally passing a cpf value, and reacts to its redirect
 * URLs. onCreate installs the client, then loadWeb opens the pay page with an isapp flag and
 * language headers. It adds the cpf parameter only when one was passed, and adds token and device
 * id only for a logged-in customer. Redirects are matched by path fragments: a fail URL toasts its
 * errMsg text and closes, a success URL clears the bag by transactionId before opening order
 * confirmation, and a back URL just closes. Any URL not ended by the success or back branch is
 * loaded in the same view without headers.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.module.BaseResponse
import kotlinx.android.synthetic.main.activity_webview.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayBtAllActivity : RxActivity<OceanPayResult>() {
    /**
     * Query flags are appended straight after this; only this first load carries headers, since
     * the client reloads later URLs without them.
     */
    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private val computfinish = "geekopay/back"

    companion object {
        /**
         * The extra keys must match those read in loadWeb.
         */
        fun forPayUrl(context: Context, payMethodId: String, name: String, cpf: String): Intent {
            val intent = Intent(context, PayBtAllActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("name", name)
            intent.putExtra("cpf", cpf)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener {
            finish()
        }
        configWeb()
        loadWeb()

    }

    private fun loadWeb() {
        val header = HashMap<String,String>()
        header.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        // Token and device id go together, only for a logged-in customer; language is always sent.
        if (BaseApplication.mSession.customer != null) {
            header.put("accessToken", BaseApplication.mSession.accessToken)
            header.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        }
        val payMethodId = intent.getStringExtra("payMethodId")
        // Example: a missing or empty cpf gives the pay URL plus id plus &isapp=1, while a value
        // such as 123 adds &cpf=123 after that.
        if (intent.getStringExtra("cpf")!=null && intent.getStringExtra("cpf")!="") {
           webView.loadUrl(payUrl + payMethodId + "&isapp=1" + "&cpf=" + intent.getStringExtra("cpf"), header)
        } else {
            webView.loadUrl(payUrl + payMethodId + "&isapp=1", header)
        }
    }

    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webChromeClient = object : WebChromeClient() {}
        webView.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Branch order matters: a URL containing both the fail and success fragments is
                // treated as a failure. The fail branch has no return, so the URL is still loaded
                // after getPayResult.
                when {
                    url.contains(failedKey) -> {
                        getPayResult(url)
                    }
                    url.contains(successKey) -> {
                        // The transactionId from the success URL's query drives both the bag call
                        // and the confirmation screen.
                        val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                        clearBagItems(transactionId)
                        return true
                    }
                    url.contains(computfinish) -> {
                        finish()
                        return true
                    }
                }
                view.loadUrl(url)
                return true
            }
        }
    }

    // 解码 errMsg 参数并提示后关闭页面
    private fun getPayResult(url: String) {
        val paramPayError = UrlParamFetcher.getParamByKey(url, "errMsg")
        // The errMsg value goes through ScreenUtils conversion and URLUtil.decode before being
        // shown as a short toast.
        val paramStrToByte = ScreenUtils.strToByteArray(paramPayError)
        val paramByteToStr = URLUtil.decode(paramStrToByte)
        val paramPayResult = ScreenUtils.ByteToString(paramByteToStr)
        Toast.makeText(this, paramPayResult, Toast.LENGTH_SHORT).show()
        finish()
    }

    private fun clearBagItems(transactionId: String) {
        // Navigation waits for this call, but onResponse and onFailure both open the confirm page,
        // so a failed clear still reaches confirmation.
        getApplicationComponent().api().clearpayBagItems(transactionId, true)
                .enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        enterConfirmPage(transactionId)
                    }

                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                        enterConfirmPage(transactionId)
                    }

                })
    }

    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        // RESULT_OK is set only on this path; the fail and back URLs close the screen without it.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
