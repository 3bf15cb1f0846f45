/*
 * Binds the item_productlive_view layout to a ProductListViewModule. It holds typed references to
 * eight of the layout's views and the bindable product, and leaves setProduct to a concrete
 * subclass. Every inflate and bind overload ends in the library's inflateInternal or bind with
 * that layout id. When no component is given, the overloads substitute DataBindingUtil's default
 * component.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ItemProductliveViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout linerExpla;

  @NonNull
  public final RelativeLayout relative01;

  @NonNull
  public final RelativeLayout relativeBuy;

  @NonNull
  public final TextView tvExplaining;

  @NonNull
  public final TextView tvPrice01;

  @NonNull
  public final TextView tvPrice02;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds the product last passed to setProduct; it may be null, and getProduct returns it as is.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * The views come from the inflated hierarchy in this parameter order; _localFieldCount is the
   * number of observable objects the subclass watches.
   */
  protected ItemProductliveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProduct, LinearLayout linerExpla, RelativeLayout relative01,
      RelativeLayout relativeBuy, TextView tvExplaining, TextView tvPrice01, TextView tvPrice02,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProduct = ivProduct;
    this.linerExpla = linerExpla;
    this.relative01 = relative01;
    this.relativeBuy = relativeBuy;
    this.tvExplaining = tvExplaining;
    this.tvPrice01 = tvPrice01;
    this.tvPrice02 = tvPrice02;
    this.tvTitle = tvTitle;
  }

  /**
   * The subclass stores the product, listens for its change notifications and schedules a rebind.
   */
  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductliveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the root only supplies layout parameters, and the caller adds the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductliveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductliveViewBinding>inflateInternal(inflater, R.layout.item_productlive_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductliveViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductliveViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root view's layout parameters are not generated by a container.
    return ViewDataBinding.<ItemProductliveViewBinding>inflateInternal(inflater, R.layout.item_productlive_view, null, false, component);
  }

  public static ItemProductliveViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductliveViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view inflated from item_productlive_view elsewhere; the layout id tells the runtime
    // which binding to create.
    return (ItemProductliveViewBinding)bind(component, view, R.layout.item_productlive_view);
  }
}
