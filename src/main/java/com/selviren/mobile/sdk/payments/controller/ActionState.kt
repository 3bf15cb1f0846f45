package com.selviren.mobile.sdk.payments.controller

/**
 * Whether a payment action waits for the page's answer.
 */
internal enum class ActionState {
    IDLE,
    PENDING
}
