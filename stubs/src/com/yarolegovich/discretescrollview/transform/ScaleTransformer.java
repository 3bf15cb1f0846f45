// Stand-in for DiscreteScrollView (com.yarolegovich, not served).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

import com.yarolegovich.discretescrollview.DiscreteScrollItemTransformer;

/** Shrinks items away from the centre down to minScale. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {
    /**
     * Scale here always runs from minScale away from the centre up to exactly 1 at the centre; the
     * library's builder also takes a maximum scale and pivot points.
     */
    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        float closeness = 1f - Math.min(1f, Math.abs(position));
        float scale = minScale + (1f - minScale) * closeness;
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
