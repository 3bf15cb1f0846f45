/*
 * Gives fragment code typed, non-null handles to the empty-state container, load-more list and
 * refresh layout of R.layout.fragment_orderlist. It is obtained through the inflate or bind
 * factories, and FragmentOrderlistBindingImpl supplies the found views to the protected
 * constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

/**
 * Typed views of fragment_orderlist: a refreshable load-more order list, with an empty state.
 */
public abstract class FragmentOrderlistBinding extends ViewDataBinding {
    /**
     * Slot 3 of the mapped views (id ll_empty); it is not the root, which is a FrameLayout the
     * Impl keeps privately.
     */
    @NonNull
    public final LinearLayout llEmpty;
    @NonNull
    public final LoadMoreRecyclerView rcvOrders;
    /**
     * Found by id srl in slot 1; unlike in the notification and product-list layouts, this refresh
     * layout is not the root.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Parameters follow field-name order, not slot order, so each argument must line up with its
     * field.
     */
    protected FragmentOrderlistBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout llEmpty
        , LoadMoreRecyclerView rcvOrders
        , SwipeRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llEmpty = llEmpty;
        this.rcvOrders = rcvOrders;
        this.srl = srl;
    }

    @NonNull
    public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentOrderlistBinding>inflateInternal(inflater, R.layout.fragment_orderlist, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentOrderlistBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and no attach, leaving the caller to place getRoot() in a
        // container.
        return ViewDataBinding.<FragmentOrderlistBinding>inflateInternal(inflater, R.layout.fragment_orderlist, null, false, component);
    }
    public static FragmentOrderlistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOrderlistBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_orderlist.
        return (FragmentOrderlistBinding)bind(component, view, R.layout.fragment_orderlist);
    }
}
