/*
 * Sends a payment view page's console output to the SDK log as an error, warning or debug entry,
 * matching the console level and prefixed with the payment view's category; the parent and the
 * payment view are held only weakly.
 */
package com.selviren.mobile.sdk.core.webview.cardscan

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import com.selviren.mobile.sdk.bridge.PaymentViewAbstraction
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.Logger
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import java.lang.ref.WeakReference

/**
 * The chrome client of a payment view's web view: the page's console goes to the SDK's log.
 */
internal class PaymentWebChromeClient(
    parent: SdkComponent,
    paymentView: PaymentViewAbstraction
) : WebChromeClient(), SdkComponent {

    override var parentComponent: SdkComponent? by ComponentDelegate()

    private val paymentViewRef = WeakReference(paymentView)

    init {
        parentComponent = parent
    }

    override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
        // A null message is left unhandled by returning false.
        consoleMessage ?: return false
        val text = "[${paymentViewRef.get()?.category}] ${consoleMessage.message()} (${consoleMessage.sourceId()}:${consoleMessage.lineNumber()})"
        when (consoleMessage.messageLevel()) {
            ConsoleMessage.MessageLevel.ERROR -> Logger.logError(this, text)
            ConsoleMessage.MessageLevel.WARNING -> Logger.logWarning(this, text)
            else -> Logger.logDebug(this, text)
        }
        return true
    }
}
