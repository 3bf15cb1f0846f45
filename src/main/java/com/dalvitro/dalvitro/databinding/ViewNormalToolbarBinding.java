/*
 * Holds typed handles to the views of the toolbar layout: the Toolbar root, the back button, the
 * title, the right-side text and image, and the bag NotificationView. The inflate and bind methods
 * reach ViewDataBinding with R.layout.view_normal_toolbar, and ViewNormalToolbarBindingImpl passes
 * the views it finds into the protected constructor. No variables exist, so titles, clicks and
 * visibility are set through these fields by the code holding the binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.NotificationView;

/**
 * Typed views of view_normal_toolbar, the back/title/bag bar that activities include as
 * includeToolbar.
 */
public abstract class ViewNormalToolbarBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibBack;
    /**
     * A NotificationView from the app's customview package, so the view declared with that id in
     * the layout must be of that class for the subclass cast to succeed.
     */
    @NonNull
    public final NotificationView ibBag;
    @NonNull
    public final ImageView ivRight;
    /**
     * The Toolbar is the root of the layout, so this field and getRoot() refer to the same view.
     */
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final TextView tvRight;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the found views in this parameter order; the subclass passes 0 for _localFieldCount
     * because nothing is observed.
     */
    protected ViewNormalToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibBack
        , NotificationView ibBag
        , ImageView ivRight
        , Toolbar toolbar
        , TextView tvRight
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibBack = ibBack;
        this.ibBag = ibBag;
        this.ivRight = ivRight;
        this.toolbar = toolbar;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with the default DataBindingComponent; root supplies layout parameters and becomes
     * the parent only with attachToRoot true.
     */
    @NonNull
    public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewNormalToolbarBinding>inflateInternal(inflater, R.layout.view_normal_toolbar, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, leaving the caller to attach the Toolbar.
     */
    @NonNull
    public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewNormalToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewNormalToolbarBinding>inflateInternal(inflater, R.layout.view_normal_toolbar, null, false, component);
    }
    /**
     * Returns a binding for a Toolbar that was inflated from view_normal_toolbar elsewhere.
     */
    public static ViewNormalToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewNormalToolbarBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewNormalToolbarBinding)bind(component, view, R.layout.view_normal_toolbar);
    }
}
