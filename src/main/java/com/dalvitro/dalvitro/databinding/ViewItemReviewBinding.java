/*
 * Holds typed handles to the views of one review row in view_item_review, plus the CommentEntity
 * the row shows. The copying of data into views is left to ViewItemReviewBindingImpl. Each static
 * inflate and bind method ends in a ViewDataBinding call with R.layout.view_item_review. The data
 * binding library then creates the concrete binding, whose constructor passes every located view
 * into the protected constructor here. Callers hand a review to setComment, and the subclass
 * records the change and writes the values into the views on its next binding pass. The view
 * fields are final and set once, so they stay tied to the same inflated views for the binding's
 * life.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.CommentEntity;

/**
 * Typed views of view_item_review, one review: rating, fit, color and size, body measurements
 * and up to eight photos. comment supplies the rating, the reviewer's name, the date and the
 * review's text, which the binding shows in views of its own.
 */
public abstract class ViewItemReviewBinding extends ViewDataBinding {
    /**
     * The eight photo slots iv01 to iv08 are only exposed here, and the subclass never sets an
     * image on them, so any picture must be set by the code holding the binding.
     */
    @NonNull
    public final ImageView iv01;
    @NonNull
    public final ImageView iv02;
    @NonNull
    public final ImageView iv03;
    @NonNull
    public final ImageView iv04;
    @NonNull
    public final ImageView iv05;
    @NonNull
    public final ImageView iv06;
    @NonNull
    public final ImageView iv07;
    @NonNull
    public final ImageView iv08;
    /**
     * linearFit and the liner* layouts are exposed as they are; the binding never changes their
     * visibility, so hiding a row is left to the holder of the binding.
     */
    @NonNull
    public final LinearLayout linearFit;
    @NonNull
    public final LinearLayout linerBust;
    @NonNull
    public final LinearLayout linerHeight;
    @NonNull
    public final LinearLayout linerHips;
    @NonNull
    public final LinearLayout linerReview;
    @NonNull
    public final LinearLayout linerWaist;
    @NonNull
    public final LinearLayout linerWeight;
    /**
     * Star bar whose rating the subclass sets from comment.score, or to 0 when no comment is set.
     */
    @NonNull
    public final RatingBar svReviews;
    /**
     * The fit, color and measurement texts are not fed from comment by the subclass; their
     * contents come from the code holding the binding.
     */
    @NonNull
    public final TextView tvBust;
    @NonNull
    public final TextView tvColor;
    @NonNull
    public final TextView tvFit;
    @NonNull
    public final TextView tvHeight;
    @NonNull
    public final TextView tvHips;
    @NonNull
    public final TextView tvWaist;
    @NonNull
    public final TextView tvWeight;
    @Bindable
    protected CommentEntity mComment;

    /**
     * Takes the views the subclass found in the inflated layout, in exactly this parameter order;
     * _localFieldCount is the number of observed fields, and the subclass passes 0.
     */
    protected ViewItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iv01
        , ImageView iv02
        , ImageView iv03
        , ImageView iv04
        , ImageView iv05
        , ImageView iv06
        , ImageView iv07
        , ImageView iv08
        , LinearLayout linearFit
        , LinearLayout linerBust
        , LinearLayout linerHeight
        , LinearLayout linerHips
        , LinearLayout linerReview
        , LinearLayout linerWaist
        , LinearLayout linerWeight
        , RatingBar svReviews
        , TextView tvBust
        , TextView tvColor
        , TextView tvFit
        , TextView tvHeight
        , TextView tvHips
        , TextView tvWaist
        , TextView tvWeight
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iv01 = iv01;
        this.iv02 = iv02;
        this.iv03 = iv03;
        this.iv04 = iv04;
        this.iv05 = iv05;
        this.iv06 = iv06;
        this.iv07 = iv07;
        this.iv08 = iv08;
        this.linearFit = linearFit;
        this.linerBust = linerBust;
        this.linerHeight = linerHeight;
        this.linerHips = linerHips;
        this.linerReview = linerReview;
        this.linerWaist = linerWaist;
        this.linerWeight = linerWeight;
        this.svReviews = svReviews;
        this.tvBust = tvBust;
        this.tvColor = tvColor;
        this.tvFit = tvFit;
        this.tvHeight = tvHeight;
        this.tvHips = tvHips;
        this.tvWaist = tvWaist;
        this.tvWeight = tvWeight;
    }

    /**
     * Stores the review and requests a rebind; null is accepted and, on the next pass, clears the
     * name, date and content texts and sets the rating to 0.
     */
    public abstract void setComment(@Nullable CommentEntity comment);

    @Nullable
    public CommentEntity getComment() {
        return mComment;
    }
    /**
     * Inflates with the default DataBindingComponent, which is null unless one was set; root
     * supplies layout parameters and becomes the parent only when attachToRoot is true.
     */
    @NonNull
    public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewItemReviewBinding>inflateInternal(inflater, R.layout.view_item_review, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the caller must add the returned root to a container itself.
     */
    @NonNull
    public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ViewItemReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewItemReviewBinding>inflateInternal(inflater, R.layout.view_item_review, null, false, component);
    }
    /**
     * Wraps a view already inflated from view_item_review, for instance by a plain LayoutInflater
     * call, and returns its binding.
     */
    public static ViewItemReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewItemReviewBinding)bind(component, view, R.layout.view_item_review);
    }
}
