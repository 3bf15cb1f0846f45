/*
 * Lays its children edge to edge from the left, so everything after the first child starts just
 * past the visible width, and reveals them by scrolling the content. The scroll offset stays
 * between 0 and the second child's width. Dragging moves it directly, while scrollAuto animates it
 * through the Scroller, which computeScroll steps on each redraw. A horizontal drag past the touch
 * slop is taken from the children and kept from the parent.
 */
package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Horizontal row whose first child fills the width and whose second child (the row's action
 * buttons) is revealed by swiping left. scrollAuto(DIRECTION_EXPAND) slides the actions in,
 * scrollAuto(DIRECTION_SHRINK) slides them out again.
 */
public class SwipeLinearLayout extends LinearLayout {

    public static final int DIRECTION_EXPAND = 0;
    public static final int DIRECTION_SHRINK = 1;

    private final Scroller scroller;
    private final int touchSlop;
    /**
     * downX is where the gesture began, used for the slop test; lastX is the previous position,
     * used for step-by-step dragging.
     */
    private float downX;
    private float lastX;

    public SwipeLinearLayout(Context context) {
        this(context, null);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        scroller = new Scroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The content child always takes the full width; the actions sit beyond the right edge.
        if (getChildCount() > 0) {
            View content = getChildAt(0);
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are placed from x = 0 without padding; the first fills the view, so the second
        // lies from the view width onward.
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }

    private int actionsWidth() {
        // Returns 0 without a second child, which keeps the scroll offset at 0.
        return getChildCount() > 1 ? getChildAt(1).getMeasuredWidth() : 0;
    }

    public void scrollAuto(int direction) {
        int target = direction == DIRECTION_EXPAND ? actionsWidth() : 0;
        // Animates from the current offset to the target over 200 ms; invalidate starts the
        // redraws that drive computeScroll.
        scroller.startScroll(getScrollX(), 0, target - getScrollX(), 0, 200);
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel counts; past the slop the gesture is taken from the child
                // and the parent is asked not to intercept, so an enclosing scrolling parent
                // cannot take the swipe.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left makes dx positive and scrolls further right, revealing the
                // actions; the result is clamped to 0 through actionsWidth.
                int dx = (int) (lastX - event.getX());
                int newX = Math.max(0, Math.min(actionsWidth(), getScrollX() + dx));
                scrollTo(newX, 0);
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Settles at whichever end is nearer: with 200 px of actions, a release at 120
                // expands and one at 100 or less shrinks.
                scrollAuto(getScrollX() > actionsWidth() / 2 ? DIRECTION_EXPAND : DIRECTION_SHRINK);
                return true;
        }
        return super.onTouchEvent(event);
    }
}
