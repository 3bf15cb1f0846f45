package com.selviren.mobile.sdk.api.payments

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.analytics.ErrorMessages
import com.selviren.mobile.sdk.api.KlarnaMobileSDKCommon
import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.bridge.ExternalConstants
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.ActionDirection
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.internal.utils.StringUtils
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.payload.AnalyticsEventData
import com.selviren.mobile.sdk.payments.controller.PaymentViewController
import java.util.UUID

/**
 * The payment view a merchant places in its checkout. It hosts the payment page in a web view and
 * passes each call (initialize, load, authorize, ...) to the page as a message over the SDK's
 * bridge; the page's answers come back to the registered [KlarnaPaymentViewCallback]s.
 */
class KlarnaPaymentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PaymentViewAbstraction(context, attrs, defStyleAttr) {

    private val controller: PaymentViewController

    init {
        if (KlarnaMobileSDKCommon.application == null) {
            KlarnaMobileSDKCommon.application = context.applicationContext as? Application
        }
        controller = PaymentViewController(this)
    }

    /**
     * False once the page has said it can't offer the category; it stays false from then on.
     */
    val isAvailable: Boolean
        get() = controller.isReady()

    fun registerPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        controller.addCallback(callback)
    }

    fun unregisterPaymentViewCallback(callback: KlarnaPaymentViewCallback) {
        controller.removeCallback(callback)
    }

    /**
     * Starts a payment session with the client token the merchant's server got for it. The
     * category must be set before; without one the callbacks get a MissingCategoryError.
     */
    fun initialize(clientToken: String, returnUrl: String) {
        if (category == null) {
            Logger.logError(this, "The payment method category must be set before initialize")
            controller.logAnalytics(createEntry(ErrorMessages.MISSING_CATEGORY, "initialize was called without a category"))
            controller.notifyError(
                this,
                KlarnaPaymentsSDKError("MissingCategoryError", "No payment method category was set", true, "initialize", null)
            )
            return
        }
        send(
            BridgeAction.Initialize,
            BridgeKeys.clientToken to clientToken,
            BridgeKeys.merchantReturnUrl to returnUrl
        )
    }

    /**
     * Shows the payment form, with the session data (customer and address JSON) if given.
     */
    @JvmOverloads
    fun load(sessionData: String? = null) {
        send(BridgeAction.Load, BridgeKeys.sessionData to sessionData)
    }

    fun loadPaymentReview() {
        send(BridgeAction.LoadPaymentReview)
    }

    fun authorize(autoFinalize: Boolean, sessionData: String?) {
        send(
            BridgeAction.Authorize,
            BridgeKeys.autoFinalize to autoFinalize.toString(),
            BridgeKeys.sessionData to sessionData
        )
    }

    fun reauthorize(sessionData: String?) {
        send(BridgeAction.Reauthorize, BridgeKeys.sessionData to sessionData)
    }

    fun finalize(sessionData: String?) {
        send(BridgeAction.Finalize, BridgeKeys.sessionData to sessionData)
    }

    /**
     * Sends one call to the payment page, e.g. actionType "authorize" with its parameters; values
     * that are null are left out.
     */
    private fun send(action: BridgeAction, vararg values: Pair<String, String?>) {
        if (!controller.hasCallbacks()) {
            Logger.logWarning(this, "No callback is registered, the result of ${action.name} will not be delivered")
            controller.logAnalytics(createEntry(ErrorMessages.NO_CALLBACK_REGISTERED, "${action.name} called without a callback"))
        }
        val params = LinkedHashMap<String, String>()
        params[BridgeKeys.actionType] = StringUtils.toCamelCase(action.name)
        category?.let { params[BridgeKeys.category] = it }
        for ((key, value) in values) {
            if (value != null) {
                params[key] = value
            }
        }
        controller.logAnalytics(
            fromEvent(AnalyticsEvents.Event.PAYMENT_ACTION_REQUEST).withPayload(AnalyticsEventData.create(action)).withPaymentView(this)
        )
        controller.handleMessage(
            WebViewMessage(
                ActionDirection.ACTION_TO_COMPONENT,
                ExternalConstants.nativeSdkName,
                ExternalConstants.paymentsWrapperName,
                UUID.randomUUID().toString(),
                params
            )
        )
    }
}
