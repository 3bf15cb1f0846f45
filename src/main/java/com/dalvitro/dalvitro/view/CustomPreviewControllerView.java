package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.base.PreviewControllerView;

/**
 * Preview screen frame of the image picker, on the picker's dark background.
 */
public class CustomPreviewControllerView extends PreviewControllerView {

    public CustomPreviewControllerView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#222222"));
    }
}
