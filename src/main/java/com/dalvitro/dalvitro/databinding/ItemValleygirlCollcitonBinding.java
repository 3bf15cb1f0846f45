/*
 * Declares the binding type for the item_valleygirl_collciton layout: it exposes the title image
 * and two RecyclerViews as final fields, and static factories either inflate the layout or bind a
 * view that is already inflated. Each shorter factory supplies DataBindingUtil's default component
 * and delegates to its longer overload, which casts what the base class helpers return.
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
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemValleygirlCollcitonBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTitle;
    @NonNull
    public final RecyclerView recyclerViewProduct;
    @NonNull
    public final RecyclerView recyclerViewTitle;
    /**
     * A subclass passes in views it has already found in the layout; _localFieldCount is the
     * number of observable slots that subclass will register.
     */
    protected ItemValleygirlCollcitonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView ivTitle, RecyclerView recyclerViewProduct, RecyclerView recyclerViewTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTitle = ivTitle;
        this.recyclerViewProduct = recyclerViewProduct;
        this.recyclerViewTitle = recyclerViewTitle;
    }
    @NonNull
    public static ItemValleygirlCollcitonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows LayoutInflater: when true, the inflated view is added to root; when
        // false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemValleygirlCollcitonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The layout id tells inflateInternal which layout to inflate and which binding class to
        // create for it, which is what makes the cast hold.
        return (ItemValleygirlCollcitonBinding)inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.item_valleygirl_collciton, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemValleygirlCollcitonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemValleygirlCollcitonBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToRoot false, the inflated root gets no parent layout
        // parameters and is not attached anywhere.
        return (ItemValleygirlCollcitonBinding)inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.item_valleygirl_collciton, null, false, bindingComponent);
    }
    public static ItemValleygirlCollcitonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemValleygirlCollcitonBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from item_valleygirl_collciton; this overload
        // binds an existing view instead of inflating.
        return (ItemValleygirlCollcitonBinding)bind(bindingComponent, view, com.dalvitro.dalvitro.R.layout.item_valleygirl_collciton);
    }
}
