package com.selviren.mobile.sdk.core.communication.bridge

/**
 * Browser event names.
 */
internal object BrowserEvents {

    /**
     * Event name for completion.
     */
    const val COMPLETED = "completed"

    /**
     * Event name for hiding on a URL.
     */
    const val HIDE_ON_URL = "hideOnUrl"
}
