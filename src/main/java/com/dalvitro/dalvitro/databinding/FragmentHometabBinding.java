/*
 * Exposes the views of fragment_hometab as final typed fields, one of which is not a view but the
 * nested ToolbarHomeBinding of an included layout. The constructor registers that nested binding
 * with setContainedBinding, which ties it to this binding. The static inflate and bind methods go
 * through ViewDataBinding with R.layout.fragment_hometab and return the concrete subclass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.HeaderViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of fragment_hometab: the home toolbar, the menu tabs over their pager and the
 * promotion button.
 */
public abstract class FragmentHometabBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton ibPromotion;
    @NonNull
    public final ToolbarHomeBinding includeToolbar;
    @NonNull
    public final TabLayout tabHome;
    @NonNull
    public final HeaderViewPager vpHome;

    /**
     * Subclasses pass the toolbar as a binding that is already built, not as a raw view; the other
     * three arguments are the views found by id.
     */
    protected FragmentHometabBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton ibPromotion
        , ToolbarHomeBinding includeToolbar
        , TabLayout tabHome
        , HeaderViewPager vpHome
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ibPromotion = ibPromotion;
        this.includeToolbar = includeToolbar;
        // Must follow the assignment of the field; after this call, a rebind requested by the
        // toolbar binding is forwarded to this binding.
        setContainedBinding(this.includeToolbar);
        this.tabHome = tabHome;
        this.vpHome = vpHome;
    }

    @NonNull
    public static FragmentHometabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHometabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout params for the outer view,
        // even if attachToRoot is false.
        return ViewDataBinding.<FragmentHometabBinding>inflateInternal(inflater, R.layout.fragment_hometab, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHometabBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHometabBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout_ attributes on the outer view are ignored by
        // LayoutInflater.
        return ViewDataBinding.<FragmentHometabBinding>inflateInternal(inflater, R.layout.fragment_hometab, null, false, component);
    }
    public static FragmentHometabBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHometabBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the outer view of fragment_hometab; the cast assumes the lookup for
        // that layout id returns this type.
        return (FragmentHometabBinding)bind(component, view, R.layout.fragment_hometab);
    }
}
