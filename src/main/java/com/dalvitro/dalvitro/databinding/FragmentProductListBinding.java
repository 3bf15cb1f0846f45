/*
 * Gives fragment code typed, non-null handles to the refresh layout and load-more list of
 * R.layout.fragment_product_list. Instances come from the inflate overloads or from bind on an
 * already inflated view, and FragmentProductListBindingImpl passes the found views to the
 * protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

/**
 * Typed views of fragment_product_list: a refreshable load-more product list.
 */
public abstract class FragmentProductListBinding extends ViewDataBinding {
    /**
     * Found by its rcv_product_list id, in slot 1 of the mapped views.
     */
    @NonNull
    public final LoadMoreRecyclerView rcvProductList;
    /**
     * The layout's root, taken from slot 0 rather than by id.
     */
    @NonNull
    public final SwipeRefreshLayout srl;

    protected FragmentProductListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView rcvProductList
        , SwipeRefreshLayout srl
    ) {
        // _localFieldCount sizes the base class's observed-field table; the Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvProductList = rcvProductList;
        this.srl = srl;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component, which is null unless set on DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and no attach, the caller adds getRoot() to a container.
        return ViewDataBinding.<FragmentProductListBinding>inflateInternal(inflater, R.layout.fragment_product_list, null, false, component);
    }
    public static FragmentProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentProductListBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentProductListBinding)bind(component, view, R.layout.fragment_product_list);
    }
}
