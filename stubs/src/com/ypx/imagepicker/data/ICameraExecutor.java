// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.data;

/** Takes a photo for the pick. */
public interface ICameraExecutor {
    void takePhoto();
}
