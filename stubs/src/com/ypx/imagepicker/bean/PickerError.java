// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.bean;

/** Why a pick ended without a result. */
public enum PickerError {
    CANCEL, MEDIA_NOT_FOUND, OTHER
}
