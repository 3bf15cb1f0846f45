/*
 * An analytics payload named "paymentAction" whose single entry, "actionType", is the action's
 * enum name with its first letter lowercased, e.g. Authorize gives "authorize".
 */
package com.selviren.mobile.sdk.payload

import com.selviren.mobile.sdk.bridge.BridgeAction
import com.selviren.mobile.sdk.internal.utils.StringUtils

/**
 * Names the payment action an event is about.
 */
internal data class AnalyticsEventData(internal val action: BridgeAction) : Payload {

    override val payloadName: String
        get() = "paymentAction"

    override fun toPayloadMap(): Map<String, String?> = mapOf("actionType" to StringUtils.toCamelCase(action.name))

    companion object {
        fun create(action: BridgeAction) = AnalyticsEventData(action)
    }
}
