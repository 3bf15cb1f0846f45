/*
 * Keeps one BagCoupon in step with the coupon row. The constructor maps the inflated tree into
 * four slots, keeps the root and the message TextView itself, hands ll_coupon and tv_coupon to the
 * superclass, and requests a full rebind. setCoupon, called directly or through setVariable,
 * stores the coupon, sets a dirty bit and asks for a rebind. executeBindings then takes and clears
 * the bits under the object lock and rewrites the message from whichever coupon is current. No
 * field observers are registered, so a change to couponMsg on a coupon that is already bound shows
 * only after another setCoupon or invalidateAll.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds BagCoupon.couponMsg as HTML under the coupon line; the message is hidden when empty.
 */
public class ItemBagCouponBindingImpl extends ItemBagCouponBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. Slots 0 and 1 (the root and the message
        // view) have no entry here, and mapBindings locates them without one.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_coupon, 2);
        sViewsWithIds.put(R.id.tv_coupon, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemBagCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 4 must exceed every index used, here 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBagCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The first pass runs with a null coupon, so the message starts hidden.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit alone already passes the
                // 0x3 test in executeBindings.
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
        // Only BR.coupon is accepted; any other id returns false and leaves state untouched.
        if (BR.coupon == variableId) {
            setCoupon((com.dalvitro.dalvitro.modules.BagCoupon) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCoupon(@Nullable com.dalvitro.dalvitro.modules.BagCoupon coupon) {
        this.mCoupon = coupon;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.coupon);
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
            // Copying and clearing under the lock means a setCoupon that lands after this point
            // sets its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.modules.BagCoupon coupon = mCoupon;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String couponMsg = null;
            if (coupon != null) {
                // read coupon.couponMsg
                couponMsg = coupon.couponMsg;
            }
            // For example, a null coupon or an empty message gives GONE; any non-empty message
            // gives VISIBLE.
            int msgVisibility = android.text.TextUtils.isEmpty(couponMsg) ? android.view.View.GONE : android.view.View.VISIBLE;
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView1, couponMsg);
            this.mboundView1.setVisibility(msgVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): coupon
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
