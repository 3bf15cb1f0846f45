/*
 * Turns the address variable into the two text lines of item_select_address. setAddress sets dirty
 * bit 0x1 and schedules a rebind, invalidateAll sets 0x2, and executeBindings clears the mask and,
 * when either bit was set, reads the name and detail strings from the address and writes them to
 * the text views in slots 1 and 2. The check box and buttons are only handed to the base class and
 * never written here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the address variable of item_select_address: the name line and the address line. The
 * check box is driven by SelectAddressActivity.
 */
public class ItemSelectAddressBindingImpl extends ItemSelectAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 3 to 6; slots 1 and 2 are the two text views, found through their binding
        // tags because they have no ids, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_select, 3);
        sViewsWithIds.put(R.id.ctv_address, 4);
        sViewsWithIds.put(R.id.bt_edit, 5);
        sViewsWithIds.put(R.id.bt_delete, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSelectAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: root, two text lines, and the four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemSelectAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must agree with the layout; a different view type at any of these slots throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it falls inside the 0x3 test in executeBindings, so
                // the first pass writes both text lines even if setAddress was never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is left alone and reported as not set.
        if (com.dalvitro.dalvitro.BR.address == variableId) {
            setAddress((com.garrivan.domain.entity.ShippingAddressEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity Address) {
        this.mAddress = Address;
        synchronized(this) {
            // OR keeps a pending full refresh set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.address);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under one lock, so a setAddress after this point sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Reading the field once keeps both lines from the same address object within this pass.
        com.garrivan.domain.entity.ShippingAddressEntity address = mAddress;
        java.lang.String addressShippingNameAddress = null;
        java.lang.String addressShippingDetailAddress = null;

        // 0x3 catches either the variable bit or the full-refresh bit. With a null address both
        // strings stay null, so the next block clears the two lines instead of leaving the
        // previous row's text, which matters when views are reused.
        if ((dirtyFlags & 0x3L) != 0) {
                if (address != null) {
                    // read address.shippingNameAddress
                    addressShippingNameAddress = address.getShippingNameAddress();
                    // read address.shippingDetailAddress
                    addressShippingDetailAddress = address.getShippingDetailAddress();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressShippingNameAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressShippingDetailAddress);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
