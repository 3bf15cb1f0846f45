/*
 * Expands the useCoupon variable into three text lines of item_select_coupon by reading its nested
 * coupon. setUseCoupon sets dirty bit 0x1 and schedules a rebind, invalidateAll sets 0x2, and
 * executeBindings clears the mask and, when either bit was set, walks useCoupon to coupon to its
 * couponName, name and code, then writes them to the text views in slots 1, 2 and 3. The button in
 * slot 4 is passed to the base class only.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the useCoupon variable of item_select_coupon: the coupon's title, name and code. The
 * select button is styled by the callers.
 */
public class ItemSelectCouponBindingImpl extends ItemSelectCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // bt_select takes slot 4; slots 1 to 3 are the untagged-by-id text views and slot 0 is the
        // root.
        sViewsWithIds.put(R.id.bt_select, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemSelectCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root, three text lines and the select button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSelectCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full refresh and is inside the 0x3 test, so the first pass writes
                // all three lines.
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
        if (com.dalvitro.dalvitro.BR.useCoupon == variableId) {
            setUseCoupon((com.garrivan.domain.entity.UseCouponEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setUseCoupon(@Nullable com.garrivan.domain.entity.UseCouponEntity UseCoupon) {
        this.mUseCoupon = UseCoupon;
        synchronized(this) {
            // OR keeps a pending full refresh set by invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.useCoupon);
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
            // Copy and clear happen under one lock, so a setUseCoupon after this point sets a new
            // bit and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Read once so all three lines come from the same object in this pass.
        com.garrivan.domain.entity.UseCouponEntity useCoupon = mUseCoupon;
        com.garrivan.domain.entity.CouponEntity useCouponCoupon = null;
        java.lang.String useCouponCouponCouponName = null;
        java.lang.String useCouponCouponName = null;
        java.lang.String useCouponCouponCode = null;

        // Two null guards, one per level: if useCoupon is null, useCouponCoupon stays null and the
        // second guard is skipped; if useCoupon is set but its coupon is null, the same happens.
        // Either way all three strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (useCoupon != null) {
                    // read useCoupon.coupon
                    useCouponCoupon = useCoupon.coupon;
                }
                if (useCouponCoupon != null) {
                    // read useCoupon.coupon.couponName
                    useCouponCouponCouponName = useCouponCoupon.couponName;
                    // read useCoupon.coupon.name
                    useCouponCouponName = useCouponCoupon.name;
                    // read useCoupon.coupon.code
                    useCouponCouponCode = useCouponCoupon.code;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null strings clear their line, so a reused row never keeps another coupon's title,
            // name or code. Slot 1 shows couponName, slot 2 name and slot 3 code.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, useCouponCouponCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, useCouponCouponName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, useCouponCouponCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
