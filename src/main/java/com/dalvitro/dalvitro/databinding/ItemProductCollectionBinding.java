/*
 * Exposes the views of the item_product_collection layout (four image slots, a container and a
 * title) together with a bindable product. It also provides static factories that inflate that
 * layout or attach to an existing view. Overloads without a component fall through to those taking
 * DataBindingUtil's default component, which pass the layout id to ViewDataBinding. The subclass
 * supplies setProduct, and getProduct returns the stored product.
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

public abstract class ItemProductCollectionBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv01;

  @NonNull
  public final ImageView iv02;

  @NonNull
  public final ImageView iv03;

  @NonNull
  public final ImageView iv04;

  @NonNull
  public final LinearLayout linerCollecion;

  @NonNull
  public final TextView tvCombinatorialTitle;

  /**
   * Written through setProduct in the subclass. It is read back by getProduct and by the subclass
   * when it pushes values to the views.
   */
  @Bindable
  protected ProductListViewModule mProduct;

  /**
   * Each view argument is stored once in a final field, so the same view instances stay bound for
   * the life of this object.
   */
  protected ItemProductCollectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView iv01, ImageView iv02, ImageView iv03, ImageView iv04,
      LinearLayout linerCollecion, TextView tvCombinatorialTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv01 = iv01;
    this.iv02 = iv02;
    this.iv03 = iv03;
    this.iv04 = iv04;
    this.linerCollecion = linerCollecion;
    this.tvCombinatorialTitle = tvCombinatorialTitle;
  }

  public abstract void setProduct(@Nullable ProductListViewModule product);

  @Nullable
  public ProductListViewModule getProduct() {
    return mProduct;
  }

  @NonNull
  public static ItemProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and attachToRoot false, the inflater uses the parent's layout parameters
    // without adding the view to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemProductCollectionBinding>inflateInternal(inflater, R.layout.item_product_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemProductCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added to one.
    return ViewDataBinding.<ItemProductCollectionBinding>inflateInternal(inflater, R.layout.item_product_collection, null, false, component);
  }

  /**
   * Binds to a view already inflated from this layout instead of creating one.
   */
  public static ItemProductCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemProductCollectionBinding)bind(component, view, R.layout.item_product_collection);
  }
}
