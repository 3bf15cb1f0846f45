// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.views;

import android.content.Context;

import com.ypx.imagepicker.views.base.PickerControllerView;
import com.ypx.imagepicker.views.base.PickerFolderItemView;
import com.ypx.imagepicker.views.base.PickerItemView;
import com.ypx.imagepicker.views.base.PreviewControllerView;
import com.ypx.imagepicker.views.base.SingleCropControllerView;
import com.ypx.imagepicker.views.wx.WXFolderItemView;
import com.ypx.imagepicker.views.wx.WXTitleBar;

/** Supplies the views of the picker's screens; the app overrides the ones it styles itself. */
public class PickerUiProvider {
    public PickerControllerView getTitleBar(Context context) {
        return new WXTitleBar(context);
    }

    public PickerControllerView getBottomBar(Context context) {
        return null;
    }

    public PickerItemView getItemView(Context context) {
        return null;
    }

    public PreviewControllerView getPreviewControllerView(Context context) {
        return null;
    }

    public SingleCropControllerView getSingleCropControllerView(Context context) {
        return null;
    }

    public PickerFolderItemView getFolderItemView(Context context) {
        return new WXFolderItemView(context);
    }
}
