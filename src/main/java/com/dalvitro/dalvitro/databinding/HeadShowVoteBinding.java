/*
 * Gives typed access to the fourteen id-bearing views of the head_show_vote layout: the head row
 * with its circular image, title and follow text, the message with view and set counts, the like,
 * comment, share and more controls with their counters, and a RecyclerView. Static inflate and
 * bind overloads build the binding for R.layout.head_show_vote, using
 * DataBindingUtil.getDefaultComponent() when no component is given. The fields are final and
 * assigned once, so callers wire listeners and fill the texts through them rather than with
 * findViewById.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvitro.dalvitro.R;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Typed views of head_show_vote, the head of a show: author row with follow, message, counters,
 * like/comment/share actions and the products of the show.
 */
public abstract class HeadShowVoteBinding extends ViewDataBinding {
    /**
     * ivHead is a CircleImageView from the de.hdodenhof library, so only that type can occupy the
     * iv_head slot.
     */
    @NonNull
    public final CircleImageView ivHead;
    @NonNull
    public final ImageView ivLike;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout linearComment;
    @NonNull
    public final LinearLayout linerMore;
    @NonNull
    public final RecyclerView rcvPreOrder;
    @NonNull
    public final RelativeLayout relativeHead;
    @NonNull
    public final TextView tvFollowed;
    @NonNull
    public final TextView tvLikeNum;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvMessageNum;
    @NonNull
    public final TextView tvSets;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvViews;

    /**
     * The subclass supplies views in this exact order. Eight of the parameters are TextViews, so
     * exchanging any two of them compiles but points each field at the wrong view.
     */
    protected HeadShowVoteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView ivHead
        , ImageView ivLike
        , ImageView ivShare
        , LinearLayout linearComment
        , LinearLayout linerMore
        , RecyclerView rcvPreOrder
        , RelativeLayout relativeHead
        , TextView tvFollowed
        , TextView tvLikeNum
        , TextView tvMessage
        , TextView tvMessageNum
        , TextView tvSets
        , TextView tvTitle
        , TextView tvViews
    ) {
        // _localFieldCount is the number of observable fields the subclass tracks. The subclass
        // passes 0 because no field of this layout is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivHead = ivHead;
        this.ivLike = ivLike;
        this.ivShare = ivShare;
        this.linearComment = linearComment;
        this.linerMore = linerMore;
        this.rcvPreOrder = rcvPreOrder;
        this.relativeHead = relativeHead;
        this.tvFollowed = tvFollowed;
        this.tvLikeNum = tvLikeNum;
        this.tvMessage = tvMessage;
        this.tvMessageNum = tvMessageNum;
        this.tvSets = tvSets;
        this.tvTitle = tvTitle;
        this.tvViews = tvViews;
    }

    @NonNull
    public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns the component set as the default, or null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<HeadShowVoteBinding>inflateInternal(inflater, R.layout.head_show_vote, root, attachToRoot, component);
    }
    @NonNull
    public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static HeadShowVoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached, so the root element's
        // layout_ attributes have no effect until it is added to a parent.
        return ViewDataBinding.<HeadShowVoteBinding>inflateInternal(inflater, R.layout.head_show_vote, null, false, component);
    }
    /**
     * The view should be the root of an inflated head_show_vote, so that the views mapped by id
     * can be found under it.
     */
    public static HeadShowVoteBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeadShowVoteBinding bind(@NonNull View view, @Nullable Object component) {
        return (HeadShowVoteBinding)bind(component, view, R.layout.head_show_vote);
    }
}
