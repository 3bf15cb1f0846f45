/*
 * Declares the typed holder for the horizontal product card layout: public final references to six
 * of its views, plus an observable ProductListViewModule slot that a concrete subclass fills
 * through setProduct. Callers get an instance in one of two ways: by inflating
 * R.layout.item_product_view_horizontal through an inflate overload, or by wrapping an
 * already-inflated view with bind. Each overload without a component argument forwards to its twin
 * with DataBindingUtil.getDefaultComponent(). The protected constructor assigns the view fields
 * once, so they stay fixed for the binding's lifetime.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductViewHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Holds the last value passed to setProduct and is null until one is set; getProduct returns it
   * as is.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  protected ItemProductViewHorizontalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardview, ImageView ivProduct, LinearLayout llPrice, SaleTextView saleText,
      TextView tvCombinatorialTitle, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardview = cardview;
    this.ivProduct = ivProduct;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMinPrice = tvMinPrice;
  }

  /**
   * In the shown implementation, setting a product moves the change observer to it, sets a dirty
   * bit and schedules a rebind; null makes the next pass write null texts and default
   * visibilities.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ItemProductViewHorizontalBinding>inflateInternal(inflater, R.layout.item_product_view_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductViewHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductViewHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false are passed, so the returned root view has no parent and no layout
    // parameters taken from one.
    return ViewDataBinding.<ItemProductViewHorizontalBinding>inflateInternal(inflater, R.layout.item_product_view_horizontal, null, false, component);
  }

  public static ItemProductViewHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductViewHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from item_product_view_horizontal.
    return (ItemProductViewHorizontalBinding)bind(component, view, R.layout.item_product_view_horizontal);
  }
}
