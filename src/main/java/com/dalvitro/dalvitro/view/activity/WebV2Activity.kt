/*
 * Shows a web page inside the app, with a back button, an optional title and an optional
 * shopping-bag badge. Callers build the launching Intent with navigator, which stores the "url"
 * and "title" extras. onCreate sets up the WebView through initWebView before loading that url.
 * onDestroy blanks, detaches and destroys the WebView, then removes all cookies.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.mercadopago.lite.util.TextUtil

class WebV2Activity : BaseActivity() {
    private var headers: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        initWebView()
        // The badge count is set from the session's cart item count even when the bag stays
        // hidden.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        val url: String? = intent.getStringExtra("url")
        val type = intent.getStringExtra("type")
        // The bag becomes visible and opens the cart only when a non-empty "type" extra is passed,
        // and navigator never sets that extra.
        if (!TextUtil.isEmpty(type)) {
            findViewById<NotificationView>(R.id.ib_bag).setOnClickListener {
                startActivity(Intent(this@WebV2Activity, ShoppingCartActivity::class.java))
            }
            findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE
        }
        // Loading comes after initWebView, so JavaScript, DOM storage and both clients already
        // apply to the first page.
        findViewById<WebView>(R.id.webView).loadUrl(url)
        val title: String? = intent.getStringExtra("title")
        // A null title leaves whatever text the layout gives tv_title.
        if (title != null) {
            findViewById<TextView>(R.id.tv_title).text = title
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        // Setting even an empty WebViewClient keeps link clicks inside this WebView instead of
        // handing them to an external browser.
        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {}
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is only hidden once progress reaches 100 and is never shown again, so
                // later page loads show no progress.
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }
    }


    override fun onDestroy() {
        val webView: WebView? = findViewById<WebView>(R.id.webView)
        if (webView != null) {
            // Loading an empty document stops the current page before the view is detached from
            // its parent and destroyed.
            findViewById<WebView>(R.id.webView).loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            findViewById<WebView>(R.id.webView).clearHistory()
            val parent: ViewParent? = findViewById<WebView>(R.id.webView).parent
            (parent as ViewGroup).removeView(findViewById<WebView>(R.id.webView))
            webView.clearCache(true)
            webView.destroy()
        }

        // On older APIs, getInstance below needs this instance to exist first.
        CookieSyncManager.createInstance(getApplicationContext())
        val cookieManager: CookieManager = CookieManager.getInstance()
        // From API 21, flush persists the cookie removal; older versions use
        // CookieSyncManager.sync instead.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        super.onDestroy()
    }

    private fun login() {
        if (packageName == "com.geeko.ivrose") {
            startActivity(Intent(this, LoginActivity::class.java))
        } else {
            startActivity(Intent(this, LoginBtfeelActivity::class.java))
        }
        finish()
    }


    companion object {
        /**
         * @param url: Url of the page to load
         * @param title: Optional page title; when null the title view is left unchanged
         */
        @JvmStatic
        fun navigator(context: Context, url: String, title: String? = null): Intent {
            val intent: Intent = Intent(context, WebV2Activity::class.java)
            // When title is null, getStringExtra returns null in onCreate, so the title view keeps
            // its layout text.
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent
        }
    }
}
