/*
 * Gives callers the fit summary views of view_all_review_head: three ProgressBars for small, good
 * fit and large, with a TextView beside each one. The static inflate and bind overloads converge
 * on ViewDataBinding.inflateInternal or bind with R.layout.view_all_review_head. DataBindingUtil's
 * default component is used unless the caller picks a deprecated overload with its own component.
 * Callers set bar progress and text themselves, since the binding holds no data.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;

/**
 * Typed views of view_all_review_head, the fit summary over the reviews: how many found the
 * item too small, true to size or too large.
 */
public abstract class ViewAllReviewHeadBinding extends ViewDataBinding {
    /**
     * Pairs with tvTrueNumber. The Impl maps progressBar_goodfit to slot 3 and tv_trueNumber to
     * slot 4.
     */
    @NonNull
    public final ProgressBar progressBarGoodfit;
    @NonNull
    public final ProgressBar progressBarLarge;
    @NonNull
    public final ProgressBar progressBarSmall;
    @NonNull
    public final TextView tvLarge;
    @NonNull
    public final TextView tvSmall;
    @NonNull
    public final TextView tvTrueNumber;

    /**
     * Fields are assigned in parameter order, which is alphabetical by field name and differs from
     * the order of the views in the layout. ViewAllReviewHeadBindingImpl passes 0 for
     * _localFieldCount.
     */
    protected ViewAllReviewHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBarGoodfit
        , ProgressBar progressBarLarge
        , ProgressBar progressBarSmall
        , TextView tvLarge
        , TextView tvSmall
        , TextView tvTrueNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBarGoodfit = progressBarGoodfit;
        this.progressBarLarge = progressBarLarge;
        this.progressBarSmall = progressBarSmall;
        this.tvLarge = tvLarge;
        this.tvSmall = tvSmall;
        this.tvTrueNumber = tvTrueNumber;
    }

    @NonNull
    public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only provides LayoutParams for the head's root view.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the review head and returns its binding.
        return ViewDataBinding.<ViewAllReviewHeadBinding>inflateInternal(inflater, R.layout.view_all_review_head, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewAllReviewHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, for example when the caller adds the head to a list itself.
        return ViewDataBinding.<ViewAllReviewHeadBinding>inflateInternal(inflater, R.layout.view_all_review_head, null, false, component);
    }
    public static ViewAllReviewHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAllReviewHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts on the assumption that view is a view_all_review_head root.
        return (ViewAllReviewHeadBinding)bind(component, view, R.layout.view_all_review_head);
    }
}
