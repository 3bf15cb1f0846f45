/*
 * Fills the credits row from one BagCredits: a summary text built from expectedPoints and
 * expectedPointDiscount, and the switch's checked state. setCredit, reached directly or through
 * setVariable with BR.credit, stores the object and sets dirty bit 0x1, and invalidateAll sets the
 * full-rebind bit 0x2. executeBindings runs when either bit is set, reads the three fields once
 * and writes both views. The text and the switch therefore always come from the same credit
 * object.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds BagCredits: the expected points with their discount, and the switch state from
 * openPointUse.
 */
public class ItemBagCreditBindingImpl extends ItemBagCreditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_cretis needs an id entry; mapBindings locates slots 0 to 2 without one.
        sViewsWithIds.put(R.id.iv_cretis, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBagCreditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBagCreditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order: ivCretis from slot 3, sbUsePoint
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.SwitchCompat) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        // sbUsePoint is bound, so its tag is cleared here along with the other bound views.
        this.sbUsePoint.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A value under BR.credit that is not a BagCredits fails the cast with ClassCastException;
        // null is accepted.
        if (BR.credit == variableId) {
            setCredit((com.dalvitro.dalvitro.modules.BagCredits) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCredit(@Nullable com.dalvitro.dalvitro.modules.BagCredits credit) {
        this.mCredit = credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.credit);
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
        com.dalvitro.dalvitro.modules.BagCredits credit = mCredit;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String creditText = null;
            boolean creditOpen = false;
            // With a null credit the text is null and the switch is left unchecked. With
            // expectedPoints 50 and a null discount, the text is "50 credits" with no bracket.
            if (credit != null) {
                // read credit.expectedPointDiscount
                java.lang.Object discount = credit.expectedPointDiscount;
                // for example "120 credits (-$1.20)"
                creditText = credit.expectedPoints + " credits" + (discount != null ? " (-" + discount + ")" : "");
                // read credit.openPointUse
                creditOpen = credit.openPointUse;
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, creditText);
            // Each rebind sets the switch to openPointUse, so a toggle that was not copied into
            // the credit object is reverted on the next rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.sbUsePoint, creditOpen);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credit
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
