package com.selviren.mobile.sdk.bridge

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The view that hosts the payment web view: the SDK's own KlarnaPaymentView, or a view of an
 * integration that wraps the SDK.
 */
abstract class PaymentViewAbstraction(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The payment method category the view offers, e.g. "pay_later".
     */
    var category: String? = null
}
