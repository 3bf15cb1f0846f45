/*
 * Declares the binding for the view_edit_variant_out layout. It holds final references to the
 * layout's button, like button, images, image list, text views and an included product selection
 * binding, plus the bindable product that a subclass pushes into those views. Static inflate and
 * bind helpers create an instance or attach one to an existing view. The overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;

public abstract class ViewEditVariantOutBinding extends ViewDataBinding {
  @NonNull
  public final Button btBuy;

  @NonNull
  public final LikeButton ibLike;

  /**
   * The included layout's own binding, registered as a child of this binding in the constructor.
   */
  @NonNull
  public final ViewProductSelectListBinding includeVariantSelect;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final LinearLayout liner01;

  @NonNull
  public final RecyclerView recyclerImg;

  @NonNull
  public final RelativeLayout relativeImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMaxPrice;

  @NonNull
  public final TextView tvMinPrice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOff;

  @Bindable
  protected ProductDetailViewModule mProduct;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The implementation shown
   * passes 2, for the product and the include.
   */
  protected ViewEditVariantOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btBuy, LikeButton ibLike, ViewProductSelectListBinding includeVariantSelect,
      ImageView ivClose, ImageView ivProduct, LinearLayout liner01, RecyclerView recyclerImg,
      RelativeLayout relativeImg, TextView tv1, TextView tvClose, TextView tvDetails,
      TextView tvMaxPrice, TextView tvMinPrice, TextView tvName, TextView tvOff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBuy = btBuy;
    this.ibLike = ibLike;
    this.includeVariantSelect = includeVariantSelect;
    // Makes this binding the include's container, so the include's rebind requests and pending
    // work are driven through this binding.
    setContainedBinding(this.includeVariantSelect);
    this.ivClose = ivClose;
    this.ivProduct = ivProduct;
    this.liner01 = liner01;
    this.recyclerImg = recyclerImg;
    this.relativeImg = relativeImg;
    this.tv1 = tv1;
    this.tvClose = tvClose;
    this.tvDetails = tvDetails;
    this.tvMaxPrice = tvMaxPrice;
    this.tvMinPrice = tvMinPrice;
    this.tvName = tvName;
    this.tvOff = tvOff;
  }

  /**
   * The implementation shown registers the product for change events, marks it dirty and schedules
   * a rebind rather than updating views immediately.
   */
  public abstract void setProduct(@Nullable ProductDetailViewModule Product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root when attachToRoot is true. Otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewEditVariantOutBinding>inflateInternal(inflater, R.layout.view_edit_variant_out, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root view is neither attached nor given a container's
    // layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditVariantOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewEditVariantOutBinding>inflateInternal(inflater, R.layout.view_edit_variant_out, null, false, component);
  }

  public static ViewEditVariantOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditVariantOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a view_edit_variant_out layout.
    return (ViewEditVariantOutBinding)bind(component, view, R.layout.view_edit_variant_out);
  }
}
