package com.selviren.mobile.sdk.display

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.res.Resources
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.selviren.mobile.R
import com.selviren.mobile.sdk.analytics.AnalyticsEvents.Event as AnalyticsEvent
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.logging.helpers.fromEvent
import com.selviren.mobile.sdk.payload.StateTransitionData
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.log.logWarning
import com.selviren.mobile.sdk.component2.PaymentComponents
import com.selviren.mobile.sdk.fullscreen.dialog.WebViewDialogFragment
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.util.web.removeFromParent
import kotlin.coroutines.CoroutineContext
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * A dedicated component for moving fullscreen, responsible for:
 *
 * - Creating and managing a [WebViewDialogFragment] for full-screen presentation
 * - Tracking and enforcing valid fullscreen state transitions
 * - Swapping the WebView between the payment view and the fullscreen dialog
 * - Managing the screenshot view during fullscreen transitions
 * - Optionally providing a source filter to restrict which sources can trigger fullscreen behavior
 */
internal class FullscreenMovingComponent : CoroutineScope, SdkComponent, DialogInterface {

    //region Properties
    override var parentComponent: SdkComponent? by ComponentDelegate()

    /**
     * Coroutines in this scope run on the main thread and are cancelled together through this job.
     */
    private var job: Job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Source that is allowed to trigger fullscreen, or null to allow any source.
     */
    var sourceFilter: String? = null

    /**
     * Current state in the fullscreen process
     */
    var movingState: FullscreenState = FullscreenState.Gone

    /**
     * References to the payment view and WebView that are moved
     */
    private var paymentComponents: PaymentComponents? by ComponentDelegate()

    /**
     * Pixel height or WRAP_CONTENT, set by updateDialogHeight; while null, restoreOverlay falls
     * back to MATCH_PARENT.
     */
    private var dialogHeight: Int? = null

    /**
     * Fullscreen dialog that renders the payment WebView.
     */
    private var fullscreenDialog: WebViewDialogFragment? = null

    /**
     * Screenshot view of the WebView shown while the WebView is moved.
     */
    private var screenshotView: ScreenshotView? = null

    fun hasSourceFilter(): Boolean = sourceFilter != null

    fun setComponents(components: PaymentComponents) {
        paymentComponents = components
    }
    //endregion

    //region DialogInterface
    override fun cancel() {
        // The dialog fragment receives this object as its DialogInterface, so closing the dialog
        // drops the screenshot reference.
        screenshotView = null
    }

    override fun dismiss() {
        screenshotView = null
    }
    //endregion

    //region Fullscreen View Management
    /**
     * Adds a screenshot view of the WebView to its PaymentView container.
     */
    fun addScreenshotToPaymentView(): Boolean {
        try {
            val paymentView = paymentComponents?.paymentView ?: return false
            val webView = paymentComponents?.webView ?: return false
            val context = paymentView.context
            // The screenshot takes the WebView as its value so it can stand in for the WebView
            // while the WebView is moved.
            val screenShot = ScreenshotView(context).apply {
                value = webView
            }
            screenshotView = screenShot
            paymentView.addView(screenShot)
            // Returns true only when the WebView has layout params; otherwise the screenshot stays
            // added but false is returned.
            webView.layoutParams?.let {
                it.height = ViewGroup.LayoutParams.MATCH_PARENT
                return true
            }
        } catch (error: Throwable) {
            logAnalytics(
                createEntry(
                    "failedToAddScreenshotToPaymentView",
                    "${error.message} caused by: ${error.cause}"
                ).withPaymentView(paymentComponents?.paymentView).withWebView(paymentComponents?.webView)
            )
        }
        return false
    }

    /**
     * Moves the screenshot view into the fullscreen dialog and the WebView back into the PaymentView.
     */
    fun restoreOverlay(): Boolean {
        val paymentView = paymentComponents?.paymentView
        if (paymentView != null) {
            val webView = paymentComponents?.webView
            if (webView != null) {
                // The screenshot leaves the payment view and, with its value cleared, becomes the
                // dialog's content before the WebView returns.
                screenshotView?.removeFromParent()
                screenshotView?.let {
                    it.value = null
                    fullscreenDialog?.dialog?.setContentView(it)
                }
                webView.removeFromParent()
                // Clears the screenshot and anything else so the WebView is the payment view's
                // only child.
                paymentView.removeAllViews()
                paymentView.addView(webView)
                webView.layoutParams = webView.layoutParams?.apply {
                    height = dialogHeight ?: ViewGroup.LayoutParams.MATCH_PARENT
                }
                return true
            }
            logAnalytics(
                createEntry(
                    "failedToReplaceOverlay",
                    "WebView reference is null"
                ).withPaymentView(paymentView)
            )
            return false
        }
        logAnalytics(
            createEntry(
                "failedToReplaceOverlay",
                "PaymentView reference is null"
            ).withWebView(paymentComponents?.webView)
        )
        return false
    }
    //endregion

    //region Fullscreen Dialog Management
    /**
     * Displays the Fullscreen dialog with the provided WebView.
     */
    fun showFullscreen(): Boolean {
        // Creation failure is logged but not returned early; the showing check below then fails
        // and logs as well.
        fullscreenDialog = createFullscreenDialog()
        if (fullscreenDialog == null) {
            logError(this, "Failed to create fullscreen webview")
            logAnalytics(
                createEntry(
                    "failedToCreateFullscreenDialog",
                    "PaymentView or WebView is null"
                ).withPaymentView(paymentComponents?.paymentView).withWebView(paymentComponents?.webView)
            )
        }

        val view = paymentComponents?.paymentView
        view?.context?.let { context ->
            var activity: FragmentActivity? = null
            var currentContext = context
            // Walks the ContextWrapper chain to the FragmentActivity. The self-reference check
            // stops a wrapper whose base is itself from looping forever.
            while (currentContext is ContextWrapper) {
                if (currentContext is FragmentActivity) {
                    activity = currentContext
                    break
                }
                if (currentContext == currentContext.baseContext) {
                    break
                }
                currentContext = currentContext.baseContext
            }
            // Without a FragmentActivity the dialog is never shown, and false is returned below.
            if (activity != null) {
                fullscreenDialog?.showNowInActivity(activity, "MovingFullscreen")
            }
        }

        val isShowing = fullscreenDialog?.isDialogShowing ?: false
        if (!isShowing) {
            logAnalytics(
                createEntry(
                    "failedToShowFullscreenDialog",
                    "The dialog may have been successfully created but is not showing"
                ).withPaymentView(paymentComponents?.paymentView).withWebView(paymentComponents?.webView)
            )
        }
        return isShowing
    }

    /**
     * Attempts to instantiate the Fullscreen dialogue with the provided WebView.
     */
    private fun createFullscreenDialog(): WebViewDialogFragment? {
        return paymentComponents?.webView?.let { webview ->
            WebViewDialogFragment.newInstance(
                parentComponent = this,
                theme = R.style.RollingUpDialogTheme_KlarnaInAppSDK,
                dialogListener = this,
                webView = webview
            ).apply {
                // Back presses and outside touches do not dismiss the dialog.
                isCancelable = false
            }
        }
    }

    /**
     * Dismisses the Fullscreen dialog.
     */
    fun dismissFullscreen(): Boolean {
        // A dialog that is not showing is kept and only logged, not cleared.
        val bool = fullscreenDialog?.isDialogShowing == true
        if (bool) {
            fullscreenDialog?.dismiss()
            fullscreenDialog = null
        } else {
            logAnalytics(
                createEntry(
                    "failedToRestoreWebView",
                    if (fullscreenDialog == null) "Fullscreen dialog is null" else "Fullscreen dialog is not showing"
                ).withPaymentView(paymentComponents?.paymentView).withWebView(paymentComponents?.webView)
            )
        }
        return bool
    }

    /**
     * Whether or not the fullscreen dialogue is currently showing.
     */
    fun isFullscreenShowing(): Boolean {
        return fullscreenDialog?.isDialogShowing ?: false
    }
    //endregion

    //region State Logic
    /**
     * Moves the fullscreen process along to the next state and logs the transition.
     */
    fun advanceMovingState(message: WebViewMessage? = null) {
        val currentState = movingState
        // A fixed four-step cycle: Gone, ReplacedWebView, PresentingFullscreen, ReplacedOverlay,
        // then back to Gone.
        val newState = when (currentState) {
            FullscreenState.Gone -> FullscreenState.ReplacedWebView
            FullscreenState.ReplacedWebView -> FullscreenState.PresentingFullscreen
            FullscreenState.PresentingFullscreen -> FullscreenState.ReplacedOverlay
            FullscreenState.ReplacedOverlay -> FullscreenState.Gone
        }

        // The log reads movingState before it is reassigned, so it must come before the
        // assignment.
        logAnalytics(
            fromEvent(AnalyticsEvent.MOVING_FULLSCREEN)
                .withPayload(StateTransitionData.create(movingState.name, newState.name))
                .withMessage(message)
        )
        movingState = newState
    }

    /**
     * Checks if a source is allowed to trigger the fullscreen process.
     */
    fun isSourceAllowed(source: String): Boolean {
        return if (!hasSourceFilter()) {
            true
        } else {
            return source == sourceFilter
        }
    }

    /**
     * Checks that the state of the fullscreen process is correct for the supplied message.
     */
    fun isValidMovingAction(message: WebViewMessage): Boolean {
        val movingState = this.movingState
        // Each action is valid in exactly one state. A known action in the wrong state returns
        // false without logging. Only unknown actions are logged.
        return when (message.action) {
            "fullscreenMoveWebView" -> movingState == FullscreenState.ReplacedWebView
            "fullscreenReplaceWebView" -> movingState == FullscreenState.Gone
            "fullscreenReplaceOverlay" -> movingState == FullscreenState.PresentingFullscreen
            "fullscreenRestoreWebView" -> movingState == FullscreenState.ReplacedOverlay
            else -> {
                logAnalytics(
                    createEntry(
                        "incorrectMovingFullscreenTransition",
                        "Received an incorrect moving fullscreen action (${message.action})"
                    ).withMessage(message)
                )
                logWarning(this, "Invalid action ${message.action} during current state $movingState")
                false
            }
        }
    }
    //endregion

    /**
     * Converts the given height from dp to pixels plus a margin of 10 pixels, falling back to
     * WRAP_CONTENT when it exceeds the payment view's height.
     */
    fun updateDialogHeight(viewHeight: Float) {
        // Converts dp to pixels and adds a 10 pixel margin. For example, 100 dp at density 2.0
        // gives 200 + 10 = 210 px.
        dialogHeight = (viewHeight * Resources.getSystem().displayMetrics.density).roundToInt() + 10
        val paymentView = paymentComponents?.paymentView
        // A payment view not yet laid out has height 0, so any positive result turns into
        // WRAP_CONTENT.
        if (paymentView != null && (dialogHeight ?: 0) > paymentView.height) {
            dialogHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // In any other state the height is only stored, and restoreOverlay applies it later.
        if (movingState == FullscreenState.Gone) {
            paymentComponents?.webView?.let { webview ->
                webview.layoutParams?.let {
                    it.height = dialogHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
                }
                // Reassigning the same params makes the view request a new layout. Editing the
                // height field alone does not.
                webview.layoutParams = webview.layoutParams
            }
        }
    }
}
