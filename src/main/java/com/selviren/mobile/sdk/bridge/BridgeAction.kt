package com.selviren.mobile.sdk.bridge

import com.selviren.mobile.sdk.common.utils.normalize

/**
 * Ordinal supported actions in the bridge interface
 */
internal enum class BridgeAction {

    Initialize,
    Load,
    LoadPaymentReview,
    Authorize,
    Reauthorize,
    Finalize;

    internal companion object {
        /**
         * Method to lookup a specific enum.
         *
         * @param name Name of the enum that should be found.
         */
        fun findByName(name: String): BridgeAction? {
            // Both sides are normalized, so a match follows normalize's rules. An unknown name
            // gives null rather than an exception.
            return values().firstOrNull { it.name.normalize() == name.normalize() }
        }
    }
}
