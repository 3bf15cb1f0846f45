/*
 * Abstract typed holder for the view_view_pager layout that keeps the ViewPager handed over by its
 * implementation. Its static inflate and bind methods create a binding for that layout or attach
 * one to an existing view; the short forms pass the default binding component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_view_pager, the image pager row of the product, show and preview lists.
 */
public abstract class ViewViewPagerBinding extends ViewDataBinding {
    @NonNull
    public final ViewPager vpProductImage;

    /**
     * _localFieldCount is passed on to ViewDataBinding unchanged; the implementation passes 0.
     */
    protected ViewViewPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager vpProductImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpProductImage = vpProductImage;
    }

    @NonNull
    public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.view_view_pager into root, attaching only when
        // attachToRoot is true, and returns the binding for it.
        return ViewDataBinding.<ViewViewPagerBinding>inflateInternal(inflater, R.layout.view_view_pager, root, attachToRoot, component);
    }
    @NonNull
    public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewViewPagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attaching, so the caller must add the returned root to a
        // view tree.
        return ViewDataBinding.<ViewViewPagerBinding>inflateInternal(inflater, R.layout.view_view_pager, null, false, component);
    }
    public static ViewViewPagerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewViewPagerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a general binding. The view must
        // come from view_view_pager.
        return (ViewViewPagerBinding)bind(component, view, R.layout.view_view_pager);
    }
}
