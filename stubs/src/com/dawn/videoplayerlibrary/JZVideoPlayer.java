// Stand-in for the dawn video player library (com.dawn.videoplayerlibrary, not served): a player view
// over the platform VideoView.
package com.dawn.videoplayerlibrary;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

public class JZVideoPlayer extends FrameLayout {
    private static JZUserAction jzUserAction;

    protected final VideoView videoView;
    protected Object url;
    protected int screen;

    public JZVideoPlayer(Context context) {
        this(context, null);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public static void setJzUserAction(JZUserAction action) {
        jzUserAction = action;
    }

    /**
     * This stub ignores the extra objects, unlike the library's players, which take the first as
     * the title they show.
     */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.screen = screen;
    }

    public void startVideo() {
        if (url == null) {
            return;
        }
        if (jzUserAction != null) {
            jzUserAction.onEvent(0, url, screen);
        }
        videoView.setVideoURI(Uri.parse(url.toString()));
        videoView.start();
    }
}
