/*
 * Holds typed references to the views of the item_product_clog layout and one bindable product,
 * and offers static factories that either inflate that layout or attach to a view already inflated
 * from it. Each inflate or bind overload without a component passes DataBindingUtil's default
 * component to the overload that takes one. That overload hands the layout id to ViewDataBinding.
 * A concrete subclass must implement setProduct.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

/**
 * Abstract, so the subclass decides how a new product marks the views for rebinding. The public
 * view fields are set once in the constructor and never reassigned.
 */
public abstract class ItemProductClogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClog;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout relativeLike;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViews;

  /**
   * Written only by subclasses through setProduct. getProduct returns it as stored, so it is null
   * until a product is set.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The local field count goes to ViewDataBinding and sizes its table of observed objects. The
   * caller must already have resolved every view argument from the layout.
   */
  protected ItemProductClogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClog, ImageView ivLike, ImageView ivPlay, ImageView ivProduct,
      LinearLayout relativeLike, TextView tvName, TextView tvNumber, TextView tvTitle,
      TextView tvViews) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClog = ivClog;
    this.ivLike = ivLike;
    this.ivPlay = ivPlay;
    this.ivProduct = ivProduct;
    this.relativeLike = relativeLike;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvTitle = tvTitle;
    this.tvViews = tvViews;
  }

  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductClogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches the new view to root only when attachToRoot is true. Even when it is not attached,
    // root is still given to the inflater so the view gets matching layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductClogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductClogBinding>inflateInternal(inflater, R.layout.item_product_clog, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductClogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductClogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductClogBinding>inflateInternal(inflater, R.layout.item_product_clog, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_product_clog instead of inflating a new one.
   */
  public static ItemProductClogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductClogBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductClogBinding)bind(component, view, R.layout.item_product_clog);
  }
}
