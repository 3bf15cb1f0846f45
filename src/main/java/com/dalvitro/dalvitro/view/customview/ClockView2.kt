package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet

/**
 * Countdown of a product's promotion on the detail page. timeOver is true until setTime starts a
 * positive countdown and again when it ends; the TimeOverListener is told when it ends.
 */
class ClockView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ClockView(context, attrs, defStyleAttr) {

    interface TimeOverListener {
        fun onTimeOver()
    }

    var timeOver = true
        private set
    private var timeOverListener: TimeOverListener? = null

    fun setTimeOverListener(listener: TimeOverListener?) {
        timeOverListener = listener
    }

    /**
     * Starts the countdown of the product whose id is the key.
     */
    override fun setTime(time: Long, key: String) {
        timeOver = time <= 0
        startCountDown(time)
    }

    override fun onCountDownFinish() {
        timeOver = true
        timeOverListener?.onTimeOver()
    }
}
