package com.selviren.mobile.sdk.common.utils

/**
 * Features switched on or off in this SDK build.
 */
object FeatureFlags {

    /**
     * This build has no card scanner, so card scanning stays off whatever pages ask for.
     */
    fun isCardScanningEnabled(): Boolean = false
}
