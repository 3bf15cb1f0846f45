package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that recognises horizontal flings: a fling to the left calls left(), one to the
 * right calls right(). Subclasses override those to react.
 */
public class GestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener {

    /**
     * Minimum horizontal travel, in pixels, for a fling to count.
     */
    private static final int MIN_DISTANCE = 100;

    private final GestureDetector gestureDetector;

    public GestureListener(Context context) {
        gestureDetector = new GestureDetector(context, this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (e1 == null || e2 == null) {
            return false;
        }
        float dx = e2.getX() - e1.getX();
        if (Math.abs(dx) < MIN_DISTANCE || Math.abs(dx) < Math.abs(e2.getY() - e1.getY())) {
            return false;
        }
        return dx < 0 ? left() : right();
    }

    public boolean left() {
        return false;
    }

    public boolean right() {
        return false;
    }
}
