/*
 * Defines the typed view holder for the activity_clogpersonage layout: each view with an id is a
 * public final field, and the included toolbar is held as its own nested binding. The static
 * inflate and bind methods turn a layout inflation or an existing view into a concrete instance
 * through ViewDataBinding, using either a given component or
 * DataBindingUtil.getDefaultComponent(). The protected constructor is the only place the fields
 * are set, so a subclass must pass every view in the exact parameter order. The toolbar binding is
 * registered as contained, which ties its lifecycle to this one.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityClogpersonageBinding extends ViewDataBinding {
  @NonNull
  public final ViewNormalToolbarBinding includeToolbar;

  @NonNull
  public final CircleImageView ivHead;

  @NonNull
  public final LinearLayout linearFollowing;

  @NonNull
  public final LinearLayout linearFollows;

  @NonNull
  public final RelativeLayout linearHead;

  @NonNull
  public final LinearLayout liner02;

  @NonNull
  public final LoadMoreRecyclerView rcvProductList;

  @NonNull
  public final SwipeRefreshLayout srl;

  @NonNull
  public final TextView tvFaves;

  @NonNull
  public final TextView tvFollowed;

  @NonNull
  public final TextView tvFollowers;

  @NonNull
  public final TextView tvFollowing;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPosts;

  @NonNull
  public final View view01;

  @NonNull
  public final View view02;

  /**
   * _localFieldCount is the number of observed slots the base class reserves; the implementation
   * passes 1, for the included toolbar binding.
   */
  protected ActivityClogpersonageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ViewNormalToolbarBinding includeToolbar, CircleImageView ivHead,
      LinearLayout linearFollowing, LinearLayout linearFollows, RelativeLayout linearHead,
      LinearLayout liner02, LoadMoreRecyclerView rcvProductList, SwipeRefreshLayout srl,
      TextView tvFaves, TextView tvFollowed, TextView tvFollowers, TextView tvFollowing,
      TextView tvMore, TextView tvPosts, View view01, View view02) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeToolbar = includeToolbar;
    // Registers this binding as the container of the toolbar binding, so the nested binding is not
    // treated as an independent root; the implementation then forwards invalidation, pending
    // checks and execution to it.
    setContainedBinding(this.includeToolbar);
    this.ivHead = ivHead;
    this.linearFollowing = linearFollowing;
    this.linearFollows = linearFollows;
    this.linearHead = linearHead;
    this.liner02 = liner02;
    this.rcvProductList = rcvProductList;
    this.srl = srl;
    this.tvFaves = tvFaves;
    this.tvFollowed = tvFollowed;
    this.tvFollowers = tvFollowers;
    this.tvFollowing = tvFollowing;
    this.tvMore = tvMore;
    this.tvPosts = tvPosts;
    this.view01 = view01;
    this.view02 = view02;
  }

  /**
   * root and attachToRoot behave as in LayoutInflater.inflate: with a non-null root and true, the
   * new views are added to root.
   */
  @NonNull
  public static ActivityClogpersonageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClogpersonageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which XML is inflated; the returned object is the concrete subclass
    // chosen for that layout.
    return ViewDataBinding.<ActivityClogpersonageBinding>inflateInternal(inflater, R.layout.activity_clogpersonage, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result is not attached anywhere and the caller must add
   * binding.getRoot() itself.
   */
  @NonNull
  public static ActivityClogpersonageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityClogpersonageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means no parent layout params are applied to the root view at
    // inflation time.
    return ViewDataBinding.<ActivityClogpersonageBinding>inflateInternal(inflater, R.layout.activity_clogpersonage, null, false, component);
  }

  /**
   * view should be the root of an inflated activity_clogpersonage layout, because the lookup is
   * keyed on that layout id.
   */
  public static ActivityClogpersonageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClogpersonageBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, so the cast narrows it to this type for the caller.
    return (ActivityClogpersonageBinding)bind(component, view, R.layout.activity_clogpersonage);
  }
}
