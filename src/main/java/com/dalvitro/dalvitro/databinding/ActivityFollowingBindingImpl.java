/*
 * Fills this layout's fields from the view tree and rebinds the included toolbar along with
 * itself. A 5-entry slot array puts the root at 0, the toolbar binding at 1, and the refresh
 * layout, list and text view at 2 to 4. The toolbar counts as one local field, so a change it
 * reports with field id 0 sets dirty bit 0x1. invalidateAll sets bit 0x2 instead and also
 * invalidates the toolbar. executeBindings clears every flag and rebinds the toolbar.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFollowingBindingImpl extends ActivityFollowingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 0 for the root, slot 1 for the included toolbar, and slots 2
        // to 4 for the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.view_normal_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.srl, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_product_list, 3);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_more, 4);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFollowingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityFollowingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local-field count of 1 reserves field 0 for the toolbar binding, which onFieldChange
        // routes to onChangeIncludeToolbar.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1]
            , (com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-rebind flag. It is assigned, so a pending 0x1 from a toolbar
                // change is replaced by 0x2.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested toolbar also counts, even when this binding's own flags are
        // clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * For field id 0 it ORs in 0x1, so flags of 0x0 become 0x1, and it returns true to signal that
     * a rebind is needed. Any other field id is ignored and returns false.
     */
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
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
            mDirtyFlags = 0;
        }
        // Both bits were cleared above, so a toolbar change during this call sets 0x1 again.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
