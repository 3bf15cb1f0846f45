/*
 * Turns an inflated shop_item_edit_picks tree into its binding using a nine-slot array from
 * mapBindings. Slot 0 holds the root LinearLayout, and slots 1 to 8 hold the ids in sViewsWithIds
 * order. The private constructor reorders those slots into the parent's parameter order. The
 * pending state lives in mDirtyFlags, which invalidateAll and executeBindings write and
 * hasPendingBindings reads, all inside the object's lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the views of shop_item_edit_picks by id; nothing is bound, ShopFragmentAdapter fills them.
 */
public class ShopItemEditPicksBindingImpl extends ShopItemEditPicksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Example: tv_03 maps to slot 6, which the constructor passes as the parent's fourth view,
        // tv03.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_editor, 1);
        sViewsWithIds.put(R.id.tv_editor02, 2);
        sViewsWithIds.put(R.id.picks_banner, 3);
        sViewsWithIds.put(R.id.tv_01, 4);
        sViewsWithIds.put(R.id.tv_02, 5);
        sViewsWithIds.put(R.id.tv_03, 6);
        sViewsWithIds.put(R.id.tv_04, 7);
        sViewsWithIds.put(R.id.tv_05, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ShopItemEditPicksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots are the root plus the eight ids above, so adding an id there must also raise
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ShopItemEditPicksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is pager, tv01 to tv05, then the two editor texts, so slots 3 through
        // 8 are passed before slots 1 and 2.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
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
        // Accepts any id without storing it, because the layout declares no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
