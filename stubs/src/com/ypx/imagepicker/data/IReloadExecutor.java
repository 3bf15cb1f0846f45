// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.data;

/** Reloads the pick's list. */
public interface IReloadExecutor {
    void reloadPickerWithList();
}
