package com.selviren.mobile.sdk.display

import android.content.Context
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.core.webview.WebViewWrapper
import com.selviren.mobile.sdk.core.webview.cardscan.WebViewComponent

/**
 * A factory class that is responsible for instantiating WebView components.
 */
internal class WebViewFactory : SdkComponent {
    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Creates a [WebViewComponent] for the given [WebViewWrapper] with this factory as its parent.
     */
    fun createWebView(
        webViewWrapper: WebViewWrapper,
        webViewContext: Context,
        onScanCodeHandler: ((String) -> Unit)?
    ): WebViewComponent {
        // The component gets the dialog-supplied context passed in here, not a context from this
        // factory.
        val webview = WebViewComponent(
            webViewWrapper = webViewWrapper,
            context = webViewContext
        )
        // Attaches the new component beneath this factory in the component tree.
        webview.parentComponent = this
        // A scan callback is registered only when a handler is given.
        onScanCodeHandler?.let { webview.setCallback(it) }
        return webview
    }
}
