package com.dalvitro.dalvitro.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loading of large background images.
 */
public class ImageUtils {

    /**
     * Decodes a large drawable resource as an RGB_565 bitmap, which takes half the memory of the
     * default ARGB_8888. Returns null when the resource cannot be decoded.
     */
    public static Bitmap loadBigDrawable(Resources resources, int resId) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(resources, resId, options);
    }
}
