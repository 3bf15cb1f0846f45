/*
 * Exposes the views of the activity_behindcm layout as typed final fields, along with static
 * factories that either inflate that layout or attach to an already inflated view. Every factory
 * ends in ViewDataBinding.inflateInternal or bind with that same layout id, so callers receive the
 * binding class built from it. The nested toolbar is held as its own binding and registered as
 * contained, so its rebind requests go through this parent.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

public abstract class ActivityBehindcmBinding extends ViewDataBinding {
  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final LoadMoreRecyclerView rcvProductList;

  @NonNull
  public final RecyclerView recyclerTags;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View view01;

  /**
   * Receives views the subclass has already located and stores them; _localFieldCount sizes the
   * listener slots the base class keeps for observed nested bindings.
   */
  protected ActivityBehindcmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewNormalToolbarBinding includeToolbar, LoadMoreRecyclerView rcvProductList,
      RecyclerView recyclerTags, SwipeRefreshLayout srl, TextView tvMore, View view01) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registering the toolbar binding as contained routes its rebind requests through this parent
    // instead of scheduling them on its own.
    setContainedBinding(this.includeToolbar);
    this.rcvProductList = rcvProductList;
    this.recyclerTags = recyclerTags;
    this.srl = srl;
    this.tvMore = tvMore;
    this.view01 = view01;
  }

  @NonNull
  public static ActivityBehindcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBehindcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBehindcmBinding>inflateInternal(inflater, R.layout.activity_behindcm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBehindcmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no container layout params are applied and
    // the caller must add the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBehindcmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBehindcmBinding>inflateInternal(inflater, R.layout.activity_behindcm, null, false, component);
  }

  public static ActivityBehindcmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBehindcmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding class mapped to activity_behindcm for this
    // view.
    return (ActivityBehindcmBinding)bind(component, view, R.layout.activity_behindcm);
  }
}
