/*
 * Binds an order header row, in which an OrderConfirmNo supplies the order number and the
 * ship-from text for two TextViews. setOrderNo and invalidateAll set bits in mDirtyFlags and
 * request a rebind. Later, executeBindings takes and clears those bits under the lock. When either
 * bit is set, it copies both fields into the views, and a null order passes null for both texts.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.OrderConfirmNo;

public class ViewOrderItemHeadBindingImpl extends ViewOrderItemHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have ids but no binding expression get fixed slots 3 and 4 in the bindings
        // array. Slots 1 and 2 are the bound TextViews, and slot 0 is the root.
        sViewsWithIds.put(R.id.ll1, 3);
        sViewsWithIds.put(R.id.tv_1, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewOrderItemHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills a 5-slot array, matching indices 0 to 4 read
        // in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewOrderItemHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views. setRootTag then ties the
        // root view to this binding.
        this.mboundView0.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderShip.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills the views even if setOrderNo
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Bit 1 alone already refreshes every view,
                // because executeBindings tests the combined mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 24 is accepted. Any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (24 == variableId) {
            setOrderNo((OrderConfirmNo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderNo(@Nullable OrderConfirmNo OrderNo) {
        this.mOrderNo = OrderNo;
        synchronized(this) {
            // Bit 0 records the new order. The lock keeps this OR from racing with
            // executeBindings, which reads and zeroes the flags under the same monitor.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // setOrderNo never calls updateRegistration, so no field change arrives here. Only calling
        // setOrderNo again refreshes the views.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together, so bits set by another thread after this point
            // start a new pending cycle instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderShip = null;
        OrderConfirmNo OrderNo = mOrderNo;
        java.lang.String no = null;

        // Either bit 0 (new order) or bit 1 (full rebind) triggers the read. With a null order,
        // both strings stay null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (OrderNo != null) {
                    // read OrderNo.shipsFrom
                    orderShip = OrderNo.shipsFrom;
                    // read OrderNo.orderNo
                    no = OrderNo.orderNo;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvOrderNo, no);
            TextViewBindingAdapter.setText(this.tvOrderShip, orderShip);
        }
    }
    // bit 0: orderNo changed, bit 1: full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
