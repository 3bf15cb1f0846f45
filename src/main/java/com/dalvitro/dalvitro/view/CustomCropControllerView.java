package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.graphics.Color;

import com.ypx.imagepicker.views.base.SingleCropControllerView;

/**
 * Crop screen frame of the image picker, on the picker's dark background.
 */
public class CustomCropControllerView extends SingleCropControllerView {

    public CustomCropControllerView(Context context) {
        super(context);
        setBackgroundColor(Color.parseColor("#222222"));
    }
}
