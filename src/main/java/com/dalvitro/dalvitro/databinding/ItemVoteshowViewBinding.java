/*
 * Holds the three id-carrying views of item_voteshow_view and static factories that create or
 * attach the binding through ViewDataBinding with that layout id. The layout declares no
 * variables, so callers put the image, the like state and the count onto the views themselves. The
 * fields are final and set once, when the concrete subclass maps the inflated layout.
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
 * Typed views of item_voteshow_view, one show in ProductVoteAdapter: its image, like icon and
 * like count.
 */
public abstract class ItemVoteshowViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivLike;
    @NonNull
    public final android.widget.ImageView ivProduct;
    @NonNull
    public final android.widget.TextView tvLikeNumber;

    /**
     * The subclass passes ivLike, ivProduct and tvLikeNumber in that order, from its slots 1, 2
     * and 3.
     */
    protected ItemVoteshowViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivProduct
        , android.widget.TextView tvLikeNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLike = ivLike;
        this.ivProduct = ivProduct;
        this.tvLikeNumber = tvLikeNumber;
    }

    @NonNull
    public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, the root only supplies
        // layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemVoteshowViewBinding>inflateInternal(inflater, R.layout.item_voteshow_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the returned root is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemVoteshowViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemVoteshowViewBinding>inflateInternal(inflater, R.layout.item_voteshow_view, null, false, component);
    }

    public static ItemVoteshowViewBinding bind(@NonNull View view) {
        // For a view already inflated from item_voteshow_view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVoteshowViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view's layout id being item_voteshow_view.
        return (ItemVoteshowViewBinding)bind(component, view, R.layout.item_voteshow_view);
    }
}
