/*
 * Gives typed access to the three text views of the item_credit_view layout. Every inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with R.layout.item_credit_view,
 * and the forms without a component argument pass DataBindingUtil.getDefaultComponent() instead. A
 * subclass finds the views and hands them to the protected constructor, which stores them in final
 * fields. No variables are declared, so callers fill the views directly.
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
 * Typed views of item_credit_view, one credit record in CreditsFragment: description, date
 * and points.
 */
public abstract class ItemCreditViewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvCreditDate;
    @NonNull
    public final android.widget.TextView tvCreditDescription;
    @NonNull
    public final android.widget.TextView tvCreditPoints;

    /**
     * _localFieldCount is passed straight to ViewDataBinding, and the views arrive already cast,
     * in the same order as the fields.
     */
    protected ItemCreditViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvCreditDate
        , android.widget.TextView tvCreditDescription
        , android.widget.TextView tvCreditPoints
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCreditDate = tvCreditDate;
        this.tvCreditDescription = tvCreditDescription;
        this.tvCreditPoints = tvCreditPoints;
    }

    /**
     * A non-null root lends its layout parameters, and the new view is added to it only when
     * attachToRoot is true, as with LayoutInflater.inflate.
     */
    @NonNull
    public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditViewBinding>inflateInternal(inflater, R.layout.item_credit_view, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container until one
     * adds it.
     */
    @NonNull
    public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemCreditViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemCreditViewBinding>inflateInternal(inflater, R.layout.item_credit_view, null, false, component);
    }

    /**
     * Wraps a view already inflated from item_credit_view; the layout id is passed so the library
     * can match the view against it.
     */
    public static ItemCreditViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemCreditViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemCreditViewBinding)bind(component, view, R.layout.item_credit_view);
    }
}
