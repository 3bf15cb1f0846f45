/*
 * Concrete binding for item_list_address that fills the two text views and the checkbox from the
 * bound ShippingAddressEntity. setAddress and setVariable store the entity, set bit 0x1 and
 * request a rebind, and invalidateAll sets bit 0x2. executeBindings takes and clears the flags
 * under the lock. When either bit is present, it reads the name line, the detail lines and
 * isDefaultAddress from the entity and pushes them through the androidx TextView and
 * CompoundButton adapters. The edit and delete buttons are only located here and handed to the
 * base.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds a ShippingAddressEntity: the name line, the detail lines and the default checkbox.
 */
public class ItemListAddressBindingImpl extends ItemListAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the buttons are found by id, into slots 4 and 5. Slots 0 to 3 hold the root, the
        // two texts and the checkbox, placed by their binding tags.
        sViewsWithIds.put(R.id.bt_edit, 4);
        sViewsWithIds.put(R.id.bt_delete, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemListAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indices 0 to 5. Raising a mapped index past 5 needs a larger size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemListAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base order is delete, edit, checkbox, so slots 5, 4 and 3 are passed in that order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // The checkbox is tag-mapped like the two texts, so its binding tag is cleared too. The
        // id-mapped buttons have no binding tag to clear.
        this.cbDefault.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any pending 0x1 is replaced by the full-rebind bit, which the 0x3 mask in
                // executeBindings also accepts.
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
        // Other ids return false. A value that is not a ShippingAddressEntity throws
        // ClassCastException at the cast.
        if (BR.address == variableId) {
            setAddress((com.garrivan.domain.entity.ShippingAddressEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable com.garrivan.domain.entity.ShippingAddressEntity address) {
        this.mAddress = address;
        synchronized(this) {
            // ORing keeps a pending full rebind. If an address is set right after construction,
            // the flags become 0x3 and one pass applies both bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.address);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The entity is read after the lock is released. A setAddress arriving now sets 0x1 again,
        // so a later pass picks it up.
        com.garrivan.domain.entity.ShippingAddressEntity address = mAddress;

        // Example: after construction the flags are 0x2. A pass with no address set then writes
        // null into both texts and unchecks the box.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String addressName = null;
            java.lang.String addressDetail = null;
            boolean addressDefault = false;
            // A null address keeps the defaults: null for both texts and false for the checkbox.
            if (address != null) {
                // read address.shippingNameAddress
                addressName = address.getShippingNameAddress();
                // read address.shippingDetailAddress
                addressDetail = address.getShippingDetailAddress();
                // read address.isDefaultAddress
                addressDefault = address.isDefaultAddress;
            }
            // Both texts are written whenever either bit is set, even if only one of them changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, addressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, addressDetail);
            // The adapter changes the checkbox only when its state differs. A checked-change
            // listener on cbDefault, if one is set, fires on such a change.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbDefault, addressDefault);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): address
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
