/*
 * Shows a countdown as two-digit hours, minutes and seconds in three TextViews inflated from
 * view_clock_flash. setTime cancels any running timer, shows the view and starts a new
 * CountDownTimer that ticks once a second. Each tick calls formatTime with the remaining
 * milliseconds. When the timer finishes, it hides the view, resets all three boxes to "00", sets
 * timeOver and notifies timeOverListener. stop cancels the timer without touching the view or
 * timeOver.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.dalvitro.dalvitro.R
import java.text.DecimalFormat

class ClockViewFlash @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Kept so that a later setTime or stop can cancel the running countdown.
     */
    private var downTimer: CountDownTimer? = null
    var timeOverListener: TimeOverListener? = null
    /**
     * A pattern of "00" pads values to at least two digits, so 5 becomes "05", while 123 stays
     * "123".
     */
    var decimalFormat = DecimalFormat("00")
    var decimalFormatNumber = DecimalFormat("00")

    /**
     * Reads true before any positive countdown starts and again after onFinish; stop leaves it
     * unchanged.
     */
    var timeOver = true


    init {
        LayoutInflater.from(context).inflate(R.layout.view_clock_flash, this)
        timeOver = true
    }

    fun setTime(time: Long){
        // A time of zero or less does not clear timeOver, so the flag keeps its earlier value.
        if (time > 0) timeOver = false
        // Cancelling first keeps an older timer from overwriting the digits or firing onFinish
        // later.
        downTimer?.cancel()
        visibility = View.VISIBLE
        downTimer = object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                timeOver = true
                visibility = View.GONE
                findViewById<TextView>(R.id.tv1). text = "00"
                findViewById<TextView>(R.id.tv2). text = "00"
                findViewById<TextView>(R.id.tv3). text = "00"
                timeOverListener?.onTimeOver()
            }
        }
        downTimer?.start()
    }

    fun stop(){
        downTimer?.cancel()
    }

    /**
     * 将剩余毫秒数显示为时、分、秒，不足一秒按一秒显示
     */
    fun formatTime(mss: Long) {
        var mss = mss
        // Anything under one second is shown as 00:00:01, so "00" appears only once onFinish
        // resets the boxes.
        if (mss < 1000L) {
            mss = 1000
        }
        // Example: 3,725,000 ms gives 3725 s, then hours 1, minutes 2 and seconds 5, shown as
        // "01", "02", "05".
        val seconds = (mss / 1000).toLong()
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val second = seconds % 60
        findViewById<TextView>(R.id.tv1). text = decimalFormatNumber.format(hours)
        findViewById<TextView>(R.id.tv2). text = decimalFormat.format(minutes)
        findViewById<TextView>(R.id.tv3). text = decimalFormat.format(second)
    }

    /**
     * Changes only the text colour of the three boxes to color_d81e06; their backgrounds are not
     * touched.
     */
    fun setBackGroudDrawable(){
        findViewById<TextView>(R.id.tv1). setTextColor(resources.getColor(R.color.color_d81e06))
        findViewById<TextView>(R.id.tv2). setTextColor(resources.getColor(R.color.color_d81e06))
        findViewById<TextView>(R.id.tv3). setTextColor(resources.getColor(R.color.color_d81e06))
    }

    /**
     * Puts the drawable behind each of the three digit boxes.
     */
    fun setBackGroudDrawable(drawable: Int) {
        findViewById<TextView>(R.id.tv1).setBackgroundResource(drawable)
        findViewById<TextView>(R.id.tv2).setBackgroundResource(drawable)
        findViewById<TextView>(R.id.tv3).setBackgroundResource(drawable)
    }


    /**
     * Called from onFinish each time a countdown runs to its end.
     */
    interface TimeOverListener{
        fun onTimeOver()
    }

}
