/*
 * Declares the typed holder for the wishlist product item layout: ten public view references and
 * an observable ProductListViewModule slot that a concrete subclass fills through setProduct.
 * Instances come from inflating R.layout.item_product_wisilist_view through the inflate overloads,
 * or from wrapping an existing view with bind. The overloads without a component forward to their
 * twins with DataBindingUtil.getDefaultComponent(). The protected constructor assigns each view
 * field exactly once.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductWisilistViewBinding extends ViewDataBinding {
  /**
   * The shown implementation's executeBindings never writes to ivBuy, linearDiscount or
   * recyclerColor; these are exposed as plain views.
   */
  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView ivViewmore;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final RecyclerView recyclerColor;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Null until setProduct runs; getProduct returns whatever was last set, including null.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  protected ItemProductWisilistViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBuy, ImageView ivProduct, TextView ivViewmore,
      LinearLayout linearDiscount, RecyclerView recyclerColor, SaleTextView saleText,
      TextView tvCombinatorialTitle, TextView tvDiscount, TextView tvMaxPrice, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuy = ivBuy;
    this.ivProduct = ivProduct;
    this.ivViewmore = ivViewmore;
    this.linearDiscount = linearDiscount;
    this.recyclerColor = recyclerColor;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvDiscount = tvDiscount;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  /**
   * Replacing the product moves the change observer to the new object and schedules a rebind of
   * every product-driven view.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductWisilistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductWisilistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to it.
    return ViewDataBinding.<ItemProductWisilistViewBinding>inflateInternal(inflater, R.layout.item_product_wisilist_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductWisilistViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductWisilistViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout parameters until it is added to one.
    return ViewDataBinding.<ItemProductWisilistViewBinding>inflateInternal(inflater, R.layout.item_product_wisilist_view, null, false, component);
  }

  public static ItemProductWisilistViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductWisilistViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from item_product_wisilist_view.
    return (ItemProductWisilistViewBinding)bind(component, view, R.layout.item_product_wisilist_view);
  }
}
