/*
 * Binds view_editgals to its typed title and list fields and tracks one observable variable, the
 * product, in observed-field slot 0. setProduct, called directly or through setVariable, stores
 * the value and registers it for change callbacks. A whole-object change reported by the product
 * sets bit 0x1 in mDirtyFlags, and invalidateAll sets bit 0x2. executeBindings reads and clears
 * all bits under the lock before reading the stored product.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_editgals; product is only stored. Flag 0x2 marks a full rebind.
 */
public class ViewEditgalsBindingImpl extends ViewEditgalsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title takes slot 1 and the list takes slot 2. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_title, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.list_gals, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewEditgalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEditgalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, which setProduct uses at index 0.
        super(bindingComponent, root, 1
            , (android.widget.ListView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns, so a pending 0x1 is dropped and 0x2 alone stands for a full rebind.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 22 is the id that setProduct passes to notifyPropertyChanged. Any other id leaves the
        // binding unchanged and returns false.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product) {
        // Moves the change listener in slot 0 from the old product to this one, so later changes
        // reach onFieldChange.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized(this) {
            // ORs in 0x1 and keeps any pending 0x2. For example, flags of 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object change (BR._all) marks the product dirty and returns true to
                // ask for a rebind. A single-property change returns false.
                if (fieldId == com.dalvitro.dalvitro.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears under the lock. For example, 0x3 becomes 0 here, and a
            // change that arrives later sets a fresh bit.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
