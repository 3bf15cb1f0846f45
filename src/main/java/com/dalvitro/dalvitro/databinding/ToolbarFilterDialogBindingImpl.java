/*
 * Collects the RelativeLayout root and two views by id in one mapBindings pass of three slots,
 * then passes them to the base constructor. The only binding state is the dirty flag. The
 * constructor's invalidateAll sets it to 0x1, hasPendingBindings reports it, and executeBindings
 * clears it, with no view changes because nothing is bound.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of toolbar_filter_dialog. Flag 0x1 marks a full rebind.
 */
public class ToolbarFilterDialogBindingImpl extends ToolbarFilterDialogBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * R.id.ib_back maps to slot 1 and R.id.tv_title to slot 2. Slot 0 is the root, so the array
     * size is 3.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_back, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_title, 2);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ToolbarFilterDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ToolbarFilterDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are read in the same order as the base constructor's arguments, 1 then 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Raises the flag and schedules a pass, so hasPendingBindings stays true until executeBindings
     * runs.
     */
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
        return true;
    }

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
