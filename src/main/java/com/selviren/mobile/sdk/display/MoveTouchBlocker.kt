package com.selviren.mobile.sdk.display

import android.view.MotionEvent
import android.view.View

/**
 * The touch blocker to prevent scrolling etc. whilst the dialog is open
 */
internal object MoveTouchBlocker : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent) : Boolean {
        // Consumes only ACTION_MOVE, so taps still reach the web view.
        return event.action == MotionEvent.ACTION_MOVE
    }
}
