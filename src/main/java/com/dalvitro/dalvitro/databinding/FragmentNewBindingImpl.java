/*
 * Builds the fragment_new binding together with the toolbar_main binding of the included layout,
 * and keeps the two in step. mapBindings fills six slots: the outer LinearLayout at 0, the toolbar
 * binding at 1 and four views with ids at 2 to 5. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding and also pass the same call to
 * includeToolbar, so callers only drive the outer binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of fragment_new. Flag 0x1 marks a full rebind.
 */
public class FragmentNewBindingImpl extends FragmentNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 6 to match the bindings array; the include hangs under the outer view at index 0,
        // takes slot 1 and is inflated from toolbar_main.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_main"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.toolbar_main});
        sViewsWithIds = new android.util.SparseIntArray();
        // After the include at 1, srl takes slot 2 and rcv_product_list slot 5, giving an array
        // size of 6.
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.srl, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_shop, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tab_product, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.rcv_product_list, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count where layouts without an include pass 0; slot 1
        // arrives as a ToolbarMainBinding, and slots 5, 3, 2 and 4 become the list, shop list,
        // refresh layout and tabs.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ToolbarMainBinding) bindings[1]
            , (com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            );
        // Slot 0 is the outer LinearLayout, which has no superclass field and no id entry.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Depends on includeToolbar already being set by the superclass constructor, because
        // invalidateAll calls into it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // The toolbar binding is marked dirty as well; since it is contained, its rebind request
        // comes back to this binding.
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
        // Pending work in the toolbar binding counts as pending here, even when this binding's own
        // flags are zero.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable fields exist here, so nothing is stored and any id returns true.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included toolbar gets the same lifecycle owner as this binding.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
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
        // Runs the toolbar binding's pending work inside this pass, after this binding's own flags
        // are cleared.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
