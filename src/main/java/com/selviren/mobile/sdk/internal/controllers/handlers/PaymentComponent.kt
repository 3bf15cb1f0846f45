/*
 * Turns actionToNative messages from the payment page into calls on the registered callbacks. For
 * each message it sets the named action back to idle on the controller, logs an analytics event
 * and finds the payment view. An error response is then parsed into an SDK error and reported in
 * place of the action's normal callback. Load and Authorize also update the controller's loaded
 * and available flags before the callbacks run. Callbacks live in a copy-on-write list, so each
 * loop runs over a snapshot and adding or removing a callback during a dispatch doesn't disturb
 * it.
 */
package com.selviren.mobile.sdk.internal.controllers.handlers

import com.selviren.mobile.sdk.analytics.AnalyticsEvents
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentViewCallback
import com.selviren.mobile.sdk.api.payments.KlarnaPaymentsSDKError
import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.bridge.BridgeKeys
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.component2.MessageHandler
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.communication.bridge.ActionDirection
import com.selviren.mobile.sdk.core.communication.params.getActionType
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.internal.utils.StringUtils
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.payments.controller.ActionState
import com.selviren.mobile.sdk.payments.controller.PaymentViewController
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject

/**
 * Turns the payment page's answers (actionToNative) into the payment view's callbacks. The
 * params carry "actionType" and the result: "showForm" for load and loadPaymentReview;
 * "approved", "authToken" and, for authorize, "finalizeRequired"; or "errorResponse", a JSON
 * object with "name", "message", "isFatal" and "invalidFields".
 */
internal class PaymentComponent(private val controller: PaymentViewController) : MessageHandler, SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val callbacks = CopyOnWriteArrayList<KlarnaPaymentViewCallback>()

    /**
     * addIfAbsent keeps a callback registered at most once, so adding it twice doesn't double its
     * calls, and a single remove detaches it.
     */
    fun addCallback(callback: KlarnaPaymentViewCallback) {
        callbacks.addIfAbsent(callback)
    }

    fun removeCallback(callback: KlarnaPaymentViewCallback) {
        callbacks.remove(callback)
    }

    override fun canHandle(message: WebViewMessage): Boolean = message.action == ActionDirection.ACTION_TO_NATIVE

    override fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent) {
        val action = message.params.getActionType()
        // The state is reset first, so it happens even on the early returns below: a missing view,
        // an error response or an unknown action.
        controller.updateActionState(action, ActionState.IDLE)
        logAnalytics(fromEvent(AnalyticsEvents.Event.PAYMENT_ACTION_RESPONSE).withMessage(message).withPaymentView(controller.paymentView))
        // If the controller's view isn't a KlarnaPaymentView, no callback runs, though the state
        // reset and the analytics event have already happened.
        val view = controller.paymentView as? KlarnaPaymentView ?: return
        val params = message.params

        // An error response wins over any other params: the callbacks get onErrorOccurred and the
        // action-specific branch below is skipped.
        params[BridgeKeys.errorResponse]?.let { error ->
            val sdkError = readError(error, action)
            callbacks.forEach { it.onErrorOccurred(view, sdkError) }
            return
        }
        // showForm stays null when absent, so Load and Authorize then leave controller.available
        // as it was, while approved defaults to false. toBoolean is true only for "true" in any
        // case, so "1" or "yes" read as false.
        val showForm = params[BridgeKeys.showForm]?.toBoolean()
        val approved = params[BridgeKeys.approved]?.toBoolean() ?: false
        val authToken = params[BridgeKeys.authToken]
        when (action) {
            BridgeAction.Initialize -> callbacks.forEach { it.onInitialized(view) }
            BridgeAction.Load -> {
                controller.loaded = true
                showForm?.let { controller.available = it }
                callbacks.forEach { it.onLoaded(view) }
            }
            // Here a missing showForm is passed to the callbacks as false.
            BridgeAction.LoadPaymentReview -> callbacks.forEach { it.onLoadPaymentReview(view, showForm ?: false) }
            BridgeAction.Authorize -> {
                val finalizeRequired = params[BridgeKeys.finalizeRequired]?.toBoolean()
                showForm?.let { controller.available = it }
                callbacks.forEach { it.onAuthorized(view, approved, authToken, finalizeRequired) }
            }
            BridgeAction.Reauthorize -> callbacks.forEach { it.onReauthorized(view, approved, authToken) }
            BridgeAction.Finalize -> callbacks.forEach { it.onFinalized(view, approved, authToken) }
            // A null action, from a missing or unknown actionType, only logs a warning and no
            // callback runs.
            null -> Logger.logWarning(this, "Answer without a known actionType: ${params[BridgeKeys.actionType]}")
        }
    }

    /**
     * A missing name gives "UnknownError", a missing message "", a missing isFatal false and
     * missing invalidFields null. The action name is camel-cased, e.g. LoadPaymentReview gives
     * "loadPaymentReview".
     */
    private fun readError(error: String, action: BridgeAction?): KlarnaPaymentsSDKError {
        val actionName = action?.let { StringUtils.toCamelCase(it.name) }
        return try {
            val json = JSONObject(error)
            val fields = json.optJSONArray(BridgeKeys.invalidFields)?.let { array ->
                List(array.length()) { array.getString(it) }
            }
            KlarnaPaymentsSDKError(
                json.optString(BridgeKeys.name, "UnknownError"),
                json.optString(BridgeKeys.message, ""),
                json.optBoolean(BridgeKeys.isFatal, false),
                actionName,
                fields
            )
        } catch (exception: Throwable) {
            // If the text can't be read as a JSON object, the whole raw text becomes the message
            // of a non-fatal UnknownError.
            KlarnaPaymentsSDKError("UnknownError", error, false, actionName, null)
        }
    }
}
