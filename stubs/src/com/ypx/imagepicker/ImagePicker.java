// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker;

import android.app.Activity;
import android.net.Uri;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.builder.MultiPickerBuilder;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;

public final class ImagePicker {
    private ImagePicker() {
    }

    public static MultiPickerBuilder withMulti(IPickerPresenter presenter) {
        return new MultiPickerBuilder(presenter);
    }

    /**
     * Shows the given images (paths, uris or ImageItems) and hands back the ones kept; this stand-in
     * has no preview screen, so all of them are kept.
     */
    public static void preview(Activity activity, IPickerPresenter presenter, ArrayList<?> imageList,
                               int pos, OnImagePickCompleteListener listener) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (Object image : imageList) {
            if (image instanceof ImageItem) {
                items.add((ImageItem) image);
            } else if (image != null) {
                ImageItem item = new ImageItem();
                if (image instanceof Uri) {
                    item.setUriPath(image.toString());
                } else {
                    item.path = image.toString();
                }
                items.add(item);
            }
        }
        listener.onImagePickComplete(items);
    }
}
