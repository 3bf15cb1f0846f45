/*
 * Gives typed access to the fragment_clog layout: the included main toolbar binding, a grid, an
 * image view, a tab bar and a HeaderViewPager, plus the factory methods that inflate or bind it.
 * The concrete subclass supplies each view from its mapped slot through the protected constructor.
 * That constructor then sets this binding as the toolbar binding's parent. No field is wired to
 * another here; tabs, pager and grid are filled elsewhere.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.HeaderViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of fragment_clog: the main toolbar, the showcase entry, the head grid, and the
 * tabs over their pager.
 */
public abstract class FragmentClogBinding extends ViewDataBinding {
    /**
     * The grid from the gird_clog id, slot 2.
     */
    @NonNull
    public final GridView girdClog;
    /**
     * The binding of the included toolbar_main layout, taken from slot 1. It is not a View.
     */
    @NonNull
    public final ToolbarMainBinding includeToolbar;
    /**
     * The image view from slot 5. Nothing here loads an image or sets a click handler.
     */
    @NonNull
    public final ImageView ivShowcase;
    /**
     * Tab bar from slot 3. It is not linked to vpProductv1 here.
     */
    @NonNull
    public final TabLayout tabProduct;
    /**
     * Pager from slot 4, of the app's HeaderViewPager type.
     */
    @NonNull
    public final HeaderViewPager vpProductv1;

    protected FragmentClogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GridView girdClog
        , ToolbarMainBinding includeToolbar
        , ImageView ivShowcase
        , TabLayout tabProduct
        , HeaderViewPager vpProductv1
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.girdClog = girdClog;
        this.includeToolbar = includeToolbar;
        // Links the toolbar binding to this one so its rebind requests come here. It needs the
        // field assigned first.
        setContainedBinding(this.includeToolbar);
        this.ivShowcase = ivShowcase;
        this.tabProduct = tabProduct;
        this.vpProductv1 = vpProductv1;
    }

    /**
     * Inflates with the given parent for layout params, and attaches only when attachToRoot is
     * true.
     */
    @NonNull
    public static FragmentClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentClogBinding>inflateInternal(inflater, R.layout.fragment_clog, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and does not attach.
     */
    @NonNull
    public static FragmentClogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentClogBinding>inflateInternal(inflater, R.layout.fragment_clog, null, false, component);
    }
    /**
     * Wraps an inflated view. The cast assumes the view's layout is fragment_clog.
     */
    public static FragmentClogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentClogBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentClogBinding)bind(component, view, R.layout.fragment_clog);
    }
}
