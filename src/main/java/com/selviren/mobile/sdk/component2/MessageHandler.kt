package com.selviren.mobile.sdk.component2

import com.selviren.mobile.sdk.core.communication.WebViewMessage

/**
 * WebViewComponent calls canHandle first and then handleMessage on every handler that accepted, so
 * more than one handler may act on the same message.
 */
internal interface MessageHandler {

    /**
     * Checks whether this handler can handle a message.
     *
     * @param message The message.
     * @return true if message can be handled.
     */
    fun canHandle(message: WebViewMessage): Boolean

    /**
     * Handles a message.
     *
     * @param message The message to handle.
     * @param webViewComponent The component that dispatched the message.
     */
    fun handleMessage(message: WebViewMessage, webViewComponent: WebViewComponent)

}
