/*
 * Binds the item_productflash_view layout to a ProductListViewModule. It holds typed references to
 * nine views of that layout and the bindable product, and leaves setProduct to a concrete subclass
 * that turns product values into view state. Every factory ends in the library's inflateInternal
 * or bind with that one layout id, so the runtime decides which concrete binding object is
 * returned. Overloads without a component pass DataBindingUtil's default component.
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
import com.dalvitro.dalvitro.view.customview.SaleTextView;

public abstract class ItemProductflashViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivMuticolor;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final ImageView ivPromotion;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tvCombinatorialTitle;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  /**
   * Read by getProduct and by the subclass when it rebinds; it is set through setProduct and may
   * be null, in which case getProduct returns null.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The views arrive already located in the inflated hierarchy, in this parameter order;
   * _localFieldCount is the number of observable objects the subclass may register change
   * listeners on.
   */
  protected ItemProductflashViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBuy, ImageView ivMuticolor, ImageView ivProduct, ImageView ivPromotion,
      LinearLayout llPrice, SaleTextView saleText, TextView tvCombinatorialTitle,
      TextView tvMaxPrice, TextView tvMinPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBuy = ivBuy;
    this.ivMuticolor = ivMuticolor;
    this.ivProduct = ivProduct;
    this.ivPromotion = ivPromotion;
    this.llPrice = llPrice;
    this.saleText = saleText;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
  }

  /**
   * The subclass stores the product, registers for its change notifications and schedules a
   * rebind; null is accepted and yields default view values on the next pass.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductflashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters, and the caller must add
    // the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductflashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductflashViewBinding>inflateInternal(inflater, R.layout.item_productflash_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductflashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductflashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemProductflashViewBinding>inflateInternal(inflater, R.layout.item_productflash_view, null, false, component);
  }

  public static ItemProductflashViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductflashViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was inflated from item_productflash_view without going through inflate;
    // the layout id tells the runtime which binding to create.
    return (ItemProductflashViewBinding)bind(component, view, R.layout.item_productflash_view);
  }
}
