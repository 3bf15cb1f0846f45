// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.bean;

/** The image types a pick may offer. */
public enum MimeType {
    JPEG("image/jpeg"), PNG("image/png"), GIF("image/gif"), BMP("image/x-ms-bmp"), WEBP("image/webp");

    public final String type;

    MimeType(String type) {
        this.type = type;
    }
}
