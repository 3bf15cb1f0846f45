/*
 * Binds an inflated view_drawer_filter layout to its typed view fields. The static table gives
 * each view with an id an array slot, mapBindings fills an array by those slots, and the
 * constructor casts the slots into the superclass in that constructor's parameter order. The
 * layout has no variables and no observed fields, so the dirty flags only record whether a binding
 * pass is pending, and executeBindings clears them. The constructor must end with invalidateAll so
 * that the first pass is scheduled.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_drawer_filter. Flag 0x1 marks a full rebind.
 */
public class ViewDrawerFilterBindingImpl extends ViewDrawerFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run from 1 to 16. Slot 0 is kept for the root LinearLayout, which has no entry in
        // this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.line_touch, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_filter_close, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_delivery_sorter, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_sorter, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.cb_sorter, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_price_01, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_price_02, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.et_min, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.et_max, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bar_price, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_perce_v1, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_perce_v2, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_tags, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_filter, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_clear, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_apply, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDrawerFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 17 slots: the root at index 0 plus the 16 ids mapped above. The count must
        // grow if an id is added to the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewDrawerFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The casts follow the superclass parameter
        // order, not slot order: bar_price (slot 10) comes first and tv_sorter (slot 4) comes
        // last.
        super(bindingComponent, root, 0
            , (cn.bar.DoubleHeadedDragonBar) bindings[10]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag lets setRootTag then record this binding on the root, which bind
        // can later look up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x1 and requests the first pass.
        // hasPendingBindings is already true before this call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-rebind
            // bit.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that guards every write to them in this class.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and returns true for any variableId.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    /**
     * There are no observed fields, so no change callback ever marks anything dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags inside one lock. A flag set after this point therefore
            // starts a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
