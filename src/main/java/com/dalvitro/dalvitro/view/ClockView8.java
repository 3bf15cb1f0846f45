package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.util.AttributeSet;

import com.dalvitro.dalvitro.view.customview.ClockView;

/**
 * Countdown of the time left to pay an order, shown on the order detail page.
 */
public class ClockView8 extends ClockView {

    public ClockView8(Context context) {
        super(context);
    }

    public ClockView8(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClockView8(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTime(long time) {
        startCountDown(time);
    }
}
