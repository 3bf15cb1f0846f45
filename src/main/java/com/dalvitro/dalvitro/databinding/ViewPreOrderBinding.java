/*
 * Exposes thirteen views of the pre-order panel as final typed fields and declares no bound
 * variables, so nothing in this binding sets their contents. The static inflate and bind overloads
 * pass R.layout.view_pre_order and a binding component to the library. The library builds the
 * concrete subclass, which hands the views to the constructor in its parameter order.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockView;
import com.dalvitro.dalvitro.view.customview.GradientProgressBar;

/**
 * Typed views of view_pre_order, the pre-order panel of the product head: rules link,
 * countdown, the three phase discounts with their order counts and the progress bar.
 */
public abstract class ViewPreOrderBinding extends ViewDataBinding {
    @NonNull
    public final ClockView cvPre;
    @NonNull
    public final GradientProgressBar gpbPreOrder;
    /**
     * sp01 is typed only as View, so only the base View API is reachable through it.
     */
    @NonNull
    public final View sp01;
    @NonNull
    public final TextView tvNum2;
    @NonNull
    public final TextView tvNum3;
    @NonNull
    public final TextView tvNum4;
    @NonNull
    public final TextView tvOff1;
    @NonNull
    public final TextView tvOff2;
    @NonNull
    public final TextView tvOff3;
    @NonNull
    public final TextView tvPreOrder;
    @NonNull
    public final TextView tvPreOrderTime;
    @NonNull
    public final TextView tvRules;
    @NonNull
    public final TextView tvShipTime;

    /**
     * Arguments must follow this order. Ten of the parameters are TextViews, so swapping two of
     * them still compiles but puts each view in the other's field.
     */
    protected ViewPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockView cvPre
        , GradientProgressBar gpbPreOrder
        , View sp01
        , TextView tvNum2
        , TextView tvNum3
        , TextView tvNum4
        , TextView tvOff1
        , TextView tvOff2
        , TextView tvOff3
        , TextView tvPreOrder
        , TextView tvPreOrderTime
        , TextView tvRules
        , TextView tvShipTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPre = cvPre;
        this.gpbPreOrder = gpbPreOrder;
        this.sp01 = sp01;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvOff1 = tvOff1;
        this.tvOff2 = tvOff2;
        this.tvOff3 = tvOff3;
        this.tvPreOrder = tvPreOrder;
        this.tvPreOrderTime = tvPreOrderTime;
        this.tvRules = tvRules;
        this.tvShipTime = tvShipTime;
    }

    /**
     * The default component may be null. With attachToRoot true the tree is added to root;
     * otherwise root only supplies layout parameters for the new root view.
     */
    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPreOrderBinding>inflateInternal(inflater, R.layout.view_pre_order, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the panel comes back detached and without layout parameters
     * from a container.
     */
    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPreOrderBinding>inflateInternal(inflater, R.layout.view_pre_order, null, false, component);
    }
    /**
     * view must be the root of a view_pre_order layout. A view that already has a binding gets
     * that binding back.
     */
    public static ViewPreOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPreOrderBinding)bind(component, view, R.layout.view_pre_order);
    }
}
