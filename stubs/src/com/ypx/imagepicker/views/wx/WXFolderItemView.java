// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.views.wx;

import android.content.Context;
import android.view.View;

import com.ypx.imagepicker.views.base.PickerFolderItemView;

/** A folder row of the picker, with a selection indicator. */
public class WXFolderItemView extends PickerFolderItemView {
    private final View indicator;

    public WXFolderItemView(Context context) {
        super(context);
        indicator = new View(context);
        addView(indicator);
    }

    public void setIndicatorColor(int color) {
        indicator.setBackgroundColor(color);
    }
}
