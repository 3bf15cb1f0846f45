/*
 * Gives direct access to four views of toolbar_home: two NotificationView and two ImageView.
 * Static factories inflate R.layout.toolbar_home or bind an inflated root, and return the concrete
 * subclass that filled these fields. Non-deprecated overloads add DataBindingUtil's default
 * component and forward to the deprecated overloads, which call ViewDataBinding.inflateInternal or
 * bind.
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
 * Typed views of toolbar_home, the home tab bar with search, wishlist, messages and bag.
 */
public abstract class ToolbarHomeBinding extends ViewDataBinding {
    @NonNull
    public final NotificationView ibBag;
    @NonNull
    public final ImageView ibSearch;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final NotificationView notificationView;

    /**
     * Only the subclass constructor calls this, passing views already cast from mapped slots. Each
     * final field is set once.
     */
    protected ToolbarHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , NotificationView ibBag
        , ImageView ibSearch
        , ImageView ivLike
        , NotificationView notificationView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBag = ibBag;
        this.ibSearch = ibSearch;
        this.ivLike = ivLike;
        this.notificationView = notificationView;
    }

    /**
     * With attachToRoot true, the new root is added to root immediately. With false, root only
     * provides layout parameters.
     */
    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so no container layout parameters apply until the view is added
     * to one.
     */
    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ToolbarHomeBinding>inflateInternal(inflater, R.layout.toolbar_home, null, false, component);
    }
    /**
     * Expects the root of an inflated toolbar_home. The overload below casts the result to this
     * binding type.
     */
    public static ToolbarHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ToolbarHomeBinding bind(@NonNull View view, @Nullable Object component) {
        return (ToolbarHomeBinding)bind(component, view, R.layout.toolbar_home);
    }
}
