/*
 * Gives typed access to the image, time, title and message views of one alert_item_small_image
 * row, and to the factory methods that make or attach that binding. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind with the same id. The concrete subclass fills the four final fields through
 * the protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binding for R.layout.alert_item_small_image, one row of the message list: a message with a small
 * image (time, image, title, message). Declares no variables; the adapter fills the views itself.
 */
public abstract class AlertItemSmallImageBinding extends ViewDataBinding {
    /**
     * The image view in the row. The binding never loads an image into it.
     */
    @NonNull
    public final android.widget.ImageView ivImage;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * These parameters are in alphabetical order, not slot order. The subclass casts must match
     * them one for one.
     */
    protected AlertItemSmallImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivImage
        , android.widget.TextView tvMessage
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.tvMessage = tvMessage;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    /**
     * A RecyclerView adapter would pass its parent here with attachToRoot false, so the card gets
     * proper layout params but is not added twice.
     */
    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemSmallImageBinding>inflateInternal(inflater, R.layout.alert_item_small_image, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and does not attach, so the root has no parent layout params yet.
     */
    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<AlertItemSmallImageBinding>inflateInternal(inflater, R.layout.alert_item_small_image, null, false, component);
    }

    /**
     * Binds a view that is already inflated. The cast below holds only if the view came from
     * alert_item_small_image.
     */
    public static AlertItemSmallImageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AlertItemSmallImageBinding bind(@NonNull View view, @Nullable Object component) {
        return (AlertItemSmallImageBinding)bind(component, view, R.layout.alert_item_small_image);
    }
}
