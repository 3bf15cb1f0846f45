/*
 * Describes the item_ootd_level layout, which has no views with ids and no variables, so the
 * binding carries only its root. Its inflate overloads without a component forward to deprecated
 * twins with DataBindingUtil's default component, which call inflateInternal with
 * R.layout.item_ootd_level. The bind overloads look up the binding of an already inflated root in
 * the same way.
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
 * An outfit level item; it has no views with ids.
 */
public abstract class ItemOotdLevelBinding extends ViewDataBinding {

    /**
     * Only the local field count is passed up; there are no view fields to assign.
     */
    protected ItemOotdLevelBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static ItemOotdLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // A non-null root supplies layout params; the view is added only when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemOotdLevelBinding>inflateInternal(inflater, R.layout.item_ootd_level, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOotdLevelBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as a null parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemOotdLevelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent the root gets no parent layout params and is not attached.
        return ViewDataBinding.<ItemOotdLevelBinding>inflateInternal(inflater, R.layout.item_ootd_level, null, false, component);
    }

    public static ItemOotdLevelBinding bind(@NonNull View view) {
        // view should be the root of an inflated item_ootd_level layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemOotdLevelBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view came from this layout.
        return (ItemOotdLevelBinding)bind(component, view, R.layout.item_ootd_level);
    }
}
