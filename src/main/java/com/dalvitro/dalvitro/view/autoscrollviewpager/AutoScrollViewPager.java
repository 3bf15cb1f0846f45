/*
 * Drives page turns with a Runnable posted on a main-looper Handler: each run advances one page
 * and reposts itself while isAutoScroll is set. startAutoScroll begins the chain, and touch
 * handling and window attach or detach stop it or post it again. The isAutoScroll and
 * stoppedByTouch flags keep these paths from starting a second chain or restarting a pager that
 * was never started. At construction the pager's scroller is swapped by reflection for a
 * FactorScroller, whose factor stretches each timed scroll.
 */
package com.dalvitro.dalvitro.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * Banner pager that turns to the next page every few seconds, wrapping from the last page back to
 * the first. The page-change animation can be slowed by a factor, and auto-scrolling can pause
 * while the user touches the pager.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds before the first turn and between later turns.
     */
    private static final long INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean isAutoScroll = false;
    private boolean stopScrollWhenTouch = true;
    /**
     * Set only when a touch, not a caller, paused scrolling, so lifting the finger restarts only
     * what the touch stopped.
     */
    private boolean stoppedByTouch = false;
    private FactorScroller scroller;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                // Wraps past the end, e.g. with 4 pages item 3 goes to 0; that jump is made
                // without animation so the pager does not smooth-scroll back across every page.
                int next = (getCurrentItem() + 1) % adapter.getCount();
                setCurrentItem(next, next != 0);
            }
            // The chain reposts even when there is nothing to turn, so pages added to the adapter
            // later start turning without another start call.
            if (isAutoScroll) {
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        this(context, null);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        installScroller();
    }

    public void startAutoScroll() {
        isAutoScroll = true;
        // Removing any pending run first keeps repeated calls from running two chains at once.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    private void stopAutoScroll() {
        isAutoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    /**
     * Multiplies the duration of the page-change animation, e.g. 5 makes it five times slower.
     */
    public void setAutoScrollDurationFactor(double factor) {
        if (scroller != null) {
            scroller.factor = factor;
        }
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && isAutoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the posted run is removed; isAutoScroll stays set, so onAttachedToWindow can resume
        // scrolling.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isAutoScroll) {
            handler.removeCallbacks(scrollTask);
            handler.postDelayed(scrollTask, INTERVAL);
        }
    }

    /**
     * ViewPager keeps its Scroller in a private field; it is replaced with one whose durations can
     * be scaled. If that fails the default animation is kept.
     */
    private void installScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            Field interpolatorField = ViewPager.class.getDeclaredField("sInterpolator");
            interpolatorField.setAccessible(true);
            // sInterpolator is static, hence get(null); reusing it keeps the animation curve and
            // changes only its length.
            scroller = new FactorScroller(getContext(), (Interpolator) interpolatorField.get(null));
            scrollerField.set(this, scroller);
        } catch (Exception e) {
            // With no FactorScroller installed, setAutoScrollDurationFactor does nothing.
            scroller = null;
        }
    }

    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Scales the requested duration and truncates the result, e.g. 250 ms with factor 2.5
            // becomes 625 ms, and factor 0 gives 0 ms.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
