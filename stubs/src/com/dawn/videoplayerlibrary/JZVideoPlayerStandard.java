// Stand-in for the dawn video player library (com.dawn.videoplayerlibrary, not served).
package com.dawn.videoplayerlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/** The player with a thumbnail image that shows until the video starts. */
public class JZVideoPlayerStandard extends JZVideoPlayer {
    public final ImageView thumbImageView;

    public JZVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void startVideo() {
        super.startVideo();
        if (url != null) {
            thumbImageView.setVisibility(View.GONE);
        }
    }
}
