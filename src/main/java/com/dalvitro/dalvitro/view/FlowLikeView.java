/*
 * Each call adds a fresh heart at the bottom centre and runs three animations together for 1.5
 * seconds. The end listener removes that heart, so hearts from rapid taps overlap without piling
 * up as children.
 */
package com.dalvitro.dalvitro.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvitro.dalvitro.R;

import java.util.Random;

/**
 * The like button area of a live show: each addLikeView floats a heart up from the bottom, drifting
 * sideways and fading out, then removes it.
 */
public class FlowLikeView extends RelativeLayout {

    private final Random random = new Random();

    public FlowLikeView(Context context) {
        super(context);
    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addLikeView() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_save_red);
        // 24 dp in pixels, for example 72 px at density 3.
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        lp.addRule(ALIGN_PARENT_BOTTOM);
        lp.addRule(CENTER_HORIZONTAL);
        addView(heart, lp);

        // Negative so the heart moves up to the top edge, for example -228 px for a 300 px view
        // and 72 px heart; it moves at least one heart height when the view is shorter or not yet
        // laid out.
        float rise = -Math.max(getHeight() - size, size);
        // Random sideways offset from minus one heart width up to just under plus one.
        float drift = (random.nextFloat() - 0.5f) * size * 2;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "translationY", 0f, rise),
                ObjectAnimator.ofFloat(heart, "translationX", 0f, drift),
                ObjectAnimator.ofFloat(heart, "alpha", 1f, 0f));
        set.setDuration(1500);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }
}
