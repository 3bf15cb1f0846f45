/*
 * Holds typed references to seven id-bearing views of the item_category_title layout: a TextView,
 * a RecyclerView, a LinearLayout, two plain Views, and the app's AutoScrollViewPager and
 * FlowLayout. No data variable is declared, so code using the binding fills these views directly.
 * Instances come from inflate, which builds the tree from R.layout.item_category_title, or from
 * bind, which wraps an existing tree of that layout. The overloads without a component fall back
 * to DataBindingUtil's default one.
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
 * Views of a second-level category section: title row, category grid, banner pager and tag flow.
 */
public abstract class ItemCategoryTitleBinding extends ViewDataBinding {
    /**
     * Typed as the app's own pager class, so the layout must declare exactly that class for the
     * subclass's cast to succeed.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager categoryViewpager;
    /**
     * Typed as the app's FlowLayout, so the subclass's cast likewise needs that class in the
     * layout.
     */
    @NonNull
    public final com.dalvitro.dalvitro.view.FlowLayout flowLayout;
    @NonNull
    public final android.widget.LinearLayout linerAging;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvCategory;
    @NonNull
    public final android.widget.TextView tvTitle;
    /**
     * Typed as plain View, so only View methods such as visibility changes are available without a
     * cast.
     */
    @NonNull
    public final android.view.View view01;
    @NonNull
    public final android.view.View viewBanner;

    /**
     * Parameters arrive in the same order as the fields. The subclass supplies them from its
     * bindings array by slot number, not in field order.
     */
    protected ItemCategoryTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager categoryViewpager
        , com.dalvitro.dalvitro.view.FlowLayout flowLayout
        , android.widget.LinearLayout linerAging
        , androidx.recyclerview.widget.RecyclerView rcvCategory
        , android.widget.TextView tvTitle
        , android.view.View view01
        , android.view.View viewBanner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.categoryViewpager = categoryViewpager;
        this.flowLayout = flowLayout;
        this.linerAging = linerAging;
        this.rcvCategory = rcvCategory;
        this.tvTitle = tvTitle;
        this.view01 = view01;
        this.viewBanner = viewBanner;
    }

    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which may be null. attachToRoot decides whether the new view
        // is added to root or root only lends layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.item_category_title and returns its binding. The component is passed
        // to ViewDataBinding unchanged.
        return ViewDataBinding.<ItemCategoryTitleBinding>inflateInternal(inflater, R.layout.item_category_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCategoryTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the caller attaches the returned root itself.
        return ViewDataBinding.<ItemCategoryTitleBinding>inflateInternal(inflater, R.layout.item_category_title, null, false, component);
    }

    public static ItemCategoryTitleBinding bind(@NonNull View view) {
        // Wraps a view already inflated from this layout instead of creating a new tree.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCategoryTitleBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.item_category_title, so view must come from that layout
        // for the cast to hold.
        return (ItemCategoryTitleBinding)bind(component, view, R.layout.item_category_title);
    }
}
