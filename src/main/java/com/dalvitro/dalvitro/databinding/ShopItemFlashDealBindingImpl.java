/*
 * Builds the shop_item_flash_deal binding from a ten-slot array filled by mapBindings, with the
 * root LinearLayout in slot 0 and the nine ids in slots 1 to 9 in sViewsWithIds order. The private
 * constructor passes those slots to the parent in its alphabetical parameter order and keeps the
 * root for itself. mDirtyFlags, read and written inside the object's lock, is the only state the
 * methods share.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the views of shop_item_flash_deal by id; nothing is bound, ShopFragmentAdapter fills them.
 */
public class ShopItemFlashDealBindingImpl extends ShopItemFlashDealBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers are fixed here. Example: clock gets slot 3 and is passed first to the
        // parent, while rl_flash_deal at slot 1 is passed fifth.
        sViewsWithIds.put(R.id.rl_flash_deal, 1);
        sViewsWithIds.put(R.id.tv_flash_deal, 2);
        sViewsWithIds.put(R.id.clock, 3);
        sViewsWithIds.put(R.id.iv_flash, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.grid_view, 6);
        sViewsWithIds.put(R.id.rl_grid_title, 7);
        sViewsWithIds.put(R.id.tv_arrival, 8);
        sViewsWithIds.put(R.id.rcv_flash, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShopItemFlashDealBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten is the root plus nine ids, so a new id needs this count raised with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShopItemFlashDealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.customview.ClockView) bindings[3]
            , (android.widget.GridView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit and asks for a rebind, and executeBindings later
                // clears it.
                mDirtyFlags = 0x1L;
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
        // Reports success for any id while storing nothing, because the layout declares no
        // variables.
        return true;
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
            // Zeroing the flags inside the lock makes hasPendingBindings return false once this
            // runs; there is nothing to push to the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
