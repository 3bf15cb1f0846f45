/*
 * Shows a full-screen, transparent, non-cancelable dialog that loads the URL passed to forMessage
 * in a WebView and reacts to the links that page navigates to. initData sends the first request
 * with language, device and app-version headers, plus the access token when the user is logged in.
 * Each navigation is matched against marker substrings in a fixed order. A match may open a login
 * screen, store a token from the URL in the session, and close the dialog.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.content.Intent

import androidx.annotation.RequiresApi

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity

import kotlinx.android.synthetic.main.dialog_luck_web_view.view.*

class SimpleLuckyDrawWebViewDialog : DialogFragment() {


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_luck_web_view, container, false)
    }

    // initData runs here because it reads the inflated views through view.
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        isCancelable = false
        initData()
    }

    // Runs once the dialog's window exists. A transparent background sized to the whole screen
    // lets the web page cover the display.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog.window ?: throw NullPointerException()
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        //全屏
        window.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
    }

    companion object {
        /**
         * The URL to load is kept under the "message" key, which initData reads back.
         */
        fun forMessage(message: String): SimpleLuckyDrawWebViewDialog {
            val dialog = SimpleLuckyDrawWebViewDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }


    // computfinish and computToken both contain computForApp, so the handler below must test them
    // first; otherwise every marker link would only close the dialog.
    private val computfinish = "forApp?hasLoged=true"
    private val computToken = "forApp?token"
    private val computForApp = "forApp"
    private var headers: MutableMap<String, String>? = null
    private fun initData() {
        //使能JavaScript
        view.wb_message.settings.javaScriptEnabled = true
        //使能localStorage,sessionStorage
        view.wb_message.settings.domStorageEnabled = true
        view.wb_message.settings.blockNetworkImage = false
        var message = arguments.get("message") as String
        // Color 0 is fully transparent, so the transparent window shows through while the page
        // loads.
        view.wb_message.setBackgroundColor(0)
        view.frame_out.setBackgroundColor(0)

        headers = HashMap()

        headers?.put("accept-language",
                BaseApplication.getContext().resources.configuration.locale.language)
        headers?.put("appVersion", "3.8.131")
        headers?.put("deviceType", "android")
        // Guests load the page without the access token header.
        if (BaseApplication.mSession.hasLogin()) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        }
        view.wb_message.loadUrl(message, headers)

        view.iv_close.setOnClickListener {
            dismissAllowingStateLoss()
        }
        view.wb_message.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                //加载完成时隐藏进度条
                if (this@SimpleLuckyDrawWebViewDialog.view.rl_progress != null && newProgress == 100) {
                    this@SimpleLuckyDrawWebViewDialog.view.rl_progress.visibility = View.GONE
                }
            }
        }
        view.wb_message.webViewClient = object : WebViewClient() {

            @RequiresApi(23)
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (!BaseApplication.mSession.hasLogin() && url!!.contains("chic-me://chic.me/loginRoot")) {
                    // The login activity is chosen by the app's package name.
                    if (context!!.packageName == "com.geeko.ivrose") {
                        startActivity(Intent(context!!, LoginActivity::class.java))
                    } else {
                        startActivity(Intent(context!!, LoginBtfeelActivity::class.java))
                    }

                    BaseApplication.mSession.lotteryToken = UrlParamFetcher.getParamByKey(url , "token")
                    dismissAllowingStateLoss()
                    return super.shouldOverrideUrlLoading(view, url)
                }
                if (url!!.contains(computfinish)) {
                    dismissAllowingStateLoss()
                    return true
                }
                if (!BaseApplication.mSession.hasLogin() && url.contains(computToken)) {
                    if (context!!.packageName == "com.geeko.ivrose") {
                        startActivity(Intent(context!!, LoginActivity::class.java))
                    } else {
                        startActivity(Intent(context!!, LoginBtfeelActivity::class.java))
                    }
                    BaseApplication.mSession.lotteryToken = UrlParamFetcher.getParamByKey(url , "token")
                    dismissAllowingStateLoss()
                    return true
                }
                if (url.contains(computToken)) {
                    BaseApplication.mSession.lotteryToken = UrlParamFetcher.getParamByKey(url , "token")
                    dismissAllowingStateLoss()
                    return true
                }
                // Other links with the general marker just close the dialog. Anything else falls
                // through to the default handling and loads in the WebView.
                if (url.contains(computForApp)) {
                    dismissAllowingStateLoss()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
    }

}
