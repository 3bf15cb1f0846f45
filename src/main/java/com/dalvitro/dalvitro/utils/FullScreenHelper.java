/*
 * Switches an activity in and out of full screen. It sets system UI flags on the window's decor
 * view and toggles the visibility of the views passed to the constructor.
 */
package com.dalvitro.dalvitro.utils;

import android.app.Activity;
import android.view.View;

public class FullScreenHelper {

    private View[] views;
    private Activity context;

    public FullScreenHelper(Activity context, View... views) {
        this.context = context;
        // Holds the caller's varargs array, so the views are kept by reference.
        this.views = views;
    }

    public void enterFullScreen() {
        hideSystemUi(context.getWindow().getDecorView());
        for (View view :
                views) {
            // GONE also frees the views' layout space, letting content take it.
            view.setVisibility(View.GONE);
            view.invalidate();
        }
    }

    public void exitFullScreen() {
        showSystemUi(context.getWindow().getDecorView());
        for (View view :
                views) {
            view.setVisibility(View.VISIBLE);
            view.invalidate();
        }
    }

    private void hideSystemUi(View mDecorView) {
        // Sticky immersive mode lets a swipe reveal the system bars only for a moment, and the
        // layout flags stop the content from shifting when they appear.
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    private void showSystemUi(View mDecorView) {
        // Only layout-stable remains set, which clears the hide and fullscreen flags so the bars
        // come back.
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
}
