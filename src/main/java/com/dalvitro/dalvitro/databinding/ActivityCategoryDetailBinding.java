/*
 * Exposes the views of the activity_category_detail layout as typed final fields, including two
 * nested bindings: a toolbar inside the app bar and a filter drawer panel. Static factories
 * inflate that layout or attach to an existing view, each ending in
 * ViewDataBinding.inflateInternal or bind with the same layout id. Both nested bindings are
 * registered as contained in the constructor, so their rebind requests go through this binding.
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
import com.google.android.material.appbar.AppBarLayout;

public abstract class ActivityCategoryDetailBinding extends ViewDataBinding {
  @NonNull
  public final DrawerLayout dlFilter;

  @NonNull
  public final ImageButton ibPromotion;

  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout linerSearch;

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

  /**
   * Besides being a field, this app bar is the view that contains the included toolbar, according
   * to the subclass's include table.
   */
  @NonNull
  public final AppBarLayout mpsdkAppBar;

  @NonNull
  public final RecyclerView rcvProduct;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv02;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final ViewDrawerFilterBinding viewFilter;

  /**
   * Takes the views in the order the subclass resolves them; ActivityCategoryDetailBindingImpl
   * passes 2 for _localFieldCount, one listener slot for each nested binding.
   */
  protected ActivityCategoryDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DrawerLayout dlFilter, ImageButton ibPromotion,
      ViewNormalToolbarBinding includeToolbar, LinearLayout linerSearch, LinearLayout llColor,
      LinearLayout llFilter, LinearLayout llRefine, LinearLayout llSort, LinearLayout llTags,
      AppBarLayout mpsdkAppBar, RecyclerView rcvProduct, RecyclerView recyclerTags,
      SwipeRefreshLayout srl, TextView tv01, TextView tv02, TextView tvMore,
      ViewDrawerFilterBinding viewFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dlFilter = dlFilter;
    this.ibPromotion = ibPromotion;
    this.includeToolbar = includeToolbar;
    // Registered right after assignment so the toolbar routes its rebind requests through this
    // parent; viewFilter is registered the same way below.
    setContainedBinding(this.includeToolbar);
    this.linerSearch = linerSearch;
    this.llColor = llColor;
    this.llFilter = llFilter;
    this.llRefine = llRefine;
    this.llSort = llSort;
    this.llTags = llTags;
    this.mpsdkAppBar = mpsdkAppBar;
    this.rcvProduct = rcvProduct;
    this.recyclerTags = recyclerTags;
    this.srl = srl;
    this.tv01 = tv01;
    this.tv02 = tv02;
    this.tvMore = tvMore;
    this.viewFilter = viewFilter;
    setContainedBinding(this.viewFilter);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; when attachToRoot is false, root is only used to build
    // layout params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCategoryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached and must
    // be added or set as content by the caller.
    return ViewDataBinding.<ActivityCategoryDetailBinding>inflateInternal(inflater, R.layout.activity_category_detail, null, false, component);
  }

  public static ActivityCategoryDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCategoryDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding class mapped to activity_category_detail for
    // this view.
    return (ActivityCategoryDetailBinding)bind(component, view, R.layout.activity_category_detail);
  }
}
