package com.selviren.mobile.sdk.display

import android.animation.Animator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity

import com.selviren.mobile.R
import com.selviren.mobile.sdk.logging.helpers.createEntry
import com.selviren.mobile.sdk.core.communication.WebViewMessage
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.log.Logger as Logger2
import com.selviren.mobile.sdk.component2.WebViewComponent
import com.selviren.mobile.sdk.fullscreen.dialog.OnCreateDialogListener as OnDialogCreatedListener
import com.selviren.mobile.sdk.fullscreen.dialog.WebViewDialogFragment
import com.selviren.mobile.sdk.component2.WebViewRegistry

import java.net.URI
import java.util.UUID

/**
 * The [DialogInterface] implementation for displaying native separate fullscreen.
 */
internal class SeparateFullscreenController(

    /** A reference to WebViewComponent for sending back button events. */
    private val nativeFunctionsController: WebViewComponent,

    /** The id of the web view used as separate fullscreen. */
    internal var webViewId: Int

) : SdkComponent, DialogInterface {

    private var dialog: WebViewDialogFragment? = null
    private var dialogCallback: OnDialogCreatedListener? = null

    private val parentComponentDelegate = ComponentDelegate<SdkComponent?>()
    override var parentComponent: SdkComponent? by parentComponentDelegate

    private fun sendBackButtonPressed() {
        // A dashless UUID has 32 hex digits, and 0..6 keeps the first 7 as a short message id.
        val briefId: String = UUID.randomUUID().toString().replace("-", "").subSequence(0..6).toString()
        val backButton = WebViewMessage("backButtonPressed", nativeFunctionsController.getSdkName(), "*", briefId, emptyMap())
        nativeFunctionsController.sendMessageToQueue(backButton)
    }

    /**
     * Only drops the held fragment and callback. The fragment itself is not dismissed here.
     */
    override fun cancel() {
        setDialog(null)
    }

    override fun dismiss() {
        setDialog(null)
    }

    /**
     * Hide the dialog
     *
     * @return true if a dialog was showing
     */
    fun dismissIfShowing(): Boolean {
        // False when no dialog is held, or when the held one is not showing. Nothing is changed in
        // that case.
        return if (dialog?.isDialogShowing == true) {
            // Dismiss the fragment and reset the references.
            dialog?.dismiss()
            setDialog(null)
            true

        } else {
            false
        }
    }

    /**
     * @return true if the dialog is open
     */
    fun isShowing(): Boolean {
        return dialog?.isDialogShowing == true
    }

    private fun setDialog(newDialog: WebViewDialogFragment?) {
        dialog = newDialog

        // Clearing the dialog also drops any pending creation callback, so a later create event
        // finds no callback held.
        if (newDialog == null) {
            dialogCallback = null
        }
    }

    /**
     * Load the web view inside the fullscreen dialog
     *
     * @param inputUrl - URL of the fullscreen page to load
     */
    fun loadUrl(inputUrl: String) {
        var loadUrl = inputUrl

        // A PDF link is wrapped in an online viewer URL so the web view can display it.
        if (loadUrl.endsWith(".pdf")) {
            loadUrl = "https://docs.google.com/viewerng/viewer?url=$loadUrl"
        } else if (loadUrl.startsWith("//")) {
            loadUrl = "https:$loadUrl"
        }

        val web = WebViewRegistry.getInstance().getWrapper(webViewId)?.webView

        if (web != null) {
            // A malformed URL throws URISyntaxException here, and it is not caught in this method.
            val updatedUrl = URI(loadUrl)
            // A time parameter is appended so each load has a distinct URL. For example, "a=1"
            // becomes "a=1&mobileSdkTimestamp=<millis>".
            val timestampString = "mobileSdkTimestamp=${System.currentTimeMillis()}"
            val newQuery =
                if (updatedUrl.rawQuery != null) "${updatedUrl.rawQuery}&$timestampString" else timestampString
            // The raw components keep their original percent-encoding when the URL is rebuilt.
            val updatedUri = URI(
                (updatedUrl.scheme?.let { "$it:" } ?: "") +
                    (updatedUrl.rawAuthority?.let { "//$it" } ?: "") +
                    (updatedUrl.rawPath ?: "") + "?$newQuery" +
                    (updatedUrl.rawFragment?.let { "#$it" } ?: "")
            )

            web.loadUrl(updatedUri.toString())

        } else {
            // With no registered wrapper nothing is loaded. The failure is only logged and
            // reported.
            Logger2.logError(this, "Missing web view wrapper")
            val analyticsEntry = createEntry(
                "failedToLoadSeparateFullscreenUrl",
                "Failed to load url because there is no wrapper for fullscreen web view id ${webViewId}, url: $loadUrl"
            ).withParam("url" to loadUrl)
            logAnalytics(analyticsEntry)
        }
    }

    /**
     * Load the html inside the fullscreen dialog
     *
     * @param htmlSnippet - HTML snippet to load
     * @param url - base URL of the page being loaded
     */
    fun loadHtml(htmlSnippet: String, url: String) {
        val web = WebViewRegistry.getInstance().getWrapper(webViewId)?.webView
        if (web != null) {
            // The URL serves as both the base for relative links and the history entry.
            web.loadDataWithBaseURL(url, htmlSnippet, "text/html", "UTF-8", url)
        } else {
            Logger2.logError(this, "Missing web view wrapper")
            val analyticsEntry = createEntry(
                "failedToLoadSeparateFullscreenHtml",
                "Failed to load because there was no wrapper for fullscreen web view id $webViewId, url: $url"
            )
            logAnalytics(analyticsEntry)
        }
    }

    /**
     * Show a full screen with a web view that is added as a new window.
     *
     * @param fullscreenConfiguration for configuring placement, size and behaviour.
     */
    fun show(activityContext: Context, fullscreenConfiguration: PlacementConfig): Boolean {

        // Set the dialog theme
        val dialogStyle = when (fullscreenConfiguration.tag) {
            BackgroundStyle.Transparent.value -> R.style.Theme_AppCompat_Translucent_KlarnaInAppSDK
            // Any other tag, including null, gets the same half-translucent theme as Darken.
            BackgroundStyle.Darken.value -> R.style.Theme_AppCompat_HalfTranslucent_KlarnaInAppSDK
            else -> R.style.Theme_AppCompat_HalfTranslucent_KlarnaInAppSDK
        }

        // Create the dialog
        val web = WebViewRegistry.getInstance().getWrapper(webViewId)?.webView
        if (web != null) {

            val dialogFragment = WebViewDialogFragment.newInstance(this, dialogStyle, this)
            // Back is not allowed to cancel the dialog. It is forwarded to the web content
            // instead.
            dialogFragment.isCancelable = false

            val callback = object : OnDialogCreatedListener {
                override fun onDialogCreated(dialog: Dialog, dialogInstance: Bundle?) {
                    // Set a transparent background for the web view
                    web.setBackgroundColor(Color.TRANSPARENT)

                    val view = buildLayout(activityContext, web, fullscreenConfiguration)
                    dialog.setContentView(view)
                    // To capture presses of the back button
                    dialog.setOnKeyListener { _, i, _ ->
                        if (i == KeyEvent.KEYCODE_BACK) {
                            // Consumed, so the back key never closes the dialog by itself.
                            sendBackButtonPressed()
                            return@setOnKeyListener true
                        }
                        // Other keys keep their default handling.
                        return@setOnKeyListener false
                    }
                    dialog.setOnShowListener {
                        // Full placement appears without a slide.
                        if (fullscreenConfiguration.placement != OverlayPosition.Full.value) {
                            animateSlide(
                                fullscreenConfiguration.placement,
                                false,
                                fullscreenConfiguration.size
                            )
                        }
                    }
                    // The callback is no longer needed once the dialog is created
                    dialogCallback = null
                }
            }

            // Held here until onDialogCreated or setDialog(null) clears it.
            dialogCallback = callback
            dialogFragment.onCreateDialogListener = callback

            // Find the FragmentActivity behind the given context.
            val activity =
                activityContext.let {
                    var activity: FragmentActivity? = null
                    var iterateContext: Context? = it
                    /*
                    We check if iterateContext is instance of ContextWrapper
                        since any Activity instance is a ContextWrapper,
                    We check if iterateContext is instance of FragmentActivity
                        to avoid returning any other ContextWrapper.
                    Break if we get a ContextWrapper which is not an Activity and
                        whose baseContext is the context itself.
                     */
                    while (iterateContext is ContextWrapper) {
                        // Only a FragmentActivity can host the dialog fragment, so other wrappers
                        // are unwrapped.
                        if (iterateContext is FragmentActivity) {
                            activity = iterateContext
                            break
                        }
                        val contextWrapper = iterateContext
                        // A wrapper whose base is itself would loop forever, so the search stops.
                        if (iterateContext == contextWrapper.baseContext) {
                            break
                        }
                        iterateContext = contextWrapper.baseContext
                    }
                    activity
                }

            // Show the dialog with the context
            if (activity != null) {
                // Shown synchronously, so the fragment exists before it is stored.
                dialogFragment.showNowInActivity(activity, "SeparateFullscreen")
                setDialog(dialogFragment)
            } else {
                // Without an activity nothing is shown and no dialog is held.
                setDialog(null)
            }
        }

        // Reports whether a dialog is held after this call.
        return dialog != null
    }

    /**
     * Set the web view height and inset
     *
     * @param height - the value to set to the height property
     */
    fun setHeight(height: Float) {
        // The width of -1 is MATCH_PARENT, and the height is truncated to whole pixels.
        val params = RelativeLayout.LayoutParams(-1, height.toInt())
        WebViewRegistry.getInstance().getWrapper(webViewId)?.webView?.layoutParams = params
    }

    /**
     * Scroll the fullscreen web view.
     */
    fun scrollWebView(l: Int, t: Int, oldl: Int, oldt: Int, clampedY: Boolean) {
        // Only t and l are used. oldl, oldt and clampedY are ignored.
        WebViewRegistry.getInstance().getWrapper(webViewId)?.webView?.scrollTo(l, t)
    }

    /**
     * Animate the dialog either sliding up or down
     */
    private fun animateSlide(position: String?, isAnimatingClosed: Boolean, size: Float?) {
        // Fetch the web view for animating
        val web = WebViewRegistry.getInstance().getWrapper(webViewId)?.webView

        // Set the animation distances
        val base = size ?: -500.0f
        // Top slides along negative Y and every other placement along positive Y. For example, a
        // size of 300 gives -300 for Top and 300 for Bottom, while a null size gives -500 times
        // the multiplier.
        val multiplier = if (position == OverlayPosition.Top.value) -1 else 1
        var newYValue = base * multiplier
        var oldYValue = 0.0f
        if (isAnimatingClosed) {
            // Full placement has no slide, so closing dismisses at once.
            if (position == OverlayPosition.Full.value) {
                dialog?.dismiss()
                return
            } else {
                // Closing reverses the range: it runs from 0 to the offset, while opening runs
                // from the offset to 0.
                oldYValue = newYValue
                newYValue = 0.0f
            }
        }

        // Create the translation animation
        val floatAnimation = ObjectAnimator.ofFloat(web, "translationY", newYValue, oldYValue)

        // The duration is in milliseconds.
        floatAnimation.duration = 250
        floatAnimation.start()

        // Add the dismiss listener if animating closed
        if (isAnimatingClosed) {
            // The dialog is dismissed only after the closing slide ends. The other callbacks do
            // nothing.
            floatAnimation.addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animator: Animator?) {}
                override fun onAnimationRepeat(animator: Animator?) {}
                override fun onAnimationStart(animator: Animator?) {}
                override fun onAnimationEnd(animator: Animator?) {
                    dialog?.dismiss()
                }
            })
        }
    }

    /**
     * Layout the views that will be added to the dialog
     */
    private fun buildLayout(
        context: Context,
        webView: WebView,
        fullscreenConfiguration: PlacementConfig
    ): RelativeLayout {

        // Setup the wrapper view which will transition in the backdrop
        val layout = RelativeLayout(context)
        // -1 is MATCH_PARENT for both dimensions.
        layout.layoutParams = RelativeLayout.LayoutParams(-1, -1)

        // Create the backdrop
        val background = createBackdropView(context, fullscreenConfiguration)

        // Set the dismissible option
        if (fullscreenConfiguration.dismissible == false) {
            // Only an explicit false blocks moves. Null leaves scrolling enabled.
            blockTouchMove(webView)
        }

        // Set the layout
        webView.layoutParams = buildLayoutParams(webView, fullscreenConfiguration)

        // Remove the web view from its previous parent
        (webView.parent as? ViewGroup)?.removeAllViews()

        // Add the views
        layout.addView(background)
        // Added after the backdrop, so the web view draws on top and the backdrop only gets
        // touches outside it.
        layout.addView(webView)
        return layout
    }

    /**
     * Block touch move events, e.g. scrolling
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun blockTouchMove(webView: WebView) {
        // Prevent scrolling, swiping etc.
        webView.setOnTouchListener(MoveTouchBlocker)
    }

    /**
     * Set the top/bottom positioning
     */
    private fun buildLayoutParams(
        webView: WebView,
        fullscreenConfiguration: PlacementConfig,
    ): RelativeLayout.LayoutParams {

        val height = if (fullscreenConfiguration.placement != OverlayPosition.Full.value) {
            // A missing size falls back to MATCH_PARENT, and a fractional size is truncated.
            fullscreenConfiguration.size?.toInt() ?: -1
        } else {
            -1
        }

        // Set the height of the canvas
        val params = RelativeLayout.LayoutParams(-1, height)

        // Top and Bottom pin the web view to that edge. Any other placement clears a translation
        // left by an earlier slide.
        when (fullscreenConfiguration.placement) {
            OverlayPosition.Bottom.value -> params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            OverlayPosition.Top.value -> params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            else -> {
                // Reset the translation
                webView.translationY = 0.0f
            }
        }

        return params
    }

    /**
     * Create the backdrop
     */
    private fun createBackdropView(
        context: Context,
        fullscreenConfiguration: PlacementConfig,
    ): View {
        val backdrop = View(context)
        backdrop.layoutParams = RelativeLayout.LayoutParams(-1, -1)

        // Only an explicit true makes a backdrop tap slide the dialog closed. Otherwise taps do
        // nothing.
        if (fullscreenConfiguration.animated == true) {
            backdrop.setOnClickListener { view: View? ->
                if (view?.id == backdrop.id) {
                    // Triggers the closing slide, which dismisses the dialog when it ends.
                    animateSlide(
                        fullscreenConfiguration.placement,
                        true,
                        fullscreenConfiguration.size
                    )
                }
            }
        }

        return backdrop
    }

}
