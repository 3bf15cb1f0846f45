/*
 * Gives item_paymenv2t_view a typed binding class with no view fields. Each inflate and bind
 * overload resolves R.layout.item_paymenv2t_view, and the forms without a component argument pass
 * DataBindingUtil's default component.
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
 * Typed root of item_paymenv2t_view. The layout is mapped by DataBinderMapperImpl but no code reads a view or
 * sets a variable of it, so it has no fields.
 */
public abstract class ItemPaymenv2tViewBinding extends ViewDataBinding {

    protected ItemPaymenv2tViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // Forwards only the local field count, which ItemPaymenv2tViewBindingImpl sets to 0.
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemPaymenv2tViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true the row is added to root; otherwise root only provides layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymenv2tViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout through the data binding library and casts the binding it returns to
        // this type.
        return ViewDataBinding.<ItemPaymenv2tViewBinding>inflateInternal(inflater, R.layout.item_paymenv2t_view, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemPaymenv2tViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemPaymenv2tViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent and without attaching, so no parent layout parameters are
        // applied.
        return ViewDataBinding.<ItemPaymenv2tViewBinding>inflateInternal(inflater, R.layout.item_paymenv2t_view, null, false, bindingComponent);
    }
    public static ItemPaymenv2tViewBinding bind(@NonNull View view) {
        // Attaches to a root that is already inflated, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemPaymenv2tViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds when view is the root of item_paymenv2t_view, since the library picks the
        // binding by the layout id passed here.
        return (ItemPaymenv2tViewBinding)bind(bindingComponent, view, R.layout.item_paymenv2t_view);
    }
}
