/*
 * Gives callers typed access to the three views of item_shop_crazy_zone: a type image, an icon and
 * a name. The fields are filled once by the subclass constructor from the ids it maps. There are
 * no bindable variables, so whatever shows in these views must be set on the fields directly. The
 * inflate overloads and bind both resolve through the layout id to that subclass.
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

/**
 * Typed views of item_shop_crazy_zone: a crazy-zone tab tile (image, icon, name). No variables.
 */
public abstract class ItemShopCrazyZoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final TextView tvProductName;

    protected ItemShopCrazyZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivIcon
        , ImageView ivType
        , TextView tvProductName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment follows the parameter order ivIcon, ivType, tvProductName, which the subclass
        // must match when it passes slots.
        this.ivIcon = ivIcon;
        this.ivType = ivType;
        this.tvProductName = tvProductName;
    }

    @NonNull
    public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemShopCrazyZoneBinding>inflateInternal(inflater, R.layout.item_shop_crazy_zone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemShopCrazyZoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The null parent and false attach return a root with no parent, which the caller adds
        // later.
        return ViewDataBinding.<ItemShopCrazyZoneBinding>inflateInternal(inflater, R.layout.item_shop_crazy_zone, null, false, bindingComponent);
    }
    public static ItemShopCrazyZoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemShopCrazyZoneBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id tells the library's bind which binding class to create for the view, and
        // the result is cast to this type.
        return (ItemShopCrazyZoneBinding)bind(bindingComponent, view, R.layout.item_shop_crazy_zone);
    }
}
