// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.bean;

import android.net.Uri;

import java.io.Serializable;

/** One picked image: its file path, content uri, mime type and, after cropping, the cropped file. */
public class ImageItem implements Serializable {
    public long id;
    public String path;
    public String mimeType;
    public int width;
    public int height;
    private String uriPath;
    private String cropUrl;

    public String getPath() {
        return path;
    }

    public Uri getUri() {
        return uriPath == null ? null : Uri.parse(uriPath);
    }

    public void setUriPath(String uriPath) {
        this.uriPath = uriPath;
    }

    public String getCropUrl() {
        return cropUrl;
    }

    public void setCropUrl(String cropUrl) {
        this.cropUrl = cropUrl;
    }
}
