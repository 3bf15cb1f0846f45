package com.dalvitro.dalvitro.databinding.component;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;

/**
 * Binding adapters for ImageViews: loading an image URL with Glide and setting a drawable.
 */
public class ImageViewBindingAdapter {

    /**
     * Loads the URL into the view; placeholderRes, when not 0, is shown while loading and when
     * the URL is empty.
     */
    @BindingAdapter(value = {"imageUrl", "placeholder"}, requireAll = false)
    public static void loadImageFromUrl(ImageView view, String url, int placeholderRes) {
        if (TextUtils.isEmpty(url)) {
            if (placeholderRes != 0) {
                view.setImageResource(placeholderRes);
            } else {
                view.setImageDrawable(null);
            }
            return;
        }
        if (placeholderRes != 0) {
            Glide.with(view.getContext()).load(url).placeholder(placeholderRes).into(view);
        } else {
            Glide.with(view.getContext()).load(url).into(view);
        }
    }

    @BindingAdapter("android:src")
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
