/*
 * Exposes the three id-carrying views of item_trackorder (state icon, nested RecyclerView and time
 * text) and two bindable variables, orders and orderModule. Both setters are abstract, so the
 * concrete subclass decides how each value is stored and when the views refresh. The getters only
 * return the fields. The static inflate and bind factories resolve the subclass through
 * ViewDataBinding using the item_trackorder layout id.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.TrackOrderModule;
import java.util.ArrayList;

/**
 * Typed views of item_trackorder: one tracking step (state icon, status, time, message) with a
 * nested list, bound from the orderModule variable.
 */
public abstract class ItemTrackorderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivState;
    @NonNull
    public final RecyclerView rvTrack;
    @NonNull
    public final TextView tvTime;
    /**
     * Declared as a raw ArrayList, so no element type is checked at compile time; null until set.
     */
    @Bindable
    protected ArrayList mOrders;
    /**
     * getOrderModule returns this as stored, null before any set.
     */
    @Bindable
    protected TrackOrderModule mOrderModule;

    /**
     * The subclass passes ivState, rvTrack and tvTime in this order.
     */
    protected ItemTrackorderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivState
        , RecyclerView rvTrack
        , TextView tvTime
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivState = ivState;
        this.rvTrack = rvTrack;
        this.tvTime = tvTime;
    }

    /**
     * Abstract: how the list reaches the views is up to the subclass.
     */
    public abstract void setOrders(@Nullable ArrayList orders);

    @Nullable
    public ArrayList getOrders() {
        return mOrders;
    }

    public abstract void setOrderModule(@Nullable TrackOrderModule orderModule);

    @Nullable
    public TrackOrderModule getOrderModule() {
        return mOrderModule;
    }

    @NonNull
    public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; with attachToRoot false, root only provides layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTrackorderBinding>inflateInternal(inflater, R.layout.item_trackorder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemTrackorderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.<ItemTrackorderBinding>inflateInternal(inflater, R.layout.item_trackorder, null, false, bindingComponent);
    }
    public static ItemTrackorderBinding bind(@NonNull View view) {
        // For a view already inflated from item_trackorder.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemTrackorderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the view came from item_trackorder.
        return (ItemTrackorderBinding)bind(bindingComponent, view, R.layout.item_trackorder);
    }
}
