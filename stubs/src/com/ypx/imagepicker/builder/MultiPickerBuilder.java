// Stand-in for the YImagePicker library (com.ypx.imagepicker 3.x, not served): the members the app calls.
package com.ypx.imagepicker.builder;

import android.app.Activity;
import android.content.ContentUris;
import android.database.Cursor;
import android.provider.MediaStore;

import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.bean.MimeType;
import com.ypx.imagepicker.bean.selectconfig.BaseSelectConfig;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;
import com.ypx.imagepicker.data.OnImagePickCompleteListener2;
import com.ypx.imagepicker.bean.PickerError;
import com.ypx.imagepicker.presenter.IPickerPresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Collects a pick's settings. This stand-in has no picker screen: pick() takes the newest images of
 * the allowed types from the device's media store, up to the maximum count, and hands them on.
 */
public class MultiPickerBuilder {
    /**
     * The presenter is kept but never called in this stub, while the library calls it to show
     * images and tips and to intercept clicks.
     */
    private final IPickerPresenter presenter;
    private final BaseSelectConfig config = new BaseSelectConfig();
    private ArrayList<ImageItem> lastImageList = new ArrayList<>();
    private ArrayList<ImageItem> shieldList = new ArrayList<>();

    public MultiPickerBuilder(IPickerPresenter presenter) {
        this.presenter = presenter;
    }

    public MultiPickerBuilder setMaxCount(int maxCount) {
        config.maxCount = maxCount;
        return this;
    }

    public MultiPickerBuilder setColumnCount(int columnCount) {
        config.columnCount = columnCount;
        return this;
    }

    public MultiPickerBuilder mimeTypes(Set<MimeType> mimeTypes) {
        config.mimeTypes = mimeTypes;
        return this;
    }

    /**
     * This setter and each one down to setSingleCropCutNeedTop ignores its argument here, and the
     * stored column count is never read, while the library applies these settings to its picker
     * screen.
     */
    public MultiPickerBuilder setSelectMode(int selectMode) {
        return this;
    }

    public MultiPickerBuilder setDefaultOriginal(boolean defaultOriginal) {
        return this;
    }

    public MultiPickerBuilder setPreviewVideo(boolean previewVideo) {
        return this;
    }

    public MultiPickerBuilder showCamera(boolean showCamera) {
        return this;
    }

    public MultiPickerBuilder showCameraOnlyInAllMediaSet(boolean onlyInAllMediaSet) {
        return this;
    }

    public MultiPickerBuilder setPreview(boolean preview) {
        return this;
    }

    public MultiPickerBuilder setVideoSinglePick(boolean videoSinglePick) {
        return this;
    }

    public MultiPickerBuilder setSinglePickWithAutoComplete(boolean autoComplete) {
        return this;
    }

    public MultiPickerBuilder setSinglePickImageOrVideoType(boolean imageOrVideo) {
        return this;
    }

    public MultiPickerBuilder setMaxVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setMinVideoDuration(long duration) {
        return this;
    }

    public MultiPickerBuilder setSingleCropCutNeedTop(boolean needTop) {
        return this;
    }

    public MultiPickerBuilder setLastImageList(ArrayList<ImageItem> imageList) {
        this.lastImageList = imageList == null ? new ArrayList<ImageItem>() : imageList;
        return this;
    }

    public MultiPickerBuilder setShieldList(ArrayList<ImageItem> shieldList) {
        this.shieldList = shieldList == null ? new ArrayList<ImageItem>() : shieldList;
        return this;
    }

    public void pick(Activity activity, OnImagePickCompleteListener listener) {
        ArrayList<ImageItem> picked = new ArrayList<>(lastImageList);
        List<String> types = new ArrayList<>();
        for (MimeType mimeType : config.mimeTypes) {
            types.add(mimeType.type);
        }
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE};
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            while (cursor != null && cursor.moveToNext() && picked.size() < config.maxCount) {
                ImageItem item = new ImageItem();
                item.id = cursor.getLong(0);
                item.path = cursor.getString(1);
                item.mimeType = cursor.getString(2);
                item.setUriPath(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, item.id).toString());
                if ((types.isEmpty() || types.contains(item.mimeType)) && !contains(picked, item) && !contains(shieldList, item)) {
                    picked.add(item);
                }
            }
        } catch (SecurityException e) {
            if (listener instanceof OnImagePickCompleteListener2) {
                ((OnImagePickCompleteListener2) listener).onPickFailed(PickerError.MEDIA_NOT_FOUND);
            }
            return;
        }
        listener.onImagePickComplete(picked);
    }

    private static boolean contains(List<ImageItem> list, ImageItem item) {
        for (ImageItem other : list) {
            if (other.path != null && other.path.equals(item.path)) {
                return true;
            }
        }
        return false;
    }
}
