/*
 * Typed handle for item_lilyapparel_title that exposes an ImageView and a plain View and builds
 * instances through static factories keyed by that layout id. The factories without a component
 * argument add DataBindingUtil's default component and forward to the deprecated forms. Those
 * forms call ViewDataBinding.inflateInternal or ViewDataBinding.bind. Subclasses locate both views
 * and pass them to the constructor, which only stores them.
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
 * Views of a category image tab with its selection underline.
 */
public abstract class ItemLilyapparelTitleBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivTitle;
    @NonNull
    public final android.view.View viewTitle;

    /**
     * viewTitle is typed as View, so any view class in that slot is accepted. ivTitle must be an
     * ImageView.
     */
    protected ItemLilyapparelTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivTitle
        , android.view.View viewTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.viewTitle = viewTitle;
    }

    @NonNull
    public static ItemLilyapparelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLilyapparelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding attached to it, cast to this
        // type.
        return ViewDataBinding.<ItemLilyapparelTitleBinding>inflateInternal(inflater, R.layout.item_lilyapparel_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLilyapparelTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemLilyapparelTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The result is detached because no parent is given, so adding the root to a container is
        // left to the caller.
        return ViewDataBinding.<ItemLilyapparelTitleBinding>inflateInternal(inflater, R.layout.item_lilyapparel_title, null, false, component);
    }

    public static ItemLilyapparelTitleBinding bind(@NonNull View view) {
        // Expects the root view of an item_lilyapparel_title inflation and uses the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemLilyapparelTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemLilyapparelTitleBinding)bind(component, view, R.layout.item_lilyapparel_title);
    }
}
