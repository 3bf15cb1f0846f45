/*
 * Finds the sixteen views of fragment_me through mapBindings, passes fifteen of them to the
 * abstract binding and keeps the outer LinearLayout privately. The private constructor casts each
 * slot, clears the root tag, records the binding on the root and calls invalidateAll to schedule
 * the first pass. A single flag word, guarded by the object's lock, tells hasPendingBindings
 * whether a pass is due. executeBindings zeroes that word and changes no view, since no
 * expressions are bound.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of fragment_me. Flag 0x1 marks a full rebind.
 */
public class FragmentMeBindingImpl extends FragmentMeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the order of these ids, from iv_head at 1 through rcv_me at 15; with slot 0
        // for the outer LinearLayout, that makes the array size 16 passed to mapBindings.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_head, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_name, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_email, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_edit, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.nv_message, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_setting, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_order, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_order, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_wishlist, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_wishlist, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_coupons, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_coupons, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_likes, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_likes, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_me, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts reorder slots into parameter order, for example ibSetting from slot 6,
        // linerCoupons from 11 and tvName from 2; a wrong index of the same type, such as 12 in
        // place of 14, would still compile.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        // Slot 0 is the outer LinearLayout, which has no id entry and no superclass field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings relied on to find this view, before setRootTag records the
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned and sets the flags to 0x1 before requesting the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // No variable fields exist here, so nothing is stored and any id returns true.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Zeroes the flags under the lock so hasPendingBindings turns false; no view is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
