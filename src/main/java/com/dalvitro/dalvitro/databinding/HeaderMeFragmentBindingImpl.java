/*
 * Builds the header_me_fragment binding by having mapBindings fill a slot array from the inflated
 * tree, with the LinearLayout root in slot 0 and each known id in the slot sViewsWithIds assigns.
 * The constructor casts those slots into the parent's twenty fields, tags the root with this
 * binding and requests a first rebind. Because the layout declares no variables or observed
 * fields, the flag logic only tracks whether a rebind is pending.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of header_me_fragment. Flag 0x1 marks a full rebind.
 */
public class HeaderMeFragmentBindingImpl extends HeaderMeFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_order, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_unpaid, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_order_processing, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.nv_processing, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_order_shipped, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.nv_shipped, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_order_review, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.nv_reviewed, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_order_cancel, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.nv_cancel, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_verify, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_verify, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_friend, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_friend, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_friend_title, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_wish_list, 16);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_credit, 17);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_coupon, 18);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_history, 19);
        // Twenty ids fill slots 1 to 20, and the root takes slot 0, giving the size 21 that
        // mapBindings is given. A new id needs both an entry here and a larger size.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rl_shows, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HeaderMeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private HeaderMeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are matched by slot number to the parent's parameter order. For example,
        // nv_cancel is at slot 10 and becomes nvCancel in sixth place, and rl_order at slot 1
        // becomes rlOrder.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[10]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[4]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[8]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[6]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on root. The reverse
        // order would wipe that binding whenever mboundView0 is root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A first rebind is marked here, so hasPendingBindings is true on a fresh binding until
        // that pass has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the field's all-ones starting value, or any later flag, with 0x1.
            // requestRebind is then called outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id and keeps nothing, since the layout has no variable to
        // store.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, as the local field count is 0, so no change ever leads to a rebind
        // from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen in one locked step, so an invalidateAll on another
            // thread lands either before the read or after the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
