/*
 * Concrete binding for item_category_title. mapBindings locates the root and seven id-bearing
 * views in one walk of the tree. The private constructor casts each slot to its field type, tags
 * the root and marks a full rebind. The layout has no variables or expressions, so a rebind only
 * cycles mDirtyFlags: invalidateAll sets it, hasPendingBindings tests it, and executeBindings
 * clears it under the object's lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the views. Nothing is bound.
 */
public class ItemCategoryTitleBindingImpl extends ItemCategoryTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 7 follow the order listed here, with slot 0 taken by the root. The
        // constructor's casts must use the same numbers; for example, slot 3 is cast to
        // AutoScrollViewPager.
        sViewsWithIds.put(R.id.view_01, 1);
        sViewsWithIds.put(R.id.view_banner, 2);
        sViewsWithIds.put(R.id.category_viewpager, 3);
        sViewsWithIds.put(R.id.liner_aging, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.rcv_category, 6);
        sViewsWithIds.put(R.id.flow_layout, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCategoryTitleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the seven id-mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ItemCategoryTitleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. The slot order differs from the field
        // order, so categoryViewpager comes from slot 3 and view01 from slot 1.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager) bindings[3]
            , (com.dalvitro.dalvitro.view.FlowLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        // The root LinearLayout stays private. Its tag is cleared once mapBindings has read it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so DataBindingUtil.getBinding(root) returns it.
        setRootTag(root);
        // Marks bit 0, the full-rebind flag, as pending.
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
            // Reports pending work while any bit remains set after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under one lock keeps a concurrent invalidateAll from being
        // lost between the read and the clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): full rebind
    flag mapping end*/
}
