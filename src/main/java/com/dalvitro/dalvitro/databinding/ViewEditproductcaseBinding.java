/*
 * Exposes the title and list views of the view_editproductcase layout as typed fields and offers
 * static ways to build or attach the binding. Every inflate and bind overload leads into
 * ViewDataBinding.inflateInternal or bind with R.layout.view_editproductcase. The concrete binding
 * that comes back is cast to this type. The constructor stores the two views once and does nothing
 * else.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_editproductcase, the product list sheet of the showcase editor: a title
 * over the product list.
 */
public abstract class ViewEditproductcaseBinding extends ViewDataBinding {
    /**
     * Filled from the view with id list_gals; the concrete binding passes it from slot 2.
     */
    @NonNull
    public final ListView listGals;
    @NonNull
    public final TextView tvTitle;

    protected ViewEditproductcaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ListView listGals
        , TextView tvTitle
    ) {
        // The count sets the size of the superclass table of observed fields. The concrete binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.listGals = listGals;
        this.tvTitle = tvTitle;
    }

    /**
     * If attachToRoot is false, root only supplies layout parameters and the view is not added to
     * it. The default component is used.
     */
    @NonNull
    public static ViewEditproductcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditproductcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewEditproductcaseBinding>inflateInternal(inflater, R.layout.view_editproductcase, root, attachToRoot, component);
    }
    /**
     * Same as passing a null parent with no attaching, using the default component.
     */
    @NonNull
    public static ViewEditproductcaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewEditproductcaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewEditproductcaseBinding>inflateInternal(inflater, R.layout.view_editproductcase, null, false, component);
    }
    /**
     * view must be the root of a view_editproductcase layout.
     */
    public static ViewEditproductcaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewEditproductcaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view.
        return (ViewEditproductcaseBinding)bind(component, view, R.layout.view_editproductcase);
    }
}
