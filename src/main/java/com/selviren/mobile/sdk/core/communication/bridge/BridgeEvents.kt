package com.selviren.mobile.sdk.core.communication.bridge

/** Bridge event names. */
internal object BridgeEvents {

    /** When a receiver is added. */
    const val RECEIVER_ADDED = "ReceiverAdded"

    /** When a receiver is removed. */
    const val RECEIVER_REMOVED = "ReceiverRemoved"

    /** When a message is posted. */
    const val MESSAGE_POSTED = "MessagePosted"

    /** When endpoints are reported. */
    const val ENDPOINTS_REPORTED = "EndpointsReported"

    /**
     * When message bridge starts.
     */
    const val MESSAGE_BRIDGE_WILL_START = "MessageBridgeWillStart"

    /**
     * When message bridge is already running.
     */
    const val MESSAGE_BRIDGE_ALREADY_RUNNING = "MessageBridgeAlreadyRunning"
}
