package com.selviren.mobile.sdk.core.communication

/**
 * A native receiver of bridge messages, registered with the [MessageQueueController] by name.
 */
internal interface CommunicationComponent {

    /**
     * The name messages are addressed to.
     */
    fun getComponentName(): String

    /**
     * @return true if the message was handled.
     */
    fun handleMessage(message: WebViewMessage): Boolean
}
