package com.dalvitro.dalvitro.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager under a header (a tab row) that overlaps its top: a swipe that starts in the header's
 * band, setHeaderHeight dp high, is left to the header.
 */
public class HeaderViewPager extends ViewPager {
    private int headerHeightPx;

    public HeaderViewPager(Context context) {
        super(context);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeaderHeight(int dp) {
        headerHeightPx = (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && event.getY() < headerHeightPx) {
            return false;
        }
        return super.onInterceptTouchEvent(event);
    }
}
