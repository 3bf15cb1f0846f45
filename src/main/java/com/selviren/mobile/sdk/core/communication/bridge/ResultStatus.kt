package com.selviren.mobile.sdk.core.communication.bridge

/**
 * The statuses are plain strings compared by exact value. "completed" is also the value of
 * BrowserEvents.COMPLETED, so the field decides which meaning applies.
 */
@Suppress("unused", "MemberVisibilityCanBePrivate")
/**
 * Possible values of a response's result status property.
 */
internal object ResultStatus {

    /**
     * Value for `success` as a `status` to a received message.
     */
    const val SUCCESS = "success"

    /**
     * Value for `failure` as a `status` to a received message.
     */
    const val FAILURE = "failure"

    /**
     * Value for `completed` as a `status` to a received message.
     */
    const val COMPLETED = "completed"

    /**
     * Value for `dismissed` as a `status` to a received message.
     */
    const val DISMISSED = "dismissed"

    /**
     * Value for `other` as a `status` to a received message.
     */
    const val OTHER = "other"
}
