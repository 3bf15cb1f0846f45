package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import com.dalvitro.dalvitro.view.customview.BagExitDialog

/**
 * Buttons of the dialog shown after a good review: ok opens the app's store page, and either
 * button closes the dialog and the review screen.
 */
class BagExitClickHandler<T>(private val subscriber: ProductRateActivity.AddCommentSubscriber,
                             private val dialog: BagExitDialog<T>) : BagExitDialog.ClickListener<T> {

    override fun onCancel() {
        dialog.dismiss()
        activity()?.finish()
    }

    override fun onConfirm() {
        dialog.dismiss()
        val activity = activity() ?: return
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.packageName)))
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + activity.packageName)))
        }
        activity.finish()
    }

    /**
     * The dialog was built on the review screen; its context wraps that activity.
     */
    private fun activity(): Activity? {
        var context: Context? = dialog.context
        while (context is ContextWrapper && context !is Activity) {
            context = context.baseContext
        }
        return context as? Activity
    }
}
