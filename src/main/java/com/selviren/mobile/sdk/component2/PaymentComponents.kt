package com.selviren.mobile.sdk.component2

import android.webkit.WebView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import java.lang.ref.WeakReference

/**
 * Data class that encapsulates the payment-related components needed by the [WebViewComponent].
 *
 * @property paymentViewRef Weak reference to the payment view abstraction
 * @property webViewRef Weak reference to the WebView
 * @property callbacks List of Klarna payment view callbacks
 */
data class PaymentComponents(
    var paymentViewRef: WeakReference<PaymentViewAbstraction>? = null,
    var webViewRef: WeakReference<WebView>? = null,
    var callbacks: List<KlarnaPaymentViewCallback>? = null,
) {
    /**
     * Null both when no reference was set and when the view has been collected.
     */
    val paymentView: PaymentViewAbstraction?
        get() = paymentViewRef?.get()
    /**
     * Same null rules as getPaymentView. Equality of this data class compares the WeakReference
     * objects by identity, not the views they point to.
     */
    val webView: WebView?
        get() = webViewRef?.get()

}
