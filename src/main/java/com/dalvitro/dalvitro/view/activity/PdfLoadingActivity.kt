/*
 * Shows a PDF stored as download.pdf at the root of external storage. It loads a bundled asset
 * page, index.html, and passes the file's path as the page's query string. The "open" button
 * shares that same path through UIUitls.shareFile.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.os.Environment
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import kotlinx.android.synthetic.main.activity_pdf.*
import java.io.File

class PdfLoadingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pdf)
        ib_back.setOnClickListener {
            finish()
        }
        initWebView()
        tv_right.text = "open"
        tv_right.setOnClickListener {
            UIUitls.shareFile(this, "${Environment.getExternalStorageDirectory().path}/download.pdf")
        }
    }

    private fun initWebView() {
        val file = File("${Environment.getExternalStorageDirectory().path}/download.pdf")
        val webViewSettings = webView.settings
        webViewSettings.javaScriptEnabled = true
        // File access is enabled so the asset page can read the PDF from storage. Universal access
        // stays off, so pages loaded from file URLs cannot reach other origins.
        webViewSettings.allowFileAccess = true
        webViewSettings.allowFileAccessFromFileURLs = true
        webViewSettings.allowUniversalAccessFromFileURLs = false
        webView.loadUrl("file:///android_asset/index.html?" + file)
    }

}
