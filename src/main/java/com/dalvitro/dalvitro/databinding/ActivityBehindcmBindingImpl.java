/*
 * Finds the views of activity_behindcm, hands them to the parent constructor, and tracks pending
 * rebinds in a bit mask. Bit 0x1 is set when the included toolbar binding reports a change, and
 * bit 0x2 is the full-invalidation bit set by invalidateAll. With no variables of its own,
 * executing bindings only clears the mask and passes the work down to the toolbar binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityBehindcmBindingImpl extends ActivityBehindcmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: index 0 is the root RelativeLayout, 1 the included toolbar, and 2 to 6 the
        // views listed in sViewsWithIds; the include entry says the view in slot 0 contains
        // view_normal_toolbar, whose binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.view_normal_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.view_01, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recycler_tags, 3);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.srl, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_product_list, 5);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_more, 6);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBehindcmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 7-entry array that the private
        // constructor casts by position, so slot 5 becomes rcvProductList and slot 1
        // includeToolbar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBehindcmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1]
            , (com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag only served to locate it while mapping, so it is cleared before
        // setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        // The toolbar is invalidated before the rebind request, so the scheduled pass finds the
        // child dirty as well.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and leaves the mask
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the mask under one lock means a change reported while bindings
            // execute sets a fresh bit for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
