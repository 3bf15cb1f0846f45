/*
 * Keeps one CountDownTimer at a time and renders its remaining time into three two-digit TextViews
 * separated by colons. Subclasses start and cancel it through startCountDown and cancelCountDown,
 * and they learn of its end through onCountDownFinish. showTime is the only place the digits are
 * written; it is called from init, from the start, on each tick and at the finish.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.graphics.Color
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Locale

/**
 * Countdown shown as HH:MM:SS (hours are not wrapped at 24). setTime starts counting down from a
 * number of milliseconds; a new setTime or stop cancels the running countdown. The key passed
 * with setTime names the countdown (e.g. "timer_pre") for the caller's stop(key).
 */
open class ClockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Null before the first countdown and after cancelCountDown.
     */
    private var downTimer: CountDownTimer? = null
    private val hourView = digit()
    private val minuteView = digit()
    private val secondView = digit()

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(hourView)
        addView(separator())
        addView(minuteView)
        addView(separator())
        addView(secondView)
        // Shows 00:00:00 before any countdown starts.
        showTime(0)
    }

    open fun setTime(time: Long, key: String) {
        startCountDown(time)
    }

    open fun stop(key: String) {
        cancelCountDown()
    }

    protected fun startCountDown(time: Long) {
        // Cancelling first means only the newest countdown writes to the digits.
        downTimer?.cancel()
        showTime(time)
        // Ticks every second; a non-positive time finishes at once, so the display goes straight
        // to zero and onCountDownFinish runs.
        downTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                showTime(millisUntilFinished)
            }

            override fun onFinish() {
                showTime(0)
                onCountDownFinish()
            }
        }.start()
    }

    protected fun cancelCountDown() {
        downTimer?.cancel()
        // The digits keep their last value after a cancel; they are not reset.
        downTimer = null
    }

    /**
     * Called when a countdown reaches zero (not when it is cancelled).
     */
    protected open fun onCountDownFinish() {
    }

    private fun showTime(millis: Long) {
        // Rounds up to whole seconds so a partly elapsed second still shows, e.g. 1500 ms shows
        // 00:00:02, and 3,725,000 ms gives 3725 s, shown as 01:02:05.
        val seconds = if (millis <= 0) 0 else (millis + 999) / 1000
        hourView.text = String.format(Locale.US, "%02d", seconds / 3600)
        minuteView.text = String.format(Locale.US, "%02d", seconds % 3600 / 60)
        secondView.text = String.format(Locale.US, "%02d", seconds % 60)
    }

    private fun digit(): TextView {
        val textView = TextView(context)
        textView.setTextColor(Color.WHITE)
        textView.setBackgroundColor(Color.parseColor("#222222"))
        textView.gravity = Gravity.CENTER
        // 2 dp of side padding, converted to pixels.
        val padding = (2 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, 0, padding, 0)
        return textView
    }

    private fun separator(): TextView {
        val textView = TextView(context)
        textView.text = ":"
        textView.setTextColor(Color.parseColor("#222222"))
        val padding = (2 * resources.displayMetrics.density).toInt()
        textView.setPadding(padding, 0, padding, 0)
        return textView
    }
}
