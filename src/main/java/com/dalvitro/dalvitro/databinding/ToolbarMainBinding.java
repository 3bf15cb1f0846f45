/*
 * Holds five views of toolbar_main as typed fields: two NotificationView and three ImageView. It
 * provides static factories that inflate R.layout.toolbar_main or bind an already inflated root of
 * it. The public overloads pass DataBindingUtil's default component to the deprecated overloads,
 * which reach ViewDataBinding.inflateInternal or bind. Compared with the other toolbar bindings,
 * this one adds the extra ivClog field.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * Typed views of toolbar_main, the bar of the new-in and clog tabs: search or clog entry,
 * wishlist, messages and bag.
 */
public abstract class ToolbarMainBinding extends ViewDataBinding {
    @NonNull
    public final NotificationView ibBag;
    @NonNull
    public final ImageView ibSearch;
    @NonNull
    public final ImageView ivClog;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final NotificationView notificationView;

    /**
     * Only a subclass calls this, passing each view already cast. The five final fields are fixed
     * from here on, and _localFieldCount goes straight to ViewDataBinding.
     */
    protected ToolbarMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotificationView ibBag
        , ImageView ibSearch
        , ImageView ivClog
        , ImageView ivLike
        , NotificationView notificationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBag = ibBag;
        this.ibSearch = ibSearch;
        this.ivClog = ivClog;
        this.ivLike = ivLike;
        this.notificationView = notificationView;
    }

    /**
     * With attachToRoot false, root only lends layout parameters, and the returned root still has
     * to be added by the caller.
     */
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, root, attachToRoot, component);
    }
    /**
     * Uses no parent, so the inflated root gets no container layout parameters until it is
     * attached.
     */
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarMainBinding>inflateInternal(inflater, R.layout.toolbar_main, null, false, component);
    }
    /**
     * The view must be the root of an inflated toolbar_main. The overload below casts the result
     * to this binding type.
     */
    public static ToolbarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarMainBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarMainBinding)bind(component, view, R.layout.toolbar_main);
    }
}
