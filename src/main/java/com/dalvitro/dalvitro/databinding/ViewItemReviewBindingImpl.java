/*
 * Implements the review row binding. The constructor locates every view of view_item_review,
 * stores them and requests a first pass. executeBindings later copies the comment's score,
 * customer name, created date and content into the rating bar and three TextViews that have no
 * ids. The state shared between the setter and the binding pass is mDirtyFlags, guarded by
 * synchronized(this): setComment ORs in bit 0x1, and executeBindings takes and clears all flags in
 * one step. Binding is deferred, because setComment and invalidateAll only request a rebind, and
 * the views change when the library runs executeBindings.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_item_review and binds comment to them: its stars, its reviewer's name,
 * its date and its text. Flag 0x2 marks a full rebind.
 */
public class ViewItemReviewBindingImpl extends ViewItemReviewBinding {

    /**
     * No included layouts, so mapBindings creates no child bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0, 1 and 24 to 26 are absent
        // because those views carry binding expressions and are found through their binding tags
        // instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_review, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.linear_fit, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_fit, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_color, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_height, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_height, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_weight, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_weight, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_bust, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_bust, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_waist, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_waist, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_hips, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_hips, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv01, 16);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv02, 17);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv03, 18);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv04, 19);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv05, 20);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv06, 21);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv07, 22);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv08, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView24, 25 and 26 receive the reviewer's name, the created date and the content;
     * having no ids, they are reached only through the bound comment.
     */
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.TextView mboundView26;

    /**
     * 27 slots: the root, the rating bar, 22 views with ids (slots 2 to 23) and the three text
     * views. mapBindings walks the view tree once and fills the array.
     */
    public ViewItemReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot index must hold the view type cast here, or construction throws
     * ClassCastException.
     */
    private ViewItemReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that located this view during mapping, so setTag is free for other use.
        this.mboundView0.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.TextView) bindings[26];
        this.mboundView26.setTag(null);
        this.svReviews.setTag(null);
        // Stores this binding on the root so that DataBindingUtil.getBinding(root) returns it
        // later.
        setRootTag(root);
        // Requests a first pass even if setComment is never called. It also overwrites the
        // all-ones initial value of mDirtyFlags with the full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, because the full bit alone already passes
            // the 0x3 test in executeBindings.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings for a later frame instead of running it now;
        // executePendingBindings applies it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll call until the next executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 37 is handled, and its value is cast to CommentEntity, so a value of another
        // type throws ClassCastException. Any other id returns false.
        if (37 == variableId) {
            setComment((com.garrivan.domain.entity.CommentEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setComment(@Nullable com.garrivan.domain.entity.CommentEntity comment) {
        this.mComment = comment;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit; for example, right after construction the
            // flags go from 0x2 to 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners on this binding that id 37 changed; the views themselves update
        // later.
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits made inside a CommentEntity after it is set are not shown
        // until setComment or invalidateAll runs again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter after this point
            // stay pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mComment once, so every view in this pass is filled from the same object even if
        // setComment runs meanwhile.
        com.garrivan.domain.entity.CommentEntity comment = mComment;
        java.lang.String commentCustomerName = null;
        java.lang.String commentCreatedDate = null;
        java.lang.String commentContent = null;

        // Runs when either the comment bit 0x1 or the full bit 0x2 is set. For example, flags of
        // 0x3 after construction plus setComment give 0x3 & 0x3 = 3, so all four views are
        // written.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null comment the three strings stay null, so the texts clear, the rating
            // becomes 0 and the content view is hidden.
            if (comment != null) {
                // read comment.customerName
                commentCustomerName = comment.customerName;
                // read comment.createdDate
                commentCreatedDate = comment.getCreatedDate();
                // read comment.content
                commentContent = comment.content;
            }
            androidx.databinding.adapters.RatingBarBindingAdapter.setRating(this.svReviews, comment != null ? comment.score : 0f);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView24, commentCustomerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, commentCreatedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView26, commentContent);
            // a review without text leaves no empty line
            this.mboundView26.setVisibility(android.text.TextUtils.isEmpty(commentContent) ? android.view.View.GONE : android.view.View.VISIBLE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
