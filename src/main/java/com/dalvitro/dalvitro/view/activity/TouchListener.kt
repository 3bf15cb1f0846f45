package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/**
 * Closes the comment pop-up when its dimmed background (the view this is set on) is tapped.
 */
class TouchListener(private val popupWindow: PopupWindow) : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            popupWindow.dismiss()
        }
        return true
    }
}
