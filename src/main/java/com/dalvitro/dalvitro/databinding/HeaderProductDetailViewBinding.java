/*
 * Gives a binding for header_product_detail_view whose views carry no ids and take no bound
 * values, so it exposes only the root and the inherited ViewDataBinding methods. The inflate and
 * bind overloads each pass R.layout.header_product_detail_view to ViewDataBinding, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given.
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
 * Typed views of header_product_detail_view. No view has an id and nothing is bound.
 */
public abstract class HeaderProductDetailViewBinding extends ViewDataBinding {


    /**
     * There are no view parameters, only the component, the root and the local field count.
     */
    protected HeaderProductDetailViewBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);

    }

    @NonNull
    public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one DataBindingUtil holds, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeaderProductDetailViewBinding>inflateInternal(inflater, R.layout.header_product_detail_view, root, attachToRoot, component);
    }
    @NonNull
    public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeaderProductDetailViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns the view detached, and the root's layout_
        // attributes are ignored until a parent adds it.
        return ViewDataBinding.<HeaderProductDetailViewBinding>inflateInternal(inflater, R.layout.header_product_detail_view, null, false, component);
    }
    /**
     * The view should be the root of an inflated header_product_detail_view.
     */
    public static HeaderProductDetailViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderProductDetailViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeaderProductDetailViewBinding)bind(component, view, R.layout.header_product_detail_view);
    }
}
