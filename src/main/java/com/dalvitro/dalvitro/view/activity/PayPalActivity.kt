/*
 * Hosts a payment flow in a WebView and turns certain URLs the page navigates to into an activity
 * result or a plain close. The caller builds the Intent with navigator, passing the start URL and
 * an optional cancel message. onCreate loads that URL, and initWebView's client checks each later
 * URL for the pay-result, shopping-bag and login markers. The toolbar back button and the system
 * back key share the same rule: if a cancel message was given, a confirm dialog is shown once per
 * activity instance, and any later press closes the page at once.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.customview.NormalDialog
import com.garrivan.domain.utils.TextUtils
import kotlinx.android.synthetic.main.activity_webview.*

class PayPalActivity : BaseActivity() {

    // Matched as a case-sensitive substring anywhere in the URL, including its query, not only as
    // a path prefix.
    val payResultUrl = "shoppingcart/pay_result"

    // Deep links back to the shopping bag; loading any of them closes this page
    val returnBagUrl = "store-one://storeone.example/shoppingcart"
    val returnBagUrlv1 = "store-two://storetwo.example/shoppingcart"
    val returnBagUrlv2 = "store-three://storethree.example/shoppingcart"
    val returnBagUrlv3 = "store-four://storefour.example/shoppingcart"
    val returnBagUrlv4 = "store-five://storefive.example/shoppingcart"
    val returnBagUrlv5 = "store-six://storesix.example/shoppingcart"
    val returnBagUrlv6 = "store-seven://storeseven.example/shoppingcart"

    val payPalLogin = "paypal2/anon/login"

    // @JvmOverloads also creates a two-argument overload for Java callers, with cancelMsg set to
    // null.
    companion object {
        @JvmOverloads
        fun navigator(context: Context, url: String, cancelMsg: String? = null): Intent {
            val intent = Intent(context, PayPalActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("cancelMsg", cancelMsg)
            return intent
        }
    }

    // Set after the first dialog is shown and never reset, so a second back press while the dialog
    // is open, or after it was dismissed, finishes the activity instead.
    private var hasShowOnce = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        tv_title.text = getString(R.string.PayPal)
        ib_back.setOnClickListener {
            val cancelMsg = intent.getStringExtra("cancelMsg")
            // An empty or null cancel message skips the dialog and finishes the activity directly.
            if (!TextUtils.isEmpty(cancelMsg) && !hasShowOnce) {
                normalDialog = NormalDialog.newInstance(
                    cancelMsg,
                    getString(R.string.no_thanks),
                    getString(R.string.continues),
                    getString(R.string.cancel_payment)
                )
                normalDialog?.setOnButtonClickListener(
                    object : NormalDialog.OnButtonClickListener {
                        // The dialog's ok button only closes the dialog, so the user stays on the
                        // payment page.
                        override fun onOkClick() {
                            normalDialog?.dismissAllowingStateLoss()
                        }

                        // The cancel button closes the whole activity, with no result set.
                        override fun onCancelClick() {
                            finish()
                        }

                    }
                )
                normalDialog?.show(fragmentManager, "cancelPay")
                hasShowOnce = true
            } else {
                finish()
            }
        }
        initWebView()
        val url = intent.getStringExtra("url")
        webView.loadUrl(url)
    }

    private var normalDialog: NormalDialog? = null

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        CookieManager.getInstance().setAcceptCookie(true)
        webView.webViewClient = object : WebViewClient() {
            // The checks run in a fixed order. A URL that holds both "shoppingcart/pay_result" and
            // one of the bag deep links takes the first branch, so it returns result 7 with a
            // token rather than just closing.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // The query holds the payment token and payer id, keep it out of the log
                Log.e("shouldOverrideUrlLoading", url.substringBefore('?'))
                if (url.contains(payResultUrl, false)) {
                    val token = UrlParamFetcher.getParamByKey(url, "token")
                    val data = Intent()
                    data.putExtra("token", token)
                    // Result code 7 carries only the token read from the URL's query, which may be
                    // whatever UrlParamFetcher gives for a missing key.
                    setResult(7, data)
                    finish()
                    return true
                } else if (url.contains(returnBagUrl, false) || url.contains(
                        returnBagUrlv1,
                        false
                    ) ||
                    url.contains(returnBagUrlv2, false) || url.contains(
                        returnBagUrlv3,
                        false
                    ) ||
                    url.contains(returnBagUrlv4, false) || url.contains(
                        returnBagUrlv5,
                        false
                    ) ||
                    url.contains(returnBagUrlv6, false)
                ) {
                    // Closes with no setResult call, so the caller gets the activity's default
                    // result.
                    finish()
                    return true
                } else if (url.contains(payPalLogin, false)) {
                    val token = UrlParamFetcher.getParamByKey(url, "token")
                    val payerId = UrlParamFetcher.getParamByKey(url, "PayerID")
                    val data = Intent()
                    data.putExtra("token", token)
                    data.putExtra("payerId", payerId)
                    // Result code 5 carries both the token and the PayerID query values, under the
                    // extra keys "token" and "payerId".
                    setResult(5, data)
                    finish()
                    return true
                } else {
                    // Every other URL is loaded into this same WebView, and returning true stops
                    // the platform from handing it to another app.
                    view.loadUrl(url)
                    return true
                }
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is only hidden, never shown again, so later page loads run
                // without it.
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }
    }

    override fun onBackPressed() {
        val cancelMsg = intent.getStringExtra("cancelMsg")
        if (!TextUtils.isEmpty(cancelMsg) && !hasShowOnce) {
            normalDialog = NormalDialog.newInstance(
                cancelMsg,
                getString(R.string.no_thanks),
                getString(R.string.continues),
                getString(R.string.cancel_payment)
            )
            normalDialog?.setOnButtonClickListener(
                object : NormalDialog.OnButtonClickListener {
                    override fun onOkClick() {
                        normalDialog?.dismissAllowingStateLoss()
                    }

                    override fun onCancelClick() {
                        finish()
                    }
                }
            )
            normalDialog?.show(fragmentManager, "cancelPay")
            hasShowOnce = true
        } else
            super.onBackPressed()
    }

    // Blanks the page and clears its history, then detaches the WebView from its parent before
    // destroy(), so the view is no longer in the hierarchy when it is torn down.
    override fun onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory();
            (webView.parent as ViewGroup).removeView(webView);
            webView.destroy()
        }
        super.onDestroy()
    }
}
