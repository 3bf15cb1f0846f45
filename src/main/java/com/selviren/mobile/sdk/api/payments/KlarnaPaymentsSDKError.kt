package com.selviren.mobile.sdk.api.payments

/**
 * An error reported by the payment page or by the SDK for one of the payment view's calls.
 *
 * @property name the error's name, e.g. "InvalidClientTokenError".
 * @property message a readable description.
 * @property isFatal true when the view can't be used any more and must be initialized again.
 * @property action the call that failed ("initialize", "load", ...), if known.
 * @property invalidFields the session data fields the page rejected, if any.
 */
data class KlarnaPaymentsSDKError(
    val name: String,
    val message: String,
    val isFatal: Boolean,
    val action: String?,
    val invalidFields: List<String>?
)
