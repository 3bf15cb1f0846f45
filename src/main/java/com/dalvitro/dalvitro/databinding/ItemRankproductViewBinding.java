/*
 * Holds typed references to the views of the item_rankproduct_view layout and the product they
 * show, and provides static factories that inflate that layout or wrap an already inflated view.
 * Every factory resolves to ViewDataBinding.inflateInternal or bind with that layout id. The
 * concrete subclass fills the view fields through the protected constructor and implements
 * setProduct, which callers use after inflating to push a ProductListViewModule into the views.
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

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;

public abstract class ItemRankproductViewBinding extends ViewDataBinding {
  /**
   * Heart button; the subclass picks its drawable from the product's wishlist state.
   */
  @NonNull
  public final LikeButton ibLike;

  /**
   * Holds an id only; the subclass binds no value to it.
   */
  @NonNull
  public final ImageView ivNumber;

  @NonNull
  public final ImageView ivProduct;

  /**
   * Despite its name this is an ImageView, and the subclass binds nothing to it.
   */
  @NonNull
  public final ImageView tvCartbuy;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Shows the name of the product's entity; left empty when the product or its entity is null.
   */
  @NonNull
  public final TextView tvName;

  /**
   * Last product passed to setProduct; null is allowed and leaves the views empty.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * View references arrive already resolved from the layout; the shown subclass passes 1 as
   * _localFieldCount for the single observed product.
   */
  protected ItemRankproductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView ivNumber, ImageView ivProduct, ImageView tvCartbuy,
      TextView tvMinPrice, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.ivNumber = ivNumber;
    this.ivProduct = ivProduct;
    this.tvCartbuy = tvCartbuy;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
  }

  /**
   * Implementations store the product, watch it for change notices and schedule a rebind.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemRankproductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component, which is null unless one was set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_rankproduct_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRankproductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the root layout params from the XML are not applied.
    return ViewDataBinding.<ItemRankproductViewBinding>inflateInternal(inflater, R.layout.item_rankproduct_view, null, false, component);
  }

  @NonNull
  public static ItemRankproductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_rankproduct_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRankproductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false only supplies layout params; with true the view is
    // added to it.
    return ViewDataBinding.<ItemRankproductViewBinding>inflateInternal(inflater, R.layout.item_rankproduct_view, root, attachToRoot, component);
  }

  public static ItemRankproductViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRankproductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_rankproduct_view.
    return (ItemRankproductViewBinding) bind(component, view, R.layout.item_rankproduct_view);
  }
}
