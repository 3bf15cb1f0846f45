/*
 * Gives typed access to the views of the item_product_match_view layout, along with a bindable
 * product. These include a RecyclerView for colors, a SaleTextView, and text views for prices and
 * the discount. Static inflate overloads create the layout, and bind overloads wrap an existing
 * view. Those without a component delegate to the overloads taking DataBindingUtil's default
 * component, which pass the layout id to ViewDataBinding. A concrete subclass implements
 * setProduct.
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

public abstract class ItemProductMatchViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Declared as a TextView, so only text view methods are available on it.
   */
  @NonNull
  public final TextView ivViewmore;

  @NonNull
  public final LinearLayout linearDiscount;

  /**
   * Only exposed here. Whoever uses the binding must give it an adapter and a layout manager
   * before any items appear.
   */
  @NonNull
  public final RecyclerView recyclerColor;

  /**
   * Typed as the app's SaleTextView, so callers can use its own methods without a cast.
   */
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
   * Null until the subclass's setProduct stores a value; getProduct returns it as stored.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * Arguments arrive in the same order as the fields. Swapping two of the same type would still
   * compile but bind the wrong views.
   */
  protected ItemProductMatchViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBuy, ImageView ivProduct, TextView ivViewmore,
      LinearLayout linearDiscount, RecyclerView recyclerColor, SaleTextView saleText,
      TextView tvCombinatorialTitle, TextView tvDiscount, TextView tvMaxPrice,
      TextView tvMinPrice) {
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

  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the item_product_match_view layout id, and ViewDataBinding returns the binding it
    // creates for that layout, cast to this type.
    return ViewDataBinding.<ItemProductMatchViewBinding>inflateInternal(inflater, R.layout.item_product_match_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductMatchViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductMatchViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductMatchViewBinding>inflateInternal(inflater, R.layout.item_product_match_view, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ItemProductMatchViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductMatchViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductMatchViewBinding)bind(component, view, R.layout.item_product_match_view);
  }
}
