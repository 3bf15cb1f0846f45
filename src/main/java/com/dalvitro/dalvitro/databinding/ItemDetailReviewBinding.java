/*
 * Binding type for the item_detail_review layout, which maps no child views and declares no
 * variables, so getRoot() is the only view it offers. The inflate and bind overloads route to
 * ViewDataBinding's inflateInternal and bind with R.layout.item_detail_review. Those without a
 * component pass DataBindingUtil.getDefaultComponent().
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
 * Binding of item_detail_review, which no screen inflates; it holds only the root view.
 */
public abstract class ItemDetailReviewBinding extends ViewDataBinding {

    /**
     * Takes no view arguments because no child of the layout is mapped; _localFieldCount goes
     * straight to ViewDataBinding.
     */
    protected ItemDetailReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * root only lends layout parameters unless attachToRoot is true, in which case the view is
     * also added to it.
     */
    @NonNull
    public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent container, so layout parameters come later from whatever adds the
     * view.
     */
    @NonNull
    public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDetailReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDetailReviewBinding>inflateInternal(inflater, R.layout.item_detail_review, null, false, component);
    }

    /**
     * The view must have been inflated from item_detail_review; its layout id is passed for
     * matching.
     */
    public static ItemDetailReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDetailReviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDetailReviewBinding)bind(component, view, R.layout.item_detail_review);
    }
}
