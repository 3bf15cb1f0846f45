/*
 * Holds typed references to the three id-carrying views of the item_livevideo layout, and offers
 * static entry points that return a concrete binding for that layout. The inflate overloads
 * without a component argument forward to their deprecated twins with DataBindingUtil's default
 * component. Those twins call inflateInternal with R.layout.item_livevideo. The bind overloads do
 * the same for a view that is already inflated.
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
 * Views of a recorded live video entry: image, title and time.
 */
public abstract class ItemLivevideoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The views arrive already cast from the mapped array, and the fields are final, so each
     * binding keeps the same views for its whole life.
     */
    protected ItemLivevideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivHead
        , android.widget.TextView tvTime
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, a non-null root still supplies layout params, but the view
        // is not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemLivevideoBinding>inflateInternal(inflater, R.layout.item_livevideo, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLivevideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLivevideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the inflated root gets no parent layout params and stays detached.
        return ViewDataBinding.<ItemLivevideoBinding>inflateInternal(inflater, R.layout.item_livevideo, null, false, component);
    }

    public static ItemLivevideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLivevideoBinding bind(@NonNull View view, @Nullable Object component) {
        // view should be the root of an inflated item_livevideo layout; the cast relies on the
        // returned binding belonging to that layout.
        return (ItemLivevideoBinding)bind(component, view, R.layout.item_livevideo);
    }
}
