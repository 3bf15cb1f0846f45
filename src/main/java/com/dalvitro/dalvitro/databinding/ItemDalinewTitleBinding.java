/*
 * Gives typed access to the item_dalinew_title layout, that is, its LinearLayout root and three
 * text views. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.item_dalinew_title, and the short forms pass DataBindingUtil.getDefaultComponent() as
 * the component. A subclass maps the views and passes them to the protected constructor, which
 * stores them in final fields. With no variables declared, callers set the texts themselves.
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
 * Views of a daily-new date tab: date, title and product count.
 */
public abstract class ItemDalinewTitleBinding extends ViewDataBinding {
    /**
     * Filled from slot 0, the root of the mapped tree, so it is the same view that getRoot()
     * returns.
     */
    @NonNull
    public final android.widget.LinearLayout linearAll;
    @NonNull
    public final android.widget.TextView tvDate;
    @NonNull
    public final android.widget.TextView tvNumber;
    @NonNull
    public final android.widget.TextView tvTitle;

    /**
     * The arguments follow field order (linearAll, tvDate, tvNumber, tvTitle), not the order in
     * which views were mapped, so a subclass must cast each slot into the matching parameter.
     */
    protected ItemDalinewTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout linearAll
        , android.widget.TextView tvDate
        , android.widget.TextView tvNumber
        , android.widget.TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.linearAll = linearAll;
        this.tvDate = tvDate;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    /**
     * A non-null root lends layout parameters, and it receives the view only when attachToRoot is
     * true.
     */
    @NonNull
    public static ItemDalinewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDalinewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemDalinewTitleBinding>inflateInternal(inflater, R.layout.item_dalinew_title, root, attachToRoot, component);
    }

    @NonNull
    public static ItemDalinewTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDalinewTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemDalinewTitleBinding>inflateInternal(inflater, R.layout.item_dalinew_title, null, false, component);
    }

    /**
     * Works only on a view inflated from item_dalinew_title, whose layout id is passed for the
     * library to match against.
     */
    public static ItemDalinewTitleBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDalinewTitleBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDalinewTitleBinding)bind(component, view, R.layout.item_dalinew_title);
    }
}
