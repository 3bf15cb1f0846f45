package com.dalvitro.dalvitro.view;

import android.content.Context;
import android.widget.ImageView;

import com.ypx.imagepicker.views.base.PickerItemView;

/**
 * Grid cell of the image picker: one square image thumbnail.
 */
public class CustomPickerItem extends PickerItemView {

    public CustomPickerItem(Context context) {
        super(context);
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Keeps the cell square: its height follows its width.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
