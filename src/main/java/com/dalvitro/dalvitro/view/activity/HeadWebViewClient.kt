/*
 * WebViewClient for the header's embedded page that keeps the page from navigating away and
 * watches its resource requests. Afterpay and Klarna page requests open WebActivity on top, and
 * the Afterpay one is gated by the adapter's shared currentAfterpay flag. Each other .html request
 * posts an empty Message to the adapter's handler so the adapter can react on that handler's
 * thread.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Message
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

class HeadWebViewClient(val holder: ProductActivity.ProductAdapter.HeadViewHolder) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)

    }

    /**
     * Returning true for the String overload stops the WebView from loading the link itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        return true

    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return null
    }

    override fun shouldInterceptRequest(view: WebView?, webResourceRequest: WebResourceRequest?): WebResourceResponse? {
        Log.e("shouldInterceptRequest:", webResourceRequest!!.url.toString());
        if (webResourceRequest?.url.toString().contains(".html") && webResourceRequest?.url.toString().contains("afterpay")) {
            // the Afterpay page is opened only once
            if (holder.adapter!!.currentAfterpay) {
                // Once currentAfterpay is set, the request returns here and loads normally,
                // skipping the Klarna and .html steps below, so no message is posted.
                return super.shouldInterceptRequest(view, webResourceRequest);
            } else {
                holder.adapter!!.currentAfterpay = true;
                holder.adapter!!.context!!.startActivity(WebActivity.navigator(holder.adapter!!.context!!, webResourceRequest?.url.toString(), "Afterpay"));
            }
        }
        if (webResourceRequest?.url.toString().contains(".html") && webResourceRequest?.url.toString().contains("klarnas")) {
            // Klarna pages have no flag, so every matching request opens another WebActivity.
            holder.adapter!!.context!!.startActivity(WebActivity.navigator(holder.adapter!!.context!!, webResourceRequest?.url.toString(), "Klarna"));
        }
        if (webResourceRequest?.url.toString().contains(".html")) {
            holder.adapter.handler.sendMessage(Message());
        }
        // The default implementation returns null, which lets the WebView fetch the resource
        // itself.
        return super.shouldInterceptRequest(view, webResourceRequest);
    }
}
