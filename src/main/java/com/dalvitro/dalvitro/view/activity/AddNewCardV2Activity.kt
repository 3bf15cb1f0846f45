/*
 * Hosts a WebView that loads a card-binding page and watches its navigation for success and cancel
 * path fragments. On certain success pages it injects JavaScript that serializes every form and
 * hands the fields back through the FORMOUT bridge. The bridge sends the fields to one of two
 * card-adding API calls, chosen by selectedQuickpayMethod, and the activity finishes with
 * RESULT_OK when the response reports success. Shared state: onPageStarted writes pageUrl and the
 * bridge reads it on another thread, and oceanPayBindHandled is shared by both page callbacks. A
 * list adapter can also remove saved quick pay records by id.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.module.BaseResponse

import kotlinx.android.synthetic.main.activity_add_new_card.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewCardV2Activity : BaseActivity() {

    /**
     * Built in loadPage. It always holds accept-language and holds accessToken and wid only for a
     * logged-in customer. shouldOverrideUrlLoading sends the full map to the store host and only
     * accept-language elsewhere.
     */
    private lateinit var headers: HashMap<String, String>
    /**
     * Backing list for QuickPayAdapter, where null means zero rows; removeQuickpay replaces it
     * wholesale.
     */
    private var quickPayInfoList: ArrayList<QuickPayInfo>? = null
    private lateinit var mAdapter: QuickPayAdapter
    /**
     * Read from the intent in loadPage, sent as the payMethod query value, and compared in
     * processFormData to choose the API call.
     */
    var selectedQuickpayMethod: String? = null

    /**
     * Each path fragment is matched with contains, so it may appear anywhere in the URL, including
     * the query string.
     */
    private val IPAY_BIND_SUCCESS = "/ipay/bind/success"
    private val OCEAN_PAY_BIND_SUCCESS = "oceanpayResponse/go-back"
    private val IPAY_BINDCPF_SUCCESS = "/credit-binding/success"
    private val GATEWAYCANCEL = "/gateway/cancel"

    @Volatile
    private var pageUrl: String? = null
    /**
     * Makes the bind handling run once per arrival at the OCEAN_PAY_BIND_SUCCESS page, even though
     * both onPageStarted and onPageFinished see that URL.
     */
    private var oceanPayBindHandled = false

    private val ADD_NEW_CARD_URL = "https://www.store.example/w-site/anon/oceanpay"

    /**
     * initWebView runs before loadPage so the clients and the bridge are in place before the first
     * load; loadPage may finish the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_card)
        initView()
        initWebView()
        loadPage()
        initData()
    }

    private fun initView() {
        //title options
        setSupportActionBar(this.findViewById<Toolbar>(R.id.toolbar))
        // An empty title leaves room for the custom tv_title text.
        supportActionBar?.setTitle("")

        this.findViewById<ImageButton>(R.id.ib_back)
                .setOnClickListener {
                    finish()
                }

        val tv_title = this.findViewById<TextView>(R.id.tv_title)
        tv_title.text = getString(R.string.ocean_pay)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // JavaScript must be on for the injected jsCode and the FORMOUT bridge; LOAD_NO_CACHE
        // fetches every page from the network.
        wv_ocean_pay.settings.javaScriptEnabled = true
        wv_ocean_pay.settings.domStorageEnabled = true
        wv_ocean_pay.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Exposes FormDataInterface as window.FORMOUT, the name jsCode calls.
        wv_ocean_pay.addJavascriptInterface(FormDataInterface(), "FORMOUT")

        wv_ocean_pay.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.e("addurl:", url)
                pageUrl = url
                // Any other page resets the flag, so a later return to the success URL is handled
                // again.
                if (!url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                    oceanPayBindHandled = false
                }
                // Example: ".../oceanpayResponse/go-back?x=1" starts with the flag false, so the
                // flag is set, the event recorded and the forms posted; onPageFinished for the
                // same URL then skips.
                if (url.contains(OCEAN_PAY_BIND_SUCCESS) && !oceanPayBindHandled) {
                    oceanPayBindHandled = true
                    view.stopLoading()
                    add_CARD()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                }
                // This branch has no guard, so it can inject at start and again at finish, and
                // each run calls processFormData.
                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                }
                // No setResult here, so the caller receives the activity's default result.
                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                }

            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("addurl:", url)
                // Catches the success URL when the start callback did not already handle it.
                if (url!!.contains(OCEAN_PAY_BIND_SUCCESS) && !oceanPayBindHandled) {
                    oceanPayBindHandled = true
                    add_CARD()
                    view!!.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                }
                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view!!.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                }
                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                }
            }

            // Returns true for every URL, so the WebView never navigates by itself. The activity
            // either finishes or reloads the URL with the headers it picks. The two IPAY success
            // paths end with RESULT_OK without posting any form data.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("addurl:", url)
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

                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                    return true
                }

                // Example: same scheme and host as ADD_NEW_CARD_URL sends accessToken and wid; any
                // other host gets only accept-language.
                if (isStoreHost(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url, headers.filterKeys { it == "accept-language" })
                }
                return true
            }
        }

        wv_ocean_pay.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Hides the bar at 100%; nothing here shows it again for later pages.
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Compares only scheme and host, both without regard to case, and ignores port and path. A URL
     * with no host fails the null check.
     */
    private fun isStoreHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val base = Uri.parse(ADD_NEW_CARD_URL)
        return uri.scheme.equals(base.scheme, ignoreCase = true) &&
                uri.host != null && uri.host.equals(base.host, ignoreCase = true)
    }

    /**
     * For each form it joins every element as name=value& without URL encoding, then passes
     * form.action and that string to the bridge. Example: fields a=1 and b=2 give "a=1&b=2&".
     */
    private val jsCode = "function parseForm(form){" +
            "var values='';" +
            "for(var i=0 ; i< form.elements.length; i++){" +
            "   values+=form.elements[i].name+'='+form.elements[i].value+'&'" +
            "}" +
            "var url=form.action;" +
            "console.log('parse form fired');" +
            "window.FORMOUT.processFormData(url,values);" +
            "   }" +
            "for(var i=0 ; i< document.forms.length ; i++){" +
            "   parseForm(document.forms[i]);" +
            "};"

    private inner class FormDataInterface {
        @JavascriptInterface
        fun processFormData(url: String, formData: String) {
            // Copies the volatile field once, so the null check and the host check see the same
            // value.
            val page = pageUrl
            // Drops the data when the current page is on another host; a null pageUrl passes
            // through.
            if (page != null && !isStoreHost(page)) {
                return
            }
            // equals on a null receiver returns false here, so a missing method falls through to
            // handleResult.
            if (selectedQuickpayMethod.equals("17", false)) {
                handleBtResult(formData)
            } else {
                handleResult(formData)
            }
        }
    }


    /**
     * Sends the request only when the serialized fields contain the substring "quickpay_status=1";
     * the fields are passed to addNewCard prefixed with "?".
     */
    private fun handleResult(params: String) {
        if (params.contains("quickpay_status=1")) {
            applicationComponent.api().addNewCard("?$params")
                    .enqueue(object : Callback<BaseResponse<Any>> {
                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                            hideIndicator()
                            if (response == null) {
                                showSnackBar(getString(R.string.add_card_failed))
                                return
                            }
                            // Success needs both an HTTP success and the body's success flag.
                            // Otherwise the snackbar shows the body's result text, or the generic
                            // failure text if there is none.
                            if (response.isSuccessful && response.body()!!.success) {
                                setResult(Activity.RESULT_OK)
                                finish()
                            } else {
                                showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                            hideIndicator()
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    })
        } else {
            showSnackBar(getString(R.string.add_card_failed))
        }
    }

    /**
     * Same flow as handleResult, but posts to addBtNewCard.
     */
    private fun handleBtResult(params: String) {
        if (params.contains("quickpay_status=1")) {
            applicationComponent.api().addBtNewCard("?$params")
                    .enqueue(object : Callback<BaseResponse<Any>> {
                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                            hideIndicator()
                            if (response == null) {
                                showSnackBar(getString(R.string.add_card_failed))
                                return
                            }
                            if (response.isSuccessful && response.body()!!.success) {
                                setResult(RESULT_OK)
                                finish()
                            } else {
                                showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                            }
                        }

                        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                            hideIndicator()
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    })
        } else {
            showSnackBar(getString(R.string.add_card_failed))
        }
    }


    private fun initData() {

    }

    private fun loadPage() {
        // Only the presence of shippingDetail is checked. Without it the activity finishes before
        // the headers are built and before any page loads.
        val shippingDetail = intent.getSerializableExtra("shippingDetail")
        selectedQuickpayMethod = intent.getStringExtra("selectedQuickpayMethod")
        if (shippingDetail == null) {
            finish()
            return
        }
        headers = hashMapOf()
        //language header
        val lang = BaseApplication.getContext().resources.configuration.locale.language
        headers["accept-language"] = lang

        // The token and device id are added only when the session has a customer.
        if (BaseApplication.mSession.customer != null) {
            headers["accessToken"] = BaseApplication.mSession.accessToken
            headers["wid"] = DeviceUtils.getUniqueId(this)
        }

        // Example: method "17" gives "?payMethod=17&isapp=1"; a null method is written as the text
        // "null".
        wv_ocean_pay.loadUrl(ADD_NEW_CARD_URL + "?" + "payMethod=" + selectedQuickpayMethod + "&isapp=" + "1", headers)
    }


    /**
     * Each row shows a card number and an icon whose tag holds the record id; tapping the icon
     * removes that record on the server.
     */
    private inner class QuickPayAdapter : BaseAdapter(), View.OnClickListener {

        override fun getCount(): Int = if (quickPayInfoList == null) 0 else quickPayInfoList!!.size

        /**
         * Returns the position itself, not the record.
         */
        override fun getItem(position: Int): Any = position

        override fun getItemId(position: Int): Long = position.toLong()

        override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
            var convertView = view
            var cardViewHolder: CardViewHolder? = null
            // A new row is inflated once and its views are cached in a CardViewHolder tag;
            // recycled rows reuse that holder.
            if (convertView == null) {
                convertView = View.inflate(this@AddNewCardV2Activity, R.layout.item_quick_pay, null)
                cardViewHolder = CardViewHolder()
                cardViewHolder.tv_card_no = convertView!!.findViewById(com.geeko.bellewholesale.R.id.tv_card_no)
                cardViewHolder.iv_check = convertView.findViewById(R.id.iv_check)
                convertView.setTag(cardViewHolder)
            } else {
                cardViewHolder = convertView.tag as CardViewHolder
            }

            val cardInfo = if ((quickPayInfoList != null)) quickPayInfoList!![position] else null

            // A row without a quickpayRecord is returned without any binding.
            if (cardInfo?.quickpayRecord == null) {
                return convertView!!
            }

            if (!TextUtils.isEmpty(cardInfo.quickpayRecord.cardNumber)) {
                cardViewHolder!!.tv_card_no?.text = cardInfo.quickpayRecord.cardNumber
            } else {
                cardViewHolder!!.tv_card_no?.text = ""
            }

            cardViewHolder.iv_check?.setImageDrawable(resources.getDrawable(R.drawable.ic_circle_des))
            // onClick reads the record id back from this tag.
            cardViewHolder.iv_check?.tag = cardInfo.quickpayRecord.id
            val layoutParams = cardViewHolder.iv_check?.layoutParams as LinearLayout.LayoutParams
            layoutParams.width = resources.getDimension(R.dimen.x60).toInt()
            layoutParams.height = resources.getDimension(R.dimen.x60).toInt()
            cardViewHolder.iv_check!!.layoutParams = layoutParams

            cardViewHolder.iv_check!!.setOnClickListener(this)

            return convertView!!
        }

        override fun onClick(v: View) {
            // The tag is cast to String, the type set in getView.
            val card_id = v.tag as String
            if (!TextUtils.isEmpty(card_id)) {
                removeQuickpay(card_id)
            }
        }
    }

    /**
     * On success the server returns the record list, which replaces quickPayInfoList, and the
     * adapter is told to redraw.
     */
    private fun removeQuickpay(cardId: String) {
        showIndicator()
        applicationComponent.api().removeCard(cardId)
                .enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {
                    override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }

                    override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                        if (response == null) {
                            return
                        }
                        if (response.isSuccessful && response.body()!!.success) {
                            quickPayInfoList = response.body()!!.result
                            mAdapter.notifyDataSetChanged()
                        }
                        hideIndicator()
                    }
                })

    }

    /**
     * Caches a row's views so recycled rows skip findViewById.
     */
    private class CardViewHolder {
        var tv_card_no: TextView? = null
        var iv_check: ImageView? = null
    }


    override fun onDestroy() {
        super.onDestroy()
        // Passing true also clears the WebView's disk cache files.
        wv_ocean_pay.clearCache(true)
    }

    /**
     * Records an ADD_CARD analytics event with the customer id. Any exception is caught and
     * printed, so the binding flow continues without the event.
     */
    fun add_CARD() {
        try {
            val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.ADD_CARD)
                    .withAttribute("customerId", BaseApplication.mSession.customer.id)
            BaseApplication.recordAmazonEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
