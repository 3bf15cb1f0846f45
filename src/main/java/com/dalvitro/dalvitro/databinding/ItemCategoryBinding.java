/*
 * Declares the view handles of the category item layout, one of them a CircleImageView, and the
 * static ways to inflate or bind that layout. Each inflate overload inflates
 * R.layout.item_category and casts the result, using DataBindingUtil's default component unless
 * one is passed. bind attaches to a view already inflated from that layout.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemCategoryBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivCategory;
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final TextView tvCategory;
    /**
     * localFieldCount is passed to the parent unchanged; the three views are assigned once and
     * cannot be replaced afterwards.
     */
    protected ItemCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivCategory
        , CircleImageView ivHead
        , TextView tvCategory
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCategory = ivCategory;
        this.ivHead = ivHead;
        this.tvCategory = tvCategory;
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true the item is also added to
        // it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding class registered for
        // item_category.
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return (ItemCategoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_category, null, false, bindingComponent);
    }
    public static ItemCategoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemCategoryBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to the parent's bind for item_category and casts the result to this type.
        return (ItemCategoryBinding)bind(bindingComponent, view, R.layout.item_category);
    }
}
