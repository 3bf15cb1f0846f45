/*
 * Holds the views of fragment_new as final typed fields, plus the nested ToolbarMainBinding of an
 * included layout. The constructor registers that nested binding with setContainedBinding so that
 * its rebinds are handled through this binding. The static factories go through ViewDataBinding
 * with R.layout.fragment_new. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the ones that take a component are deprecated.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed views of fragment_new: the main toolbar, the shop modules with product tabs and the
 * product list.
 */
public abstract class FragmentNewBinding extends ViewDataBinding {
    @NonNull
    public final ToolbarMainBinding includeToolbar;
    @NonNull
    public final LoadMoreRecyclerView rcvProductList;
    @NonNull
    public final RecyclerView rcvShop;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TabLayout tabProduct;

    /**
     * Subclasses pass the toolbar as a binding that is already built; rcvProductList is a
     * LoadMoreRecyclerView while rcvShop is a plain RecyclerView, and the parameter order must be
     * kept.
     */
    protected FragmentNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToolbarMainBinding includeToolbar
        , LoadMoreRecyclerView rcvProductList
        , RecyclerView rcvShop
        , SwipeRefreshLayout srl
        , TabLayout tabProduct
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeToolbar = includeToolbar;
        // Must come after the field is assigned; from then on, a rebind requested by the toolbar
        // binding is forwarded to this one.
        setContainedBinding(this.includeToolbar);
        this.rcvProductList = rcvProductList;
        this.rcvShop = rcvShop;
        this.srl = srl;
        this.tabProduct = tabProduct;
    }

    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component comes from DataBindingUtil and is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout params for the outer view,
        // even if attachToRoot is false.
        return ViewDataBinding.<FragmentNewBinding>inflateInternal(inflater, R.layout.fragment_new, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the layout_ attributes on the outer view are ignored by
        // LayoutInflater.
        return ViewDataBinding.<FragmentNewBinding>inflateInternal(inflater, R.layout.fragment_new, null, false, component);
    }
    public static FragmentNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the outer view of fragment_new, and the cast assumes the lookup for
        // that layout id returns this type.
        return (FragmentNewBinding)bind(component, view, R.layout.fragment_new);
    }
}
