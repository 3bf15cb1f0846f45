/*
 * Builds the pre-order binding from an inflated tree. mapBindings walks the views into a
 * fourteen-slot array using the id table, and the private constructor casts each slot into its
 * field. The layout binds no expressions, so the dirty flag only drives the library's rebind
 * cycle: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it in between.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_pre_order. Flag 0x1 marks a full rebind.
 */
public class ViewPreOrderBindingImpl extends ViewPreOrderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, with slot 0 kept for the root. For
        // example, tv_rules goes to slot 2, and the constructor passes slot 2 as the tvRules
        // argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_pre_order, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_rules, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.cv_pre, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_pre_order_time, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_ship_time, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off1, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off2, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off3, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.gpb_pre_order, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_num2, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_num3, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.sp01, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_num4, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewPreOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 14 covers the root plus the thirteen ids above, so it must grow whenever an
        // id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewPreOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observed fields because nothing here is observable. Each slot index must agree
        // with sViewsWithIds, or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.customview.ClockView) bindings[3]
            , (com.dalvitro.dalvitro.view.customview.GradientProgressBar) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the layout left on the root. setRootTag then stores this binding
        // on root, so a later bind on the same view finds it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A rebind is scheduled at once, even though the pass has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites instead of ORing, because 0x1 already stands for everything.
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
        // Reads and clears the flags under the lock, so a request that arrives during the pass
        // counts toward the next one. There is nothing to bind after that.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
