/*
 * Declares the live picker's two rows as typed fields, along with its two bindable variables,
 * product and handler. The concrete class implements the setters, and the getters return what was
 * stored. inflate and bind resolve R.layout.view_product_select and hand it to the library.
 * ViewProductHeadBinding holds one of these as includeVariantSelect.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;

/**
 * Typed views of view_product_select, the color and size pickers of the live product head. The
 * color and size rows are shown only when the product has such variants; handler is kept for
 * the pickers' clicks.
 */
public abstract class ViewProductSelectBinding extends ViewDataBinding {
    /**
     * Only the two rows are exposed; whatever they contain has to be reached through them.
     */
    @NonNull
    public final RelativeLayout rlColor;
    @NonNull
    public final RelativeLayout rlSizeSelector;
    @Bindable
    protected ProductDetailViewModule mProduct;
    @Bindable
    protected ProductDetailPresenter mHandler;

    /**
     * The two RelativeLayouts share a type, so their order here must match the subclass's slot
     * order or the rows swap silently.
     */
    protected ViewProductSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout rlColor
        , RelativeLayout rlSizeSelector
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rlColor = rlColor;
        this.rlSizeSelector = rlSizeSelector;
    }

    public abstract void setProduct(@Nullable ProductDetailViewModule product);

    @Nullable
    public ProductDetailViewModule getProduct() {
        return mProduct;
    }

    public abstract void setHandler(@Nullable ProductDetailPresenter handler);

    @Nullable
    public ProductDetailPresenter getHandler() {
        return mHandler;
    }
    /**
     * The default component may be null. attachToRoot chooses between adding the picker to root
     * and only taking its layout parameters.
     */
    @NonNull
    public static ViewProductSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewProductSelectBinding>inflateInternal(inflater, R.layout.view_product_select, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the picker is returned detached.
     */
    @NonNull
    public static ViewProductSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewProductSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewProductSelectBinding>inflateInternal(inflater, R.layout.view_product_select, null, false, component);
    }
    /**
     * view must be the root of a view_product_select layout. An already bound view returns its
     * existing binding.
     */
    public static ViewProductSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewProductSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewProductSelectBinding)bind(component, view, R.layout.view_product_select);
    }
}
