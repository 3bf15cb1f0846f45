/*
 * Implements the order confirmation head binding. The constructor locates sixteen views, stores
 * them and requests a first pass, and executeBindings writes the order number, the payment method
 * name and the password link's visibility. mDirtyFlags, guarded by synchronized(this), is the
 * state shared with the setters: setOrderConfirmEntity sets bit 0x1 and setNewUser sets bit 0x2.
 * Each part of executeBindings runs only when its own bit or the full-rebind bit is set. Views
 * change only when the library runs executeBindings after a requested rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_order_confirm_head and binds orderConfirmEntity, newUser to them. Flag
 * 0x4 marks a full rebind.
 */
public class ViewOrderConfirmHeadBindingImpl extends ViewOrderConfirmHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 4 to 15. Slots 0 to 3 are the root and the order id, pay method and reset
        // password views, which are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_email, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_edit_email, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_address, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_phone, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_phonemexico, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_update_address, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_payment_link, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_payment_link_no_ticket, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_digitable_line, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_copy, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_continue_shop, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_check_orders, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewOrderConfirmHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Sixteen slots: the root, three bound TextViews and twelve views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ViewOrderConfirmHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the slot numbers: tvOrderId is slot 1, tvPayMethod is 2 and
        // tvResetPassword is 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the three bound TextViews after mapping.
        this.tvOrderId.setTag(null);
        this.tvPayMethod.setTag(null);
        this.tvResetPassword.setTag(null);
        setRootTag(root);
        // Requests the first pass. If no variables are set before it runs, it clears the order
        // texts and hides tvResetPassword.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 passes both the 0x5 and the 0x6 test in executeBindings, so every bound view is
            // written.
            mDirtyFlags = 0x4L;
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
        // Id 28 goes to setOrderConfirmEntity and id 35 to setNewUser; any other id returns false.
        if (28 == variableId) {
            setOrderConfirmEntity((com.garrivan.domain.entity.OrderConfirmEntity) variable);
        }
        else if (35 == variableId) {
            // The cast unboxes a Boolean, so a null or non-Boolean value throws.
            setNewUser((boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrderConfirmEntity(@Nullable com.garrivan.domain.entity.OrderConfirmEntity orderConfirmEntity) {
        this.mOrderConfirmEntity = orderConfirmEntity;
        synchronized(this) {
            // Marks only the entity part; for example, flags of 0x0 become 0x1, which passes the
            // 0x5 test but not the 0x6 test.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setNewUser(boolean newUser) {
        this.mNewUser = newUser;
        synchronized(this) {
            // Marks only the newUser part; 0x2 passes the 0x6 test but not the 0x5 test, so the
            // order texts are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so edits to an entity after it is set show only after another
        // setOrderConfirmEntity or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so bits set by a setter during the pass
            // stay pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The locals fix the values used for the whole pass.
        com.garrivan.domain.entity.OrderConfirmEntity orderConfirmEntity = mOrderConfirmEntity;
        boolean newUser = mNewUser;

        // Runs for the entity bit 0x1 or the full bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // With a null entity both texts are set to null, which clears them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, orderConfirmEntity != null ? orderConfirmEntity.id : null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMethod, orderConfirmEntity != null ? orderConfirmEntity.payMethodName : null);
        }

        // Runs for the newUser bit 0x2 or the full bit 0x4. For example, calling only
        // setNewUser(true) gives 0x2, which skips the texts and makes the link visible.
        if ((dirtyFlags & 0x6L) != 0) {
            this.tvResetPassword.setVisibility(newUser ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
