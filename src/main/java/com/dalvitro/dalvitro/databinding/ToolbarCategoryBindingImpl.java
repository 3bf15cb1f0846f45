/*
 * A single mapBindings pass over five slots collects the RelativeLayout root at slot 0 and four
 * views by id at slots 1 to 4. The private constructor then casts those into the base fields. No
 * variables exist, so rebinding amounts to the flag: invalidateAll sets 0x1 and requests a pass,
 * and executeBindings resets the flag to 0.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of toolbar_category. Flag 0x1 marks a full rebind.
 */
public class ToolbarCategoryBindingImpl extends ToolbarCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Four ids map to slots 1 to 4, and slot 0 is the root, which is why mapBindings is given 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_search, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_like, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.notification_view, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_bag, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ToolbarCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is ibBag, ibSearch, ivLike, notificationView, so the slots are read as 4,
        // 1, 2, 3.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    /**
     * Returns true for any id and value and stores nothing, since no variable field exists here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * No observed fields are registered, so no change ever marks this binding dirty through this
     * path.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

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
