/*
 * Binds a nullable shipping address entity onto a row layout, switching between an address display
 * and an add-address prompt. The constructor collects the inflated views into a seven-slot array,
 * hands them to the parent binding, clears their lookup tags and forces a first full rebind.
 * setAddress stores the entity, raises the address dirty bit and asks for a rebind.
 * executeBindings later copies and clears the dirty bits under a lock, then writes the entity's
 * validity, name line and detail line into the views. mDirtyFlags is the state shared between the
 * setter and the binding pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemBagShippingAddressBindingImpl extends ItemBagShippingAddressBinding {

    /**
     * No layouts are included, so mapBindings finds views only through their binding tags and the
     * ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // iv_shipping_arrow has no binding expression, so it is found by id and placed in slot 6;
        // the other views reach slots 0 to 5 through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_shipping_arrow, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBagShippingAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the size of the bindings array: slot 0 is the root LinearLayout, slots 1 to 5 hold
        // the bound views and slot 6 holds the arrow.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemBagShippingAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because the address is kept as a plain field and no observable is
        // registered; the views are passed in the order the parent constructor declares them.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags were only needed to find the views, so they are cleared once the array is
        // built.
        this.mboundView0.setTag(null);
        this.rlAddress.setTag(null);
        this.rlAddressAdd.setTag(null);
        this.tvAddAddress.setTag(null);
        this.tvAddress.setTag(null);
        this.tvAddressDetail.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value of mDirtyFlags is
        // replaced by the full-rebind bit 0x2 before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending address bit, which costs nothing
                // because the full-rebind bit falls under the same 0x3 mask in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True right after construction or after setAddress, and stays true until the next
            // executeBindings pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the "address" variable
        if (23 == variableId) {
            // A value that is not a ShippingAddressEntity makes this cast throw
            // ClassCastException.
            setAddress((com.garrivan.domain.entity.ShippingAddressEntity) variable);
        }
        else {
            // Any other id returns false, so the caller can tell that the variable was not taken.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity Address) {
        this.mAddress = Address;
        synchronized(this) {
            // The field is written before the bit is raised under the lock, so a pass that sees
            // the bit also reads the new entity.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        // notifyPropertyChanged informs listeners on this binding; requestRebind then schedules
        // executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a setAddress that races with the pass
            // raises the bit again and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigits = null;
        int androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigitsRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits = 0;
        boolean androidXDatabindingEnabled = false;
        java.lang.String address1 = null;
        int androidXDatabindingEnabledRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits = 0;
        java.lang.String addressDetail = null;
        // Reading the field once keeps the whole pass on a single entity even if setAddress runs
        // meanwhile.
        com.garrivan.domain.entity.ShippingAddressEntity address = mAddress;

        // 0x3 covers both the address bit and the full-rebind bit, so either one recomputes every
        // value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null address the flag stays false and both strings stay null: the address
                // rows are hidden, the add row shows, the label uses R.string.add and both address
                // text views get null text.
                if (address != null) {
                    // read address.addressValid
                    androidXDatabindingEnabled = address.isAddressValid();
                    // read address.shippingDetailAddress
                    addressDetail = address.getShippingDetailAddress();
                    // read address.shippingNameAddress
                    address1 = address.getShippingNameAddress();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidXDatabindingEnabled) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }

                // the "add" row shows only while there is no valid address
                androidXDatabindingEnabledRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits = ((androidXDatabindingEnabled) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // Example: an entity whose isAddressValid is true gives rlAddress, tvAddress and
                // tvAddressDetail VISIBLE, rlAddressAdd GONE, and a label read from R.string.edit
                // through tvAddAddress's resources.
                androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigits = ((androidXDatabindingEnabled) ? (tvAddAddress.getResources().getString(R.string.edit)) : (tvAddAddress.getResources().getString(R.string.add)));
                // the address rows show only for a valid address
                androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigitsRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits = ((androidXDatabindingEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All view writes happen after every value is computed; tvAddress and tvAddressDetail
            // reuse the same visibility as rlAddress.
            this.rlAddress.setVisibility(androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigitsRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits);
            this.rlAddressAdd.setVisibility(androidXDatabindingEnabledRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddAddress, androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address1);
            this.tvAddress.setVisibility(androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigitsRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetail, addressDetail);
            this.tvAddressDetail.setVisibility(androidXDatabindingEnabledTvAddAddressAndroidStringEdittextDigitsRlAddressVISIBLERlAddressAddGONEAddressEdittextDigits);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
