/*
 * Hosts a WebView card-binding page and turns the fields of its HTML forms into a request that
 * saves the card on the server. loadPage reads the intent extras, builds headers (language, access
 * token and device id) and loads the page. The WebViewClient watches each URL for gateway, success
 * and cancel paths and injects JavaScript that calls back into FormDataInterface.
 * FormDataInterface fills the shared sBuffer and hashMap, which handleResult or handleBtResult
 * (when the method is "17") send to the API. The flags flagTrue, flagTruev1 and cardSubmitting
 * coordinate these callbacks across page events, and a saved card ends the activity with
 * RESULT_OK.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.MeXiModule
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.module.BaseResponse

import org.jsoup.Jsoup
import org.jsoup.select.Elements

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callers see RESULT_OK only after a bind-success navigation or a successful save; every other
 * finish leaves the default cancelled result.
 */
class AddNewCardActivity : BaseActivity() {
    /**
     * These path fragments are matched with contains, so any URL that has them anywhere, whatever
     * its host or query, counts as a match.
     */
    private val IPAY_BIND_SUCCESS = "/ipay/bind/success"
    private val OCEAN_PAY_BIND_SUCCESS = "/oceanpayResponse/go-back"
    private val IPAY_BINDCPF_SUCCESS = "/credit-binding/success"
    private val GATEWAYCANCEL = "/gateway/cancel"
    /**
     * Besides being the first page, its scheme and host decide in isCardSiteUrl which navigations
     * get the auth headers.
     */
    private val ADD_NEW_CARD_URL = "https://www.shop.example/w-site/anon/oceanpay"
    /**
     * Assigned in loadPage; shouldOverrideUrlLoading reads it, which can only happen after
     * loadPage has started the first load.
     */
    private lateinit var headers: HashMap<String, String>
    /**
     * Replaced with a fresh map on every getContent parse; handleResult adds payMethod to it and
     * posts it as the request body.
     */
    var hashMap: HashMap<String, String> = HashMap()

    private var quickPayInfoList: ArrayList<QuickPayInfo>? = null
    private lateinit var mAdapter: QuickPayAdapter
    /**
     * Read from the intent in loadPage; "17" sends form data to handleBtResult, and handleResult
     * needs it to be non-null.
     */
    var selectedQuickpayMethod: String? = null

    /**
     * The WebView client and the JavaScript bridge are set up before loadPage, so they are in
     * place for the first request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_card)
        initView()
        initWebView()
        loadPage()
    }

    private fun initView() {
        setSupportActionBar(findViewById<View>(R.id.toolbar) as Toolbar)
        if (supportActionBar != null) {
            supportActionBar!!.title = ""
        }

        // The back button finishes without a result, which the caller sees as cancelled.
        findViewById<View>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.ocean_pay)

    }

    private fun initData() {

    }

    @SuppressLint("SetJavaScriptEnabled", "AddJavascriptInterface")
    private fun initWebView() {
        // JavaScript must be on for the injected scripts to run, and the no-cache mode makes each
        // load fetch the form from the network.
        findViewById<WebView>(R.id.wv_ocean_pay).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wv_ocean_pay).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.wv_ocean_pay).settings.cacheMode=WebSettings.LOAD_NO_CACHE
        // Pages and injected scripts reach FormDataInterface as window.FORMOUT, calling getContent
        // or processFormData.
        findViewById<WebView>(R.id.wv_ocean_pay).addJavascriptInterface(FormDataInterface(), "FORMOUT")

        findViewById<WebView>(R.id.wv_ocean_pay).webViewClient = object : WebViewClient() {
            // For every form in the document, joins each element as name=value& and passes the
            // form action and that string to processFormData; fields a=1 and b=2 give "a=1&b=2&",
            // trailing ampersand kept.
            private val jsCode =  "function parseForm(form){var values='';for(var i=0 ; i< form.elements.length; i++){   values+=form.elements[i].name+'='+form.elements[i].value+'&'}var url=form.action;console.log('parse form fired');window.FORMOUT.processFormData(url,values);   }for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};"
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e("addurlStarted:",url)
                // Setting flagTruev1 stops onPageFinished from asking for the same content a
                // second time.
                if (url.contains("gateway/sendPay")) {
                    flagTruev1=true
                    view.loadUrl("javascript:window.FORMOUT.getContent(document.body.innerHTML);")
                }
                // On bind success, flagTrue lets later getContent calls submit. If an earlier
                // parse left more than two characters in sBuffer, they go straight to
                // handleResult; otherwise the form script runs again. Both branches of the "17"
                // check call handleResult, and the return skips the checks below.
                if (url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { "+jsCode+"})()")//js执行
                    flagTrue=true
                    if(sBuffer!=null) {
                        // For example, sBuffer "a=1&" has length 4 and passes, and cutting the
                        // last character sends "a=1".
                        if (sBuffer!!.isNotEmpty() && sBuffer!!.length > 2) {
                            if (selectedQuickpayMethod == "17") { //bt
                                handleResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                            } else {
                                handleResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                            }
                        }else{
                            view.stopLoading()
                            view.loadUrl("javascript:(function() { "+jsCode+"})()")
                        }
                    }else{
                        view.stopLoading()
                        view.loadUrl("javascript:(function() { "+jsCode+"})()")
                    }
                    return
                }

                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { "+jsCode+"})()")
                }
                // Cancel closes the screen without setting a result.
                if (url.contains(GATEWAYCANCEL)){
                  finish()
                }

            }


            // Works as a fallback for onPageStarted: sendPay content is requested only if
            // onPageStarted did not already ask, and bind success submits whatever is buffered.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("addurlFinished:",url)
                if (url!!.contains("gateway/sendPay")&&!flagTruev1) {
                    view!!.loadUrl("javascript:window.FORMOUT.getContent(document.body.innerHTML);")

                }
                if (url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                    flagTrue=true
                    view!!.stopLoading()
                    // Unlike onPageStarted, any non-empty buffer is accepted here, with no
                    // length-over-two check.
                    if(sBuffer!=null && sBuffer!!.isNotEmpty()) {
                        if (selectedQuickpayMethod == "17") { //bt
                            handleResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                        } else {
                            handleResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                        }
                    }else{
                        view.stopLoading()
                        view.loadUrl("javascript:(function() { "+jsCode+"})()")
                    }
                }

                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view!!.stopLoading()
                    view.loadUrl("javascript:(function() { "+jsCode+"})()")


                }
                if (url.contains(GATEWAYCANCEL)){
                    finish()
                }

            }

            // Success paths report RESULT_OK and close, and cancel just closes. Every other URL is
            // loaded in this WebView, and returning true stops the WebView from also handling it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("addurlUrlLoading:",url)
                if (url.contains(IPAY_BIND_SUCCESS)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }
                if (url.contains(GATEWAYCANCEL)){
                    finish()
                    return true
                }
                // Headers, including the access token, are attached only when the target shares
                // the card page's scheme and host.
                if (isCardSiteUrl(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

        }
        findViewById<WebView>(R.id.wv_ocean_pay).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the bar once a load completes, and nothing here shows it again for later
                // loads.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }

    }

    /**
     * Compares only scheme and host, ignoring case, port and path. A URL with no host, such as a
     * javascript: URL, returns false.
     */
    private fun isCardSiteUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(ADD_NEW_CARD_URL)
        val host = target.host ?: return false
        return base.scheme.equals(target.scheme, ignoreCase = true) &&
                host.equals(base.host, ignoreCase = true)
    }

    /**
     * Written on the JavaScript bridge thread and read on the UI thread. sBuffer holds the last
     * parsed inputs with a trailing '&', flagTrue marks that bind success was reached, and
     * flagTruev1 marks that sendPay content was already requested when the page started.
     */
    var sBuffer: StringBuffer? =null
    var flagTrue=false
    var flagTruev1=false

    private inner class FormDataInterface {
        /**
         * Called from injected JavaScript on a WebView background thread, so the work moves to the
         * UI thread; url is not used, and formData still ends with '&'.
         */
        @JavascriptInterface
        fun processFormData(url: String, formData: String) {
            runOnUiThread {
                if (selectedQuickpayMethod == "17") { //bt
                    handleBtResult(formData)
                } else {
                    handleResult(formData)
                }
            }
        }

        @JavascriptInterface
        fun getContent(htmlContent: String) {
            Log.i( "html content","html content length:" + htmlContent.length)
            val doc = Jsoup.parse(htmlContent)
            val ele = doc.select("form").select("input")
            sBuffer = StringBuffer()
            hashMap = HashMap()
            for (e in ele) {
                val input: Elements
                input = e.select("input")
                for (i in input) {
                    val name = i.attr("name")
                    val value = i.attr("value")
                    val nameand = name + "=" + value + "&"
                    hashMap?.put(name, value)
                    sBuffer!!.append(nameand)
                }
            }
            // submit only once the bind-success page has been reached
            if(!flagTrue || sBuffer!!.isEmpty()){
                return
            }
            // Drops the trailing '&'; the isEmpty check above keeps the length from being zero
            // here.
            val data = sBuffer.toString().substring(0, sBuffer.toString().length - 1)
            runOnUiThread {
                if (selectedQuickpayMethod == "17") { //bt
                    handleBtResult(data)
                } else {
                    handleResult(data)
                }
            }

        }
    }

    /**
     * Blocks a second handleResult submission while one is in flight. Failure paths reset it so a
     * retry works, and success leaves it set because the activity finishes.
     */
    private var cardSubmitting = false

    /**
     * The data string is only checked for quickpay_status=1; what gets posted is hashMap plus
     * payMethod. A null body or a refused save reloads the form and shows a message, while a
     * network failure only shows a message.
     */
    private fun handleResult(data: String) {
        if (data.contains("quickpay_status=1")) {
            if (cardSubmitting) return
            cardSubmitting = true

            hashMap["payMethod"]=selectedQuickpayMethod!!

            applicationComponent.api().addNewCardV2(hashMap).enqueue(object : Callback<BaseResponse<Any?>> {
                override fun onResponse(call: Call<BaseResponse<Any?>>?, response: Response<BaseResponse<Any?>>?) {
                    hideIndicator()
                    if (null == response || null == response.body()) {
                        cardSubmitting = false
                        loadPage()
                        showSnackBar(getString(R.string.add_card_failed))
                    } else {
                        if (response.isSuccessful && response.body()!!.success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            cardSubmitting = false
                            loadPage()
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Any?>>?, t: Throwable?) {
                    cardSubmitting = false
                    hideIndicator()
                    showSnackBar(getString(R.string.net_unavailable))
                }
            })
        } else {
            loadPage()
            showSnackBar(getString(R.string.add_card_failed))
        }
    }

    /**
     * Sends the data as a query string (for example "?a=1&b=2") with no cardSubmitting guard. A
     * refused save shows the server's result text when there is one, and no path here reloads the
     * page.
     */
    private fun handleBtResult(data: String) {
        if (data.contains("quickpay_status=1")) {
            applicationComponent.api().addBtNewCard("?$data").enqueue(object : Callback<BaseResponse<Any?>> {
                override fun onResponse(call: Call<BaseResponse<Any?>>?, response: Response<BaseResponse<Any?>>?) {
                    hideIndicator()
                    if (null == response) {
                        showSnackBar(getString(R.string.add_card_failed))
                    } else {
                        if (response.isSuccessful && response.body()?.success == true) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                        }
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Any?>>?, t: Throwable?) {
                    hideIndicator()
                    showSnackBar(getString(R.string.net_unavailable))
                }
            })
        } else {
            showSnackBar(getString(R.string.add_card_failed))
        }
    }

    /**
     * Reads the extras on each call and closes the screen if shippingDetail is missing, since only
     * its presence is checked. The access token comes from the session when a customer is logged
     * in, otherwise from CookiesManager.Cookies, and otherwise from the first cookie segment.
     */
    private fun loadPage() {
        val shippingDetail = intent.getSerializableExtra("shippingDetail")
        selectedQuickpayMethod = intent.getStringExtra("selectedQuickpayMethod")
        if (shippingDetail == null) {
            finish()
            return
        }
        headers = HashMap()
        headers.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        if (BaseApplication.mSession.customer != null) {
            headers.put("accessToken", BaseApplication.mSession.accessToken)
        } else {
            if (CookiesManager.Cookies != null) {
                headers.put("accessToken", CookiesManager.Cookies)
            } else {
                if (headers != null) {
                    // For example, cookies "suid=abc; path=/" yield the segment "suid=abc", and
                    // removing "suid=" leaves the token "abc".
                    val stringCookies: String = CookiesManager.getCookis()
                    val indexEnd: Int = CookiesManager.getCookis().indexOf(";")
                    val accessTokenStr: String = stringCookies.substring(0, indexEnd)
                    headers.put("accessToken", accessTokenStr.replace("suid=", ""))
                }
            }
        }
        headers.put("wid", DeviceUtils.getUniqueId(this))
        // Passes the selected method and isapp=1 in the query, together with the headers built
        // above.
        findViewById<WebView>(R.id.wv_ocean_pay).loadUrl( ADD_NEW_CARD_URL+"?payMethod="+selectedQuickpayMethod+"&isapp=1",headers)
    }


    /**
     * On success, swaps in the list the server returns and refreshes the adapter; the indicator is
     * hidden after any non-null response.
     */
    private fun removeQuickpay(id: String) {
        showIndicator()
        applicationComponent.api().removeCard(id).enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {
            override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                if (null == response) return
                if (response.isSuccessful && response.body()!!.success) {
                    quickPayInfoList = response.body()!!.result
                    mAdapter.notifyDataSetChanged()
                }
                hideIndicator()
            }
        })
    }


    /**
     * Each row shows a card number and an icon tagged with the record id, and tapping the icon
     * asks the server to remove that card.
     */
    private inner class QuickPayAdapter : BaseAdapter(), View.OnClickListener {

        override fun getCount(): Int {
            return if (quickPayInfoList == null) 0 else quickPayInfoList!!.size
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Reuses convertView and its CardViewHolder tag when it is given, and inflates a new row
         * only when it is not.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: CardViewHolder
            val view: View
            if (convertView == null) {
                view = View.inflate(this@AddNewCardActivity, R.layout.item_quick_pay, null)
                holder = CardViewHolder()
                holder.tv_card_no = view.findViewById<View>(R.id.tv_card_no) as TextView
                holder.iv_check = view.findViewById<View>(R.id.iv_check) as ImageView
                view.tag = holder
            } else {
                view = convertView
                holder = convertView.tag as CardViewHolder
            }
            val quickPayInfo = if (quickPayInfoList != null) quickPayInfoList!![position] else null
            // Rows without a quickpayRecord keep whatever the recycled view showed before.
            if (quickPayInfo?.quickpayRecord != null) {
                if (!TextUtils.isEmpty(quickPayInfo.quickpayRecord!!.cardNumber)) {
                    holder.tv_card_no?.text = quickPayInfo.quickpayRecord!!.cardNumber
                } else {
                    holder.tv_card_no?.text = ""
                }
                holder.iv_check?.setImageDrawable(resources.getDrawable(R.drawable.ic_circle_des))
                // onClick reads this tag as the id of the card to remove.
                holder.iv_check?.tag = quickPayInfo.quickpayRecord!!.id
                val params: LinearLayout.LayoutParams = holder.iv_check?.layoutParams as LinearLayout.LayoutParams
                params.width = resources.getDimension(R.dimen.x60).toInt()
                params.height = resources.getDimension(R.dimen.x60).toInt()
                holder.iv_check!!.layoutParams = params
                holder.iv_check!!.setOnClickListener(this)
            }
            return view
        }

        override fun onClick(v: View) {
            // An empty id is ignored, so no removal request is sent.
            val id: String = v.tag as String
            if (!TextUtils.isEmpty(id)) {
                removeQuickpay(id)

            }
        }

    }

    /**
     * Posts only payMethod. It finishes with RESULT_OK only when both the outer response and the
     * inner MeXiModule report success; an inner failure shows its details.
     */
    private fun payments() {
        val params: kotlin.collections.HashMap<String, String> = kotlin.collections.HashMap<String, String>()
        params["payMethod"]=selectedQuickpayMethod!!
        ApiConnection.getInstance(this).createApi(AppApi::class.java).NewCardPay(params).enqueue(object : Callback<BaseResponse<MeXiModule>> {
            override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                if (null != response && response.isSuccessful && response.body()!!.success) {
                    val result: MeXiModule = response.body()!!.result
                    if (result.success) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        UIUitls.showToast(result.details)
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }
        })
    }

    // Card信息
    private class CardViewHolder {
        // 文本
        var tv_card_no: TextView? = null
        // 多选框
        var iv_check: ImageView? = null
    }

    /**
     * Records an ADD_CARD analytics event with the customer id, and any exception is printed and
     * swallowed so tracking never interrupts the flow.
     */
    fun add_CARD() {
        try {
            val eventClient = BaseApplication.analytics.eventClient
            val event1 = eventClient.createEvent(AmazonEventName.ADD_CARD)
            event1.withAttribute("customerId", BaseApplication.mSession.customer.id)
            BaseApplication.recordAmazonEvent(event1)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Blanks the page and clears history and cache, then detaches the WebView from its parent
     * before destroying it.
     */
    override fun onDestroy() {
        if (findViewById<WebView>(R.id.wv_ocean_pay) != null) {
            findViewById<WebView>(R.id.wv_ocean_pay).loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            findViewById<WebView>(R.id.wv_ocean_pay).clearHistory()
            findViewById<WebView>(R.id.wv_ocean_pay).clearCache(true)
            val webView = findViewById<WebView>(R.id.wv_ocean_pay)
            val parentView = webView.parent as ViewGroup
            parentView.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()

    }
}
