/*
 * Gives typed access to a JZVideoPlayerStandard and a plain View in shop_item_video, and creates
 * the concrete binding through static factories. These factories either inflate the layout or bind
 * an existing root. The public overloads pass DataBindingUtil's default component, and the
 * deprecated ones take a component explicitly. Every path ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.shop_item_video.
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
import com.dawn.videoplayerlibrary.JZVideoPlayerStandard;

/**
 * Typed views of shop_item_video: the video player and the tap overlay above it. No variables.
 */
public abstract class ShopItemVideoBinding extends ViewDataBinding {
    @NonNull
    public final JZVideoPlayerStandard jzTinyId;
    @NonNull
    public final View viewVideo;

    /**
     * Called by the subclass with views already cast from their mapped slots. Both fields are
     * final and set only here, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ShopItemVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JZVideoPlayerStandard jzTinyId
        , View viewVideo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.jzTinyId = jzTinyId;
        this.viewVideo = viewVideo;
    }

    /**
     * When attachToRoot is true, the inflated root is added to root right away. Otherwise root
     * only lends layout parameters.
     */
    @NonNull
    public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemVideoBinding>inflateInternal(inflater, R.layout.shop_item_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ShopItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ShopItemVideoBinding>inflateInternal(inflater, R.layout.shop_item_video, null, false, bindingComponent);
    }
    /**
     * Accepts only a view inflated from shop_item_video. The cast in the overload below assumes
     * that layout id maps to this binding type.
     */
    public static ShopItemVideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ShopItemVideoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ShopItemVideoBinding)bind(bindingComponent, view, R.layout.shop_item_video);
    }
}
