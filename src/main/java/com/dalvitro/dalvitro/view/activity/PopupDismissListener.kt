package com.dalvitro.dalvitro.view.activity

import android.widget.PopupWindow

/**
 * Dismiss listener of the comment pop-up; closing it needs no further action.
 */
object PopupDismissListener : PopupWindow.OnDismissListener {
    override fun onDismiss() {
    }
}
