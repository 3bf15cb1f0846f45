package com.selviren.mobile.sdk.api.payments

/**
 * Receives the results of a [KlarnaPaymentView]'s calls. Each result arrives on the main thread
 * once the payment page has answered the call over the SDK's bridge.
 */
interface KlarnaPaymentViewCallback {

    fun onInitialized(view: KlarnaPaymentView)

    fun onLoaded(view: KlarnaPaymentView)

    /**
     * @param showForm whether the page shows the payment form for review.
     */
    fun onLoadPaymentReview(view: KlarnaPaymentView, showForm: Boolean)

    /**
     * @param approved whether the purchase was approved.
     * @param authToken the authorization token to create the order with; null when not approved
     * or when a finalize call is still required.
     * @param finalizeRequired whether [KlarnaPaymentView.finalize] must be called to get a token.
     */
    fun onAuthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?, finalizeRequired: Boolean?)

    fun onReauthorized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onFinalized(view: KlarnaPaymentView, approved: Boolean, authToken: String?)

    fun onErrorOccurred(view: KlarnaPaymentView, error: KlarnaPaymentsSDKError)
}
