/*
 * A clickable text span that hands each click to an optional listener and then reports the click
 * to the SensorsData auto-track helper.
 */
package com.dalvitro.dalvitro.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class CustomClickUrlSpan extends ClickableSpan {

    private String url;
    private OnLinkClickListener mListener;

    public CustomClickUrlSpan(String url, OnLinkClickListener listener) {
        this.url = url;
        this.mListener = listener;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View widget) {
        if (mListener != null) {
            mListener.onLinkClick(widget);
        }
        // Runs whether or not a listener is set, so every click is tracked.
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }

    public interface OnLinkClickListener {
        void onLinkClick(View widget);
    }
}
