/*
 * Builds the category screen's binding: mapBindings fills a five-slot array, with the root at 0,
 * the toolbar include at 1 and the id views at 2 to 4. The typed views go to the superclass in its
 * parameter order. Every lifecycle call, whether invalidation, the pending check, the lifecycle
 * owner or execution, is applied here and then passed on to includeToolbar. The only own state is
 * a synchronized dirty-flag long.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of fragment_category. Flag 0x1 marks a full rebind.
 */
public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 5 to match the binding array. setIncludes says the toolbar_category include sits
        // under the root, slot 0, and its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_category"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.toolbar_category});
        // Id views take the slots after the include: tab_home 2, list_category 3 and
        // list_category2 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tab_home, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.list_category, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.list_category2, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 5 covers slots 0 to 4. Adding an id view would need both a new map entry and
        // a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts in superclass order: toolbar from slot 1, lists from slots 3 and 4, then the tabs
        // from slot 2.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ToolbarCategoryBinding) bindings[1]
            , (android.widget.ListView) bindings[3]
            , (android.widget.ListView) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks this binding and the toolbar dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the included toolbar as well, so a full rebind reaches it.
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
        // A pending toolbar rebind makes this binding report pending too.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id is accepted and ignored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner as this binding.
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
        // Executes the toolbar's bindings as part of this binding's execution. This binding
        // changes no view of its own.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
