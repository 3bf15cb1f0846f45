/*
 * Finds the seventeen views of fragment_shoppingcart, passes the sixteen id views to
 * FragmentShoppingcartBinding and keeps the LinearLayout root itself. The public constructor maps
 * the tree into a seventeen-slot array, and the private one casts each slot into its constructor
 * position. It then clears the root's mapping tag, tags the root with this binding and calls
 * invalidateAll. The rebind that follows only resets mDirtyFlags, since no data is bound.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of fragment_shoppingcart. Flag 0x1 marks a full rebind.
 */
public class FragmentShoppingcartBindingImpl extends FragmentShoppingcartBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 16 in this put order; slot 0 is the root, found through its layout
        // tag.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_back, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_title, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_edit, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.srl, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_bag, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_empty, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_go_shopping, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_bottom, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_select_all, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_total, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_paypal_quick, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_checkout, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_edit_bottom, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.cb_edit_all, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_move_wishlist, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_delete, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentShoppingcartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus sixteen id views, so the count covers the highest slot, 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShoppingcartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow field-name order: btCheckout takes slot 12, btDelete 16, btGoShopping
        // 7, and so on. Adding an id means updating the map, the slot count and this list
        // together.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[15]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag on the root so app code can use the view's tag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A plain assignment is enough while 0x1 is the only flag.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id while storing nothing; the binding has no variables.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reset under the lock so an invalidateAll on another thread is not lost; the copied
            // value goes unused.
            mDirtyFlags = 0;
        }

    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
