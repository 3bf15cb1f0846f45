package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet

/**
 * Countdown of a bag row's promotion, keyed by the row's adapter position; the TimeOverListener
 * is told when it ends.
 */
class ClockView5 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ClockView(context, attrs, defStyleAttr) {

    fun interface TimeOverListener {
        fun onTimeOver()
    }

    private var timeOverListener: TimeOverListener? = null

    fun setTimeOverListener(listener: TimeOverListener?) {
        timeOverListener = listener
    }

    fun setTime(time: Long, position: Int) {
        startCountDown(time)
    }

    fun stop(position: Int) {
        cancelCountDown()
    }

    override fun onCountDownFinish() {
        timeOverListener?.onTimeOver()
    }
}
