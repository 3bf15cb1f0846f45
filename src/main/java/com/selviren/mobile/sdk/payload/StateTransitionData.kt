/*
 * An analytics payload named "stateTransition" with "oldState" and "newState" entries; either may
 * be null, and the map keeps both keys even then.
 */
package com.selviren.mobile.sdk.payload

/**
 * A change of state, e.g. of the moving fullscreen.
 */
data class StateTransitionData(internal val oldState: String?, internal val newState: String?) : Payload {

    override val payloadName: String
        get() = "stateTransition"

    override fun toPayloadMap(): Map<String, String?> = mapOf("oldState" to oldState, "newState" to newState)

    companion object {
        fun create(oldState: String?, newState: String?) = StateTransitionData(oldState, newState)
    }
}
