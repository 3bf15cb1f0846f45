/*
 * Gives callers sixteen views of view_drawer_filter as final fields: a DoubleHeadedDragonBar for
 * price, two EditTexts, two RecyclerViews, a sorter CheckBox and its row, and several TextViews.
 * The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or the
 * superclass bind with R.layout.view_drawer_filter. DataBindingUtil.getDefaultComponent is used
 * when the caller supplies no component. The binding holds no data, so callers fill the lists,
 * read the text fields and attach listeners through these fields.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.bar.DoubleHeadedDragonBar;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_drawer_filter, the filter drawer of the product lists: sorter, price
 * range with its labels, the filter groups and the clear/apply buttons.
 */
public abstract class ViewDrawerFilterBinding extends ViewDataBinding {
    /**
     * From the cn.bar library, so its API is not a standard widget one.
     */
    @NonNull
    public final DoubleHeadedDragonBar barPrice;
    @NonNull
    public final CheckBox cbSorter;
    @NonNull
    public final EditText etMax;
    @NonNull
    public final EditText etMin;
    @NonNull
    public final ImageView ivFilterClose;
    @NonNull
    public final LinearLayout lineTouch;
    @NonNull
    public final LinearLayout llDeliverySorter;
    /**
     * Starts with no adapter or layout manager from this binding, and the caller must set both.
     */
    @NonNull
    public final RecyclerView rcvFilter;
    /**
     * A second list, also configured entirely by the caller.
     */
    @NonNull
    public final RecyclerView rcvTags;
    @NonNull
    public final TextView tvApply;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvPerceV1;
    @NonNull
    public final TextView tvPerceV2;
    @NonNull
    public final TextView tvPrice01;
    @NonNull
    public final TextView tvPrice02;
    @NonNull
    public final TextView tvSorter;

    /**
     * Stores the sixteen views in the same order as the fields, which is alphabetical by field
     * name. A subclass finds them in the tree and passes its own _localFieldCount up to
     * ViewDataBinding.
     */
    protected ViewDrawerFilterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , DoubleHeadedDragonBar barPrice
        , CheckBox cbSorter
        , EditText etMax
        , EditText etMin
        , ImageView ivFilterClose
        , LinearLayout lineTouch
        , LinearLayout llDeliverySorter
        , RecyclerView rcvFilter
        , RecyclerView rcvTags
        , TextView tvApply
        , TextView tvClear
        , TextView tvPerceV1
        , TextView tvPerceV2
        , TextView tvPrice01
        , TextView tvPrice02
        , TextView tvSorter
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barPrice = barPrice;
        this.cbSorter = cbSorter;
        this.etMax = etMax;
        this.etMin = etMin;
        this.ivFilterClose = ivFilterClose;
        this.lineTouch = lineTouch;
        this.llDeliverySorter = llDeliverySorter;
        this.rcvFilter = rcvFilter;
        this.rcvTags = rcvTags;
        this.tvApply = tvApply;
        this.tvClear = tvClear;
        this.tvPerceV1 = tvPerceV1;
        this.tvPerceV2 = tvPerceV2;
        this.tvPrice01 = tvPrice01;
        this.tvPrice02 = tvPrice02;
        this.tvSorter = tvSorter;
    }

    @NonNull
    public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies LayoutParams for the drawer's root view.
        // With true, the drawer is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the drawer layout and creates its binding in one call.
        return ViewDataBinding.<ViewDrawerFilterBinding>inflateInternal(inflater, R.layout.view_drawer_filter, root, attachToRoot, component);
    }
    @NonNull
    public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewDrawerFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the root view's layout_* attributes take effect only once the caller
        // adds it to a container.
        return ViewDataBinding.<ViewDrawerFilterBinding>inflateInternal(inflater, R.layout.view_drawer_filter, null, false, component);
    }
    public static ViewDrawerFilterBinding bind(@NonNull View view) {
        // Uses DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewDrawerFilterBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view is the root of a view_drawer_filter tree.
        return (ViewDrawerFilterBinding)bind(component, view, R.layout.view_drawer_filter);
    }
}
