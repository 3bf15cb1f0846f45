/*
 * Shows a payment gateway page in a WebView by POSTing the order's payment fields, then reacts to
 * the URLs that page navigates to. Callers build the launching Intent with forPayUrl. onCreate
 * configures the WebView before loadWeb reads the extras and submits the form. A success URL, the
 * close button and the back key all go through clearBagItems, which clears the bag on the server
 * and then opens the order confirmation screen. A failure URL shows the gateway's message and
 * finishes with a result code. payResult is assigned in loadWeb and read later by the close
 * button, the back key and the failure path.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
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
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.BagEntity
import com.garrivan.domain.entity.BagSettleEntity
import com.garrivan.domain.entity.BoletoBancarioModule.ResultBean
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import java.net.URLEncoder
import java.util.HashMap

import org.apache.http.util.EncodingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BeleBancarioActivity : RxActivity<OceanPayResult>() {

    /**
     * Assigned only in loadWeb from the required "payResult" extra; reading it before loadWeb runs
     * throws an UninitializedPropertyAccessException.
     */
    internal lateinit var payResult: ResultBean
    private val payUrl = "https://www.store.example/geekopay/pay?payMethod="
    /**
     * successKey, failedKey, geekfinish and safachangefinish are plain substrings matched anywhere
     * in a navigated URL by shouldOverrideUrlLoading.
     */
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private var headers: HashMap<String, String>? = null
    private val geekfinish = "geekopay/back"
    private val safachangefinish = "shoppingcart/show"
    /**
     * Filled only when the launching Intent carries a "bagEntity" extra; otherwise it stays null.
     */
    var bagEntity: BagEntity? = null
    var bagSettleEntity: BagSettleEntity? = null
    private lateinit var mFirebaseAnalytics: FirebaseAnalytics
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<ImageButton>(R.id.ib_back).setImageResource(R.drawable.ic_close)
        // Clicks only arrive after onCreate returns, and loadWeb has set payResult by then. The
        // transactionId must be non-null or the !! throws.
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { view ->
            val transactionId = payResult.transactionId
            clearBagItems(transactionId!!)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // configWeb must run before loadWeb so the client and settings are in place when the POST
        // starts.
        configWeb()
        loadWeb()


    }

    private fun loadWeb() {
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("policyName")
        // The "payResult" extra is required: if it is missing, the cast of null to the non-null
        // type throws.
        payResult = intent.getSerializableExtra("payResult") as ResultBean
        if (intent.getSerializableExtra("bagEntity") != null) {
            bagEntity = intent.getSerializableExtra("bagEntity") as BagEntity
        }
        val param = payResult.params
        // Form body sent with the POST, with fields in key=value pairs joined by '&'. Each value is
        // URL-encoded (UTF-8), and a null field is written as the text "null".
        val str = "merNo=" + encoded(param.merNo) +
                "&gatewayNo=" + encoded(param.gatewayNo) +
                "&paymentMethod=" + encoded(param.paymentMethod) +
                "&APMType=" + encoded(param.APMType) +

                "&orderNo=" + encoded(param.orderNo) +
                "&orderAmount=" + encoded(param.orderAmount) +
                "&orderCurrency=" + encoded(param.orderCurrency) +
                "&returnUrl=" + encoded(param.returnUrl) +

                "&notifyUrl=" + encoded(param.notifyUrl) +
                "&cancelUrl=" + encoded(param.cancelUrl) +
                "&shopperId=" + encoded(param.shopperId) +
                "&goodsInfo=" + encoded(param.goodsInfo) +

                "&firstName=" + encoded(param.firstName) +
                "&lastName=" + encoded(param.lastName) +
                "&email=" + encoded(param.email) +
                "&ip=" + encoded(param.ip) +

                "&phone=" + encoded(param.phone) +
                "&country=" + encoded(param.country) +
                "&state=" + encoded(param.state) +
                "&city=" + encoded(param.city) +

                "&address=" + encoded(param.address) +
                "&zip=" + encoded(param.zip) +
                "&shipFirstName=" + encoded(param.shipFirstName) +
                "&shipLastName=" + encoded(param.shipLastName) +

                "&shipAddress=" + encoded(param.shipAddress) +
                "&shipCity=" + encoded(param.shipCity) +
                "&shipState=" + encoded(param.shipState) +
                "&shipCountry=" + encoded(param.shipCountry) +

                "&shipZip=" + encoded(param.shipZip) +
                "&shipEmail=" + encoded(param.shipEmail) +
                "&shipPhone=" + encoded(param.shipPhone) +
                "&cpfNumber=" + encoded(param.cpfNumber) +

                "&areaCode=" + encoded(param.areaCode) +
                "&birthDay=" + encoded(param.birthDay) +
                "&remark=" + encoded(param.remark) +
                "&signInfo=" + encoded(param.signInfo)

        val webview = findViewById<WebView>(R.id.webView)
        val bytes = EncodingUtils.getBytes(str, "BASE64") // 这里需要转换为byte类型
        val postUrl = payResult.payURL
        // postUrl sends the bytes as the request body, so the gateway receives the fields as a
        // form POST rather than as query parameters.
        webview.postUrl(postUrl, bytes)
        // Reports the same load, with the same URL and body, to the Sensors Data tracking helper.
        SensorsDataAutoTrackHelper.postUrl2(webview, postUrl, bytes)

    }



    private fun configWeb() {
        findViewById<WebView>(R.id.webView).settings.run {
            javaScriptEnabled = true
            findViewById<WebView>(R.id.webView).settings.run {
                domStorageEnabled = true
            }
            // CookieManager is process-wide, so accepting cookies here applies to every WebView in
            // the app.
            CookieManager.getInstance().setAcceptCookie(true)
            findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
            if (Build.VERSION.SDK_INT >= 21) {
                findViewById<WebView>(R.id.webView).settings.run {
                    // On API 21 and above, an HTTPS page may not load HTTP subresources.
                    mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                }
            }
        }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {}
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Checks run in order and the first match wins. Returning true keeps the WebView from
            // loading the URL. For example, ".../geekopay/app-success?transactionId=77" calls
            // clearBagItems("77"). Unmatched URLs go to super, and the WebView loads them
            // normally.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(successKey)) {
                    // The transactionId query parameter must be present, since the !! throws on
                    // null.
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionId!!)
                    return true
                } else if (url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                } else if (url.contains(geekfinish)) {
                    finish()
                    return true
                } else if (url.contains(safachangefinish)) {
                    finish()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This code never shows the bar again, so it stays hidden after the first page
                // completes.
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    private fun getPayResult(url: String) {
        // errMsg is turned into bytes, percent-decoded by URLUtil.decode and turned back into
        // text. For example, "Card%20declined" becomes "Card declined". A malformed escape makes
        // URLUtil.decode throw.
        val message = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(UrlParamFetcher.getParamByKey(url, "errMsg"))))
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        val intent = Intent()
        if (payResult.orderId != null) {
            intent.putExtra("orderId", payResult.orderId)
        }
        // The caller tells this outcome apart from the RESULT_OK set on the success paths. orderId
        // is attached only when known.
        setResult(-100, intent)
        finish()

    }

    /**
     * The request runs asynchronously while the indicator is shown. Both callbacks hide it and
     * continue to the confirmation screen, so the user always leaves this screen. onResponse runs
     * for any HTTP status, error codes included. Only that path also records the purchase
     * analytics.
     */
    private fun clearBagItems(transactionId: String) {
        showIndicator()
        getApplicationComponent().api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                startActivity(OrderConfirmActivity.navigator(this@BeleBancarioActivity, transactionId))
                setResult(Activity.RESULT_OK)
                finish()
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                enterConfirmPage(transactionId)
            }

        })
    }

    /**
     * Maps an OceanPayResult into navigation or UI. A successful result clears the bag through
     * clearBagItems, and an unsuccessful one shows its details in a dialog. Both
     * result.transactionId and result.details must be non-null for their branch.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {
        override fun onHandleSuccess(result: OceanPayResult) {
            if (result.success) {

                clearBagItems(result.transactionId!!)
            } else {
                OneButtonDialog.forMessage(result.details!!).show(fragmentManager, "failedMsg")

            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            // Shows the server's result text. The !! requires the exception to carry one.
            OneButtonDialog.forMessage(e.result!!).show(fragmentManager, "failedMsg")

        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Only a short snackbar is shown; the screen stays open.
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * finish() only schedules the close, so the analytics code below still runs in this call. The
     * try block keeps any failure in building or recording the event from interrupting this
     * method.
     */
    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        try {
            // The money and payMethodId extras come from forPayUrl, and the currency comes from
            // the session customer. Any of these can be null, which the attributes take as given.
            val amazonEvent = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", intent.getStringExtra("payMethodId"))
                    .withAttribute("relatedId", transactionId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)

            BaseApplication.recordAmazonEvent(amazonEvent)
        } catch (e: Exception) {

        }
        // The "double" extra defaults to 1.0 when the Intent has none.
        setLoggerPurchase(intent.getDoubleExtra("double", 1.0))
    }

    override fun onDestroy() {
        // Loading a blank page and clearing history come first. The view is then taken out of its
        // parent, because destroy() is meant to be called on a WebView that is detached from the
        // view hierarchy.
        val webView: WebView? = findViewById(R.id.webView)
        if (webView != null) {
            // Clear the content and detach the WebView before destroying it
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webView, null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Pressing back goes through the same bag-clearing path as the close button. super is
            // skipped for this key, so the activity finishes only when clearBagItems completes.
            val transactionId = payResult.transactionId
            clearBagItems(transactionId!!)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Has an empty body, so the amount passed in from enterConfirmPage is not used here.
     */
    fun setLoggerPurchase(orderAmount: Double) {
    }

    /**
     * URLEncoder turns spaces into '+' and reserved characters into %XX escapes. For example, "a
     * b&c" becomes "a+b%26c", which keeps '&' inside a value from splitting the form.
     */
    private fun encoded(value: Any?) = URLEncoder.encode(value.toString(), "UTF-8")

    companion object {
        // Bundles everything loadWeb and enterConfirmPage read: the title, the payment request,
        // the money text, the method id and the numeric amount under "double". The currency and
        // the bag are also stored.
        fun forPayUrl(context: Context, policyName: String, payResult: ResultBean, money: String, payMethodId: String, aDouble: Double, currency: String, bagEntity: BagEntity): Intent {
            val intent = Intent(context, BeleBancarioActivity::class.java)
            intent.putExtra("policyName", policyName)
            intent.putExtra("payResult", payResult)
            intent.putExtra("money", money)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("double", aDouble)
            intent.putExtra("currency", currency)
            intent.putExtra("bagEntity", bagEntity)
            return intent
        }




        // Matches the other overload except that the BagSettleEntity is stored under the same
        // "bagEntity" key.
        fun forPayUrl(context: Context, policyName: String, payResult: ResultBean, money: String, payMethodId: String, aDouble: Double, currency: String, bagSettleEntity: BagSettleEntity
        ): Intent {
            val intent = Intent(context, BeleBancarioActivity::class.java)
            intent.putExtra("policyName", policyName)
            intent.putExtra("payResult", payResult)
            intent.putExtra("money", money)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("double", aDouble)
            intent.putExtra("currency", currency)
            intent.putExtra("bagEntity", bagSettleEntity)
            return intent
        }
    }
}
