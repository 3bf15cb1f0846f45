/*
 * Declares the binding for the view_editgals layout, holding its ListView and title TextView plus
 * a bindable product that a subclass's setProduct fills and getProduct returns. Static inflate and
 * bind helpers create or attach an instance, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;

public abstract class ViewEditgalsBinding extends ViewDataBinding {
  @NonNull
  public final ListView listGals;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected ProductDetailViewModule mProduct;

  /**
   * The layout has no included layout, so unlike the variant bindings no contained binding is
   * registered.
   */
  protected ViewEditgalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listGals, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listGals = listGals;
    this.tvTitle = tvTitle;
  }

  public abstract void setProduct(@Nullable ProductDetailViewModule Product);

  @Nullable
  public ProductDetailViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ViewEditgalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditgalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_editgals. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ViewEditgalsBinding>inflateInternal(inflater, R.layout.view_editgals, root, attachToRoot, component);
  }

  @NonNull
  public static ViewEditgalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewEditgalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the returned root detached and without a container's layout
    // parameters.
    return ViewDataBinding.<ViewEditgalsBinding>inflateInternal(inflater, R.layout.view_editgals, null, false, component);
  }

  public static ViewEditgalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewEditgalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a view_editgals layout.
    return (ViewEditgalsBinding)bind(component, view, R.layout.view_editgals);
  }
}
