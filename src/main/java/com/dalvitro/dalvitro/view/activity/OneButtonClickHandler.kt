package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.OneButtonDialog

/**
 * OK button of the message shown after a low-score review: it closes the dialog and the review
 * screen.
 */
class OneButtonClickHandler(private val subscriber: ProductRateActivity.AddCommentSubscriber,
                            private val dialog: OneButtonDialog) : OneButtonDialog.OnBottomBottonClickListener {

    override fun onClick() {
        val activity = dialog.activity
        dialog.dismissAllowingStateLoss()
        activity?.finish()
    }
}
