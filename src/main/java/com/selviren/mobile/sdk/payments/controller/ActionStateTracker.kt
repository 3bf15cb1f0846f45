package com.selviren.mobile.sdk.payments.controller

import com.selviren.mobile.sdk.api.payments.KlarnaPaymentView
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event as AnalyticsEvent
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.logging.helpers.logAnalyticEvent
import com.selviren.mobile.sdk.payload.AnalyticsEventData
import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.internal.utils.StringUtils

/**
 * Tracks the state of each [BridgeAction].
 */
internal class ActionStateTracker {
    private val actionStates = mutableMapOf<BridgeAction, ActionState>()

    /**
     * Every BridgeAction starts as IDLE, so for any enum value the map lookups find an entry.
     */
    init {
        BridgeAction.values().forEach { action ->
            actionStates[action] = ActionState.IDLE
        }
    }

    /**
     * Updates the state for a given action.
     *
     * If the action is currently PENDING and is being set to PENDING again,
     * a warning log and an analytics event are emitted.
     */
    fun updateState(action: BridgeAction, newState: ActionState) {
        // Updates are serialized on the map itself. Any exception thrown inside is swallowed.
        synchronized(actionStates) {
            try {
                val currentState = actionStates[action] ?: return
                // A repeated PENDING leaves the state unchanged and is only reported. Any other
                // transition, including PENDING back to IDLE, is stored as given.
                if (currentState == ActionState.PENDING && newState == ActionState.PENDING) {
                    Logger.logWarning(
                        KlarnaPaymentView::class.java.simpleName,
                        "Klarna's ${StringUtils.toCamelCase(action.name)}() method was called multiple times while its result is pending."
                    )
                    logAnalyticEvent(
                        fromEvent(AnalyticsEvent.PAYMENT_ACTION_REQUEST_PENDING)
                            .withPayload(AnalyticsEventData.create(action))
                    )
                    return
                }
                actionStates[action] = newState
            } catch (error: Throwable) {
                // Failures while updating the state are ignored.
            }
        }
    }

    fun getState(action: BridgeAction): ActionState? = actionStates[action]
}
