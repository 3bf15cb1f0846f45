package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/**
 * Touch interceptor of the comment pop-up: it lets every touch through to the pop-up's own views.
 */
class TouchInterceptor : View.OnTouchListener {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return false
    }
}
