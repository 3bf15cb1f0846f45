/*
 * Declares the view handles for the boutique item layout and the static ways to get a binding for
 * it. Each inflate overload inflates R.layout.item_boutique and casts the result. Overloads
 * without a component pass DataBindingUtil's default one, and bind attaches to a view that is
 * already inflated.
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

public abstract class ItemBoutiqueBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivTag;
    @NonNull
    public final TextView tvTitle;
    /**
     * localFieldCount is passed to the parent unchanged; the two views are assigned once and
     * cannot be replaced afterwards.
     */
    protected ItemBoutiqueBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivTag
        , TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTag = ivTag;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root supplies the layout params, and with attachToRoot true the inflated item is also
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on inflateInternal returning the binding class registered for
        // item_boutique.
        return (ItemBoutiqueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_boutique, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemBoutiqueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the view itself.
        return (ItemBoutiqueBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_boutique, null, false, bindingComponent);
    }
    public static ItemBoutiqueBinding bind(@NonNull View view) {
        // Uses the default component, so a caller never has to pass one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBoutiqueBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemBoutiqueBinding)bind(bindingComponent, view, R.layout.item_boutique);
    }
}
