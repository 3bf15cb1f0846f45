/*
 * Builds the head_show_vote binding by letting mapBindings walk the inflated tree and store each
 * view with a known id in its numbered slot, with the LinearLayout root in slot 0. The constructor
 * casts those slots into the parent's fields, tags the root with this binding and marks a full
 * rebind. No variable or observable field exists for this layout, so the flag methods only track
 * whether a rebind is pending.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of head_show_vote. Flag 0x1 marks a full rebind.
 */
public class HeadShowVoteBindingImpl extends HeadShowVoteBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_head, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_head, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_title, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_followed, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_message, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_views, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_sets, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_like, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_like_num, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.linear_comment, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_message_num, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_share, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_more, 13);
        // Fourteen ids occupy slots 1 to 14, and the root takes slot 0, which gives the size 15
        // passed to mapBindings.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_pre_order, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeadShowVoteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private HeadShowVoteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor, not the slot numbers. For example,
        // iv_like is stored at slot 8 and goes second as ivLike, while tv_views at slot 6 goes
        // last.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // If mboundView0 is root itself, clearing its tag after setRootTag would remove the
        // binding that setRootTag just stored, so this order matters.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any earlier flags, including the all-ones starting value, become 0x1.
            // hasPendingBindings therefore reports true until executeBindings clears the flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports it as handled.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false tells the base class that no observed field change requires a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed in one locked step so a concurrent invalidateAll
            // cannot be lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
