// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.views.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A view that the picker's UI provider supplies; the app may give its own subclass. */
public abstract class PickerItemView extends FrameLayout {
    public PickerItemView(Context context) {
        super(context);
    }

    public PickerItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
