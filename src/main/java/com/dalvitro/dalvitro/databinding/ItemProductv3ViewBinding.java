/*
 * Holds typed references to the views of the item_productv3_view layout and the product they show,
 * and offers static factories that inflate that layout or wrap a view already inflated from it.
 * Every factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the
 * concrete subclass supplies setProduct and fills the view fields through the protected
 * constructor. Callers inflate or bind first, then pass a ProductListViewModule to setProduct so
 * the views get their values.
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
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductv3ViewBinding extends ViewDataBinding {
  /**
   * Heart button; the subclass swaps its drawable on the product's wishlist state.
   */
  @NonNull
  public final LikeButton ibLike;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linearDiscount;

  @NonNull
  public final LinearLayout llPrice;

  /**
   * Discount text whose visibility follows the product's discountVisiblev1 flag in the subclass.
   */
  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Maximum price; the subclass hides it when isPrice is true and draws its text struck through.
   */
  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Last product given to setProduct, possibly null, in which case the subclass binds empty texts
   * and default visibilities.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The view references arrive already resolved from the layout; _localFieldCount is how many
   * observables the binding can watch, which the shown subclass passes as one.
   */
  protected ItemProductv3ViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LikeButton ibLike, ImageView ivBuy, ImageView ivProduct, LinearLayout linearDiscount,
      LinearLayout llPrice, SaleTextView saleText, TextView tvCombinatorialTitle,
      TextView tvDiscount, TextView tvMaxPrice, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ibLike = ibLike;
    this.ivBuy = ivBuy;
    this.ivProduct = ivProduct;
    this.linearDiscount = linearDiscount;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvDiscount = tvDiscount;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  /**
   * Implementations store the product, listen for its change notices and schedule a rebind.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is null unless one was set there.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_productv3_view, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view whose root layout params from
    // the XML are not applied.
    return ViewDataBinding.<ItemProductv3ViewBinding>inflateInternal(inflater, R.layout.item_productv3_view, null, false, component);
  }

  @NonNull
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_productv3_view, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemProductv3ViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a parent and attachToRoot false the parent only supplies layout params; with true the
    // inflated view is also added to it.
    return ViewDataBinding.<ItemProductv3ViewBinding>inflateInternal(inflater, R.layout.item_productv3_view, root, attachToRoot, component);
  }

  public static ItemProductv3ViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemProductv3ViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from item_productv3_view.
    return (ItemProductv3ViewBinding) bind(component, view, R.layout.item_productv3_view);
  }
}
