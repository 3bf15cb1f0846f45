// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.adapter;

import com.ypx.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

/** The items a pick shows. */
public class PickerItemAdapter {
    private final List<ImageItem> items = new ArrayList<>();

    public List<ImageItem> getItems() {
        return items;
    }
}
