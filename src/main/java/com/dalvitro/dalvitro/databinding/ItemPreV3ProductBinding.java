/*
 * Declares the abstract binding for the item_pre_v3_product layout. It holds final references to
 * five child views and one bindable ProductListViewModule, and offers static factories that either
 * inflate the layout or wrap a view that was already inflated from it. Each overload without a
 * component passes DataBindingUtil.getDefaultComponent() to its deprecated twin, which calls
 * ViewDataBinding.inflateInternal or bind with this layout. ItemPreV3ProductBindingImpl implements
 * setViewModule, which stores mViewModule and schedules a refresh of the views.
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

public abstract class ItemPreV3ProductBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout liner01;

  @NonNull
  public final SaleTextView saleText;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final ImageView tvBuynow;

  /**
   * Written only through the subclass's setViewModule; the getter hands it back as is, so it is
   * null until a module is set.
   */
  @Bindable
  protected ProductListViewModule mViewModule;

  /**
   * The views arrive already found in the inflated hierarchy by the subclass. _localFieldCount is
   * the number of observable slots the subclass may register, which is 1 here, for the view
   * module.
   */
  protected ItemPreV3ProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout liner01, SaleTextView saleText, TextView tv1,
      ImageView tvBuynow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.liner01 = liner01;
    this.saleText = saleText;
    this.tv1 = tv1;
    this.tvBuynow = tvBuynow;
  }

  public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

  @Nullable
  public ProductListViewModule getViewModule() {
    return mViewModule;
  }

  @NonNull
  public static ItemPreV3ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component. When attachToRoot is false, root only supplies
    // layout parameters, as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreV3ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPreV3ProductBinding>inflateInternal(inflater, R.layout.item_pre_v3_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPreV3ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPreV3ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root view gets no layout parameters
    // from a container.
    return ViewDataBinding.<ItemPreV3ProductBinding>inflateInternal(inflater, R.layout.item_pre_v3_product, null, false, component);
  }

  public static ItemPreV3ProductBinding bind(@NonNull View view) {
    // Wraps a hierarchy already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPreV3ProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks the binding up by this layout through the given component, then narrows the
    // ViewDataBinding result to this type.
    return (ItemPreV3ProductBinding)bind(component, view, R.layout.item_pre_v3_product);
  }
}
