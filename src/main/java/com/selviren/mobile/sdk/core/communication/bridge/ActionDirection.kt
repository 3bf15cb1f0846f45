package com.selviren.mobile.sdk.core.communication.bridge

/**
 * Values of a message's direction property.
 */
internal object ActionDirection {

    /**
     * Value for `actionToComponent` as a `direction` of a message.
     */
    const val ACTION_TO_COMPONENT = "actionToComponent"

    /**
     * Value for `actionToNative` as a `direction` of a message.
     */
    const val ACTION_TO_NATIVE = "actionToNative"
}
