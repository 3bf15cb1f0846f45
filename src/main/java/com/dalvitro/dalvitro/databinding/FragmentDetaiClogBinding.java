/*
 * Exposes the two views of fragment_detai_clog, a SwipeRefreshLayout and the LoadMoreRecyclerView
 * inside it, as final typed fields. It also offers static factories that either inflate that
 * layout or bind a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_detai_clog, and the object
 * returned is the concrete subclass that located the views. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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
 * Typed views of fragment_detai_clog: a refreshable load-more list of clog posts.
 */
public abstract class FragmentDetaiClogBinding extends ViewDataBinding {
    @NonNull
    public final LoadMoreRecyclerView rcvProductList;
    @NonNull
    public final SwipeRefreshLayout srl;

    /**
     * Only subclasses call this, passing views already found in the inflated tree; the fields are
     * final, so each is set once here and never looked up again.
     */
    protected FragmentDetaiClogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LoadMoreRecyclerView rcvProductList
        , SwipeRefreshLayout srl
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rcvProductList = rcvProductList;
        this.srl = srl;
    }

    @NonNull
    public static FragmentDetaiClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is whatever was set through DataBindingUtil and may be null when
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDetaiClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When root is given, LayoutInflater uses it to build layout params for the layout's outer
        // view, even if attachToRoot is false.
        return ViewDataBinding.<FragmentDetaiClogBinding>inflateInternal(inflater, R.layout.fragment_detai_clog, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDetaiClogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentDetaiClogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the layout_ attributes on the outer view have no parent to resolve
        // against, so LayoutInflater ignores them.
        return ViewDataBinding.<FragmentDetaiClogBinding>inflateInternal(inflater, R.layout.fragment_detai_clog, null, false, component);
    }
    public static FragmentDetaiClogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentDetaiClogBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the outer view of fragment_detai_clog, and the cast relies on the
        // lookup for that layout id returning this type.
        return (FragmentDetaiClogBinding)bind(component, view, R.layout.fragment_detai_clog);
    }
}
