package com.selviren.mobile.sdk.core.communication.bridge

/**
 * This holds the message name for setting experiments.
 */
internal object BridgeExperiments {

    /**
     * Message name for a setExperiments method.
     */
    const val SET_EXPERIMENTS = "setExperiments"
}
