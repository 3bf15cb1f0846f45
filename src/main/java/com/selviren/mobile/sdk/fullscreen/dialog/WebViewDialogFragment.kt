/*
 * Shows a full-screen dialog that hosts a caller-supplied WebView and reports dialog events back
 * to the caller. newInstance sets the WebView and listeners as plain fields and stores only the
 * optional theme in the arguments bundle. onCreateDialog then builds the Dialog, moves the WebView
 * into it and notifies the creation listener. The fragment registers itself as a permission
 * requester when its dialog is created and unregisters on destroy, and permission results pass
 * through PermissionsHelper. Dismiss and cancel events go to dialogListener, and several lifecycle
 * callbacks also go to an analytics auto-track helper.
 */
package com.selviren.mobile.sdk.fullscreen.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView

import androidx.annotation.StyleRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.selviren.mobile.sdk.component.SdkComponent
import com.selviren.mobile.sdk.core.natives.permissions.PermissionRequester
import com.selviren.mobile.sdk.core.natives.permissions.PermissionResultCallback
import com.selviren.mobile.sdk.core.util.ComponentDelegate
import com.selviren.mobile.sdk.util.web.PermissionsHelper
import com.selviren.mobile.sdk.util.web.removeFromParent
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

/**
 * A DialogFragment to show a WebView and notify the delegate of events
 */
internal class WebViewDialogFragment : DialogFragment(), SdkComponent, PermissionRequester {

    var webView: WebView? = null

    override var parentComponent by ComponentDelegate<SdkComponent>()

    var dialogListener by ComponentDelegate<DialogInterface>()

    var onCreateDialogListener by ComponentDelegate<OnCreateDialogListener>()

    override val isAvailable: Boolean
        get() = context != null && activity != null && host != null

    override fun requestPermissionsWithCallback(
        permissions: Array<out String>,
        resultCallback: PermissionResultCallback
    ) {
        // Only the granted flag of the helper's result is passed on; the other three values are
        // dropped.
        PermissionsHelper.requestPermissions(this, permissions) { granted, _, _, _ ->
            resultCallback.onPermissionResult(granted)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogListener?.dismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // A cancelled dialog is normally dismissed as well, so the listener usually gets cancel
        // and then dismiss.
        dialogListener?.cancel()
    }

    /**
     * Dismisses the fragment right away if neither a WebView nor an [onCreateDialogListener] was set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Don't keep the Dialog if we have no WebView or Listener
        if (webView == null && onCreateDialogListener == null) {
            // The WebView and listeners live only in fields set by newInstance. A fragment
            // recreated by the system therefore has neither and closes itself here.
            this.dismiss()
        }
    }

    /**
     * Add the [WebView] if present
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        permissionsController?.registerRequester(this)

        // A missing key reads as 0, and a theme of 0 makes Dialog use the context's default dialog
        // theme.
        val theme = this.arguments?.getInt(DIALOG_THEME_KEY) ?: 0
        val dialog = Dialog(requireContext(), theme).apply {
            // Taps outside the window never cancel the dialog, so a stray touch cannot close the
            // web content.
            setCanceledOnTouchOutside(false)

            requestWindowFeature(Window.FEATURE_NO_TITLE)

            // Add the webview if set up, detaching it from any previous parent first
            webView?.let {
                if (null != savedInstanceState) {
                    // Restores the history that onSaveInstanceState wrote into the bundle for this
                    // WebView.
                    it.restoreState(savedInstanceState)
                }

                // A View can have only one parent, so setContentView would fail if the WebView
                // were still attached to an earlier dialog or layout.
                it.removeFromParent()

                setContentView(it)
            }

            // Call the listener to notify we created the dialog
            onCreateDialogListener?.onDialogCreated(this, savedInstanceState)

            // Applied after the content is set so that the window fills the screen instead of
            // wrapping its content.
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        return dialog
    }

    /**
     * Unregister the fragment to not receive permission requests anymore
     */
    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreateDialog so that a destroyed fragment gets no more
        // permission requests.
        permissionsController?.unregisterRequester(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands results back to the helper used by requestPermissionsWithCallback so it can invoke
        // the pending callback.
        PermissionsHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Save WebView state
     */
    override fun onSaveInstanceState(outState: Bundle) {

        webView?.let {
            it.saveState(outState)
        }

        super.onSaveInstanceState(outState)
    }

    fun showInActivity(activity: FragmentActivity, tag: String?) {
        // show commits the transaction asynchronously, while showNowInActivity uses showNow, which
        // commits it at once.
        show(activity.supportFragmentManager, tag)
    }

    fun showNowInActivity(activity: FragmentActivity, tag: String?) {
        showNow(activity.supportFragmentManager, tag)
    }

    val isDialogShowing: Boolean
        get() = isVisible || dialog?.isShowing == true

    @SensorsDataInstrumented
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    @SensorsDataInstrumented
    override fun onResume() {
        super.onResume()
        SensorsDataAutoTrackHelper.trackFragmentResume(this)
    }

    @SensorsDataInstrumented
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    @SensorsDataInstrumented
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }

    companion object {
        const val DIALOG_THEME_KEY = "dialogTheme"

        fun newInstance(
            parentComponent: SdkComponent,
            @StyleRes theme: Int?,
            dialogListener: DialogInterface? = null,
            onCreateDialogListener: OnCreateDialogListener? = null,
            webView: WebView? = null
        ) = WebViewDialogFragment().apply {
            this@apply.parentComponent = parentComponent
            this@apply.dialogListener = dialogListener
            this@apply.onCreateDialogListener = onCreateDialogListener
            this@apply.webView = webView

            // Only the theme goes into arguments, which is the part of the state restored after
            // recreation; a null theme leaves the key out.
            arguments = Bundle().apply {
                if (null != theme) {
                    putInt(DIALOG_THEME_KEY, theme)
                }
            }
        }
    }
}
