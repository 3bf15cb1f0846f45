/*
 * Holds typed references to the four views of the order heading layout and to its one bound
 * variable, an OrderConfirmNo. Callers get an instance from inflate or bind; each overload picks
 * the layout id and a binding component, and the library's inflateInternal or bind builds the
 * concrete subclass that implements setOrderNo. getOrderNo only reads mOrderNo, so it returns
 * whatever the subclass last stored, or null before any set.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.OrderConfirmNo;

/**
 * Typed views of view_order_item_head, the heading of one order in a confirmed purchase: its
 * number and where it ships from.
 */
public abstract class ViewOrderItemHeadBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderShip;
    @Bindable
    protected OrderConfirmNo mOrderNo;

    /**
     * The concrete subclass calls this with views it has already found in the inflated tree.
     * _localFieldCount tells the base class how many observable fields that subclass tracks. Each
     * view is stored once in a final field.
     */
    protected ViewOrderItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll1
        , TextView tv1
        , TextView tvOrderNo
        , TextView tvOrderShip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll1 = ll1;
        this.tv1 = tv1;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderShip = tvOrderShip;
    }

    public abstract void setOrderNo(@Nullable OrderConfirmNo orderNo);

    @Nullable
    public OrderConfirmNo getOrderNo() {
        return mOrderNo;
    }
    /**
     * Uses the component DataBindingUtil holds as default, which is null when none was set. With
     * attachToRoot true the inflated tree is added to root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderItemHeadBinding>inflateInternal(inflater, R.layout.view_order_item_head, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root is detached and the caller must add it to a
     * container.
     */
    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderItemHeadBinding>inflateInternal(inflater, R.layout.view_order_item_head, null, false, component);
    }
    /**
     * view must be the root of a view_order_item_head layout. If that view already has a binding,
     * the existing one is returned instead of a new one.
     */
    public static ViewOrderItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewOrderItemHeadBinding)bind(component, view, R.layout.view_order_item_head);
    }
}
