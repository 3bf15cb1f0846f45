// Stand-in for the image cropper in the dawn library (com.dawn.videoplayerlibrary.crop, not served).
package com.dawn.videoplayerlibrary.crop;

public class CropImageView {
    /** When the crop guidelines show. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON
    }
}
