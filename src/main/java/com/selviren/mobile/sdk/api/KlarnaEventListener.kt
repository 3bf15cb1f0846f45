package com.selviren.mobile.sdk.api

/**
 * Receives the events that the payment page sends to the merchant ("merchantEvent" messages).
 */
interface KlarnaEventListener {

    /**
     * @param eventName the event's name.
     * @param params the event's parameters.
     */
    fun onEvent(eventName: String, params: Map<String, String>)
}
