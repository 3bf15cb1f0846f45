// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.bean.selectconfig;

import com.ypx.imagepicker.bean.MimeType;

import java.util.HashSet;
import java.util.Set;

/** What a pick allows. */
public class BaseSelectConfig {
    public int maxCount = 9;
    public int columnCount = 4;
    public Set<MimeType> mimeTypes = new HashSet<>();
}
