// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.data;

/** What a progress dialog waits for. */
public enum ProgressSceneEnum {
    loadMediaItem, crop
}
