/*
 * Holds typed references to the fifteen id'd views of the video player layout and provides the
 * static ways to create or attach such a binding. The inflate overloads build
 * R.layout.activity_playvideo through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a root that is already inflated. In both cases the library returns an
 * ActivityPlayvideoBindingImpl, which fills these fields from its slot array. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones,
 * so both routes share one path.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binding for R.layout.activity_playvideo: the blurred background, the YouTube player with its
 * seek bar, the top bar (name, views, close) and the bottom actions (products, comments, like,
 * share).
 */
public abstract class ActivityPlayvideoBinding extends ViewDataBinding {
    /**
     * Every field is final and set only in the constructor, so each keeps pointing at the same
     * view for the binding's lifetime. The Impl casts slot contents to exactly these types, so a
     * view's type must change in the layout and here together.
     */
    @NonNull
    public final android.widget.ImageView ivBg;

    @NonNull
    public final android.widget.ImageView ivLike;

    @NonNull
    public final android.widget.ImageView ivShare;

    @NonNull
    public final android.widget.LinearLayout linerLike;

    @NonNull
    public final android.widget.LinearLayout linerMessage;

    @NonNull
    public final android.widget.RelativeLayout relativeClose;

    @NonNull
    public final android.widget.RelativeLayout relativeProducts;

    @NonNull
    public final android.widget.RelativeLayout relativeTop;

    @NonNull
    public final android.widget.TextView tvLike;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final android.widget.TextView tvName;

    @NonNull
    public final android.widget.TextView tvNumer;

    @NonNull
    public final android.widget.TextView tvViews;

    /**
     * These two are library views rather than platform widgets; the Impl takes the seek bar from
     * slot 7 and the player view from slot 2.
     */
    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar youtubePlayerSeekbarv1;

    @NonNull
    public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

    /**
     * Views arrive in alphabetical field order, not layout order. _localFieldCount is the number
     * of observed fields, and the Impl passes 0 for this layout.
     */
    protected ActivityPlayvideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivBg
        , android.widget.ImageView ivLike
        , android.widget.ImageView ivShare
        , android.widget.LinearLayout linerLike
        , android.widget.LinearLayout linerMessage
        , android.widget.RelativeLayout relativeClose
        , android.widget.RelativeLayout relativeProducts
        , android.widget.RelativeLayout relativeTop
        , android.widget.TextView tvLike
        , android.widget.TextView tvMessage
        , android.widget.TextView tvName
        , android.widget.TextView tvNumer
        , android.widget.TextView tvViews
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.ui.views.YouTubePlayerSeekBar youtubePlayerSeekbarv1
        , com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBg = ivBg;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.linerLike = linerLike;
        this.linerMessage = linerMessage;
        this.relativeClose = relativeClose;
        this.relativeProducts = relativeProducts;
        this.relativeTop = relativeTop;
        this.tvLike = tvLike;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvNumer = tvNumer;
        this.tvViews = tvViews;
        this.youtubePlayerSeekbarv1 = youtubePlayerSeekbarv1;
        this.youtubePlayerView = youtubePlayerView;
    }

    /**
     * With attachToRoot true the new root is added to root. With false, root only supplies layout
     * params. The binding is returned either way.
     */
    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and hands the new tree to DataBindingUtil, which
        // builds the concrete binding for this layout id.
        return ViewDataBinding.<ActivityPlayvideoBinding>inflateInternal(inflater, R.layout.activity_playvideo, root, attachToRoot, component);
    }

    /**
     * No parent is given, so the root gets no parent layout params and is not attached; the caller
     * must add binding.getRoot() to a container itself.
     */
    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityPlayvideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlayvideoBinding>inflateInternal(inflater, R.layout.activity_playvideo, null, false, component);
    }

    /**
     * The view must be the root of an R.layout.activity_playvideo inflation, or the library
     * rejects it.
     */
    public static ActivityPlayvideoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayvideoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the inherited bind returns a plain ViewDataBinding.
        return (ActivityPlayvideoBinding)bind(component, view, R.layout.activity_playvideo);
    }
}
