/*
 * Defines the typed view holder for the activity_collection_flash layout. Views with an id are
 * public final fields, and two included layouts, the toolbar and the drawer filter, are kept as
 * nested bindings. The static inflate and bind methods resolve an instance for this layout through
 * ViewDataBinding, using either a given component or DataBindingUtil.getDefaultComponent(). Only
 * the protected constructor sets the fields, and it registers both nested bindings as contained so
 * that the subclass can drive them together.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockViewFlash;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCollectionFlashBinding extends ViewDataBinding {
  @NonNull
  public final ClockViewFlash cvFlashDeal;

  @NonNull
  public final DrawerLayout dlFilter;

  @NonNull
  public final ImageButton ibPromotion;

  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout linerSearch;

  @NonNull
  public final LinearLayout linerTime;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llRefine;

  @NonNull
  public final LinearLayout llSort;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final AppBarLayout mpsdkAppBar;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvEndin;

  @NonNull
  public final ViewDrawerFilterBinding viewFilter;

  /**
   * The subclass passes 2 for _localFieldCount, one observed slot for each nested binding. The
   * arguments are positional, so swapping two views of the same type, such as two LinearLayouts,
   * would compile but bind the wrong view.
   */
  protected ActivityCollectionFlashBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ClockViewFlash cvFlashDeal, DrawerLayout dlFilter,
      ImageButton ibPromotion, ViewNormalToolbarBinding includeToolbar, LinearLayout linerSearch,
      LinearLayout linerTime, LinearLayout llColor, LinearLayout llFilter, LinearLayout llRefine,
      LinearLayout llSort, LinearLayout llTags, AppBarLayout mpsdkAppBar, RecyclerView rcvProduct,
      SwipeRefreshLayout srl, TextView tv01, TextView tv02, TextView tvEndin,
      ViewDrawerFilterBinding viewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvFlashDeal = cvFlashDeal;
    this.dlFilter = dlFilter;
    this.ibPromotion = ibPromotion;
    this.includeToolbar = includeToolbar;
    // Registers the toolbar binding as contained by this one, so it is driven through this
    // binding's invalidate and execute cycle.
    setContainedBinding(this.includeToolbar);
    this.linerSearch = linerSearch;
    this.linerTime = linerTime;
    this.llColor = llColor;
    this.llFilter = llFilter;
    this.llRefine = llRefine;
    this.llSort = llSort;
    this.llTags = llTags;
    this.mpsdkAppBar = mpsdkAppBar;
    this.rcvProduct = rcvProduct;
    this.srl = srl;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvEndin = tvEndin;
    this.viewFilter = viewFilter;
    // The filter drawer binding is registered the same way; both contained bindings must be set
    // before any rebind forwards to them.
    setContainedBinding(this.viewFilter);
  }

  /**
   * With a non-null root and attachToRoot true, the inflated views are added to root, as
   * LayoutInflater.inflate does.
   */
  @NonNull
  public static ActivityCollectionFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the XML and, through it, the concrete class returned.
    return ViewDataBinding.<ActivityCollectionFlashBinding>inflateInternal(inflater, R.layout.activity_collection_flash, root, attachToRoot, component);
  }

  /**
   * The result has no parent, and the caller must add getRoot() to a view tree.
   */
  @NonNull
  public static ActivityCollectionFlashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollectionFlashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false leaves the root view without parent layout params at inflation time.
    return ViewDataBinding.<ActivityCollectionFlashBinding>inflateInternal(inflater, R.layout.activity_collection_flash, null, false, component);
  }

  /**
   * view is expected to be the root of an inflated activity_collection_flash layout, since the
   * lookup uses that layout id.
   */
  public static ActivityCollectionFlashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionFlashBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this type.
    return (ActivityCollectionFlashBinding)bind(component, view, R.layout.activity_collection_flash);
  }
}
