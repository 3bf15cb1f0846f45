package com.selviren.mobile.sdk.api

/**
 * Called by the merchant when it has done what a callback asked of it.
 */
fun interface OnCompletion {
    fun run()
}
