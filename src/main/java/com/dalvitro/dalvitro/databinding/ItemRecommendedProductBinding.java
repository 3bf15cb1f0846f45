package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;

/**
 * Binding for the item_recommended_product layout. It holds only the recyclerViewRecommend list
 * and declares no variables, so there is nothing to set or observe. Its content comes from
 * whatever adapter is put on the list.
 */
public abstract class ItemRecommendedProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerViewRecommend;

  /**
   * The subclass passes the local field count and the mapped list view. With no variables, nothing
   * is registered for change tracking.
   */
  protected ItemRecommendedProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerViewRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerViewRecommend = recyclerViewRecommend;
  }

  /**
   * The layout is inflated with no parent, so the root's layout_ attributes have no container to
   * be resolved against.
   */
  @NonNull
  public static ItemRecommendedProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recommended_product, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendedProductBinding>inflateInternal(inflater, R.layout.item_recommended_product, null, false, component);
  }

  /**
   * With attachToRoot true the inflated view is added to root at once. Inside a list adapter, pass
   * false and let the list attach it.
   */
  @NonNull
  public static ItemRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.item_recommended_product, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ItemRecommendedProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRecommendedProductBinding>inflateInternal(inflater, R.layout.item_recommended_product, root, attachToRoot, component);
  }

  /**
   * Binds a view tree already inflated from item_recommended_product, using the default binding
   * component.
   */
  public static ItemRecommendedProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ItemRecommendedProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRecommendedProductBinding) bind(component, view, R.layout.item_recommended_product);
  }
}
