/*
 * Finds the countries layout's views in one pass and keeps a dirty-flag word that decides whether
 * a rebind is pending. The constructor maps the views, tags the root and invalidates everything,
 * which schedules the first executeBindings. A change reported by the toolbar binding comes in
 * through onFieldChange and sets a flag. executeBindings clears the flags and hands the work on to
 * the toolbar binding.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the country picker views; the only bindings to run are the included toolbar's.
 */
public class ActivityCountriesBindingImpl extends ActivityCountriesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots: 0 is the root layout, 1 is the toolbar include, and 2 to 6 are
        // the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include sits inside the view in slot 0, and its binding goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_normal_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ed_search, 2);
        sViewsWithIds.put(R.id.tv_current, 3);
        sViewsWithIds.put(R.id.tv_current_01, 4);
        sViewsWithIds.put(R.id.mRecyclerView, 5);
        sViewsWithIds.put(R.id.side_bar, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityCountriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCountriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observed local field, the toolbar binding, with field id 0. The casts pick
        // slots by number, not in argument order, so edSearch comes from slot 2 and include01 from
        // slot 1.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.dalvitro.dalvitro.view.SideBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on that view finds it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 sets the full-invalidate bit and also clears the 0x1
                // toolbar-change bit in one step.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding is invalidated as well, because this class binds nothing of its own.
        include01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar binding counts as pending here, because this binding's
        // executeBindings is what runs it.
        if (include01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so nothing is stored and true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar binding is given the same owner, so it can observe LiveData with it.
        include01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInclude01((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInclude01(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding Include01, int fieldId) {
        // Only the all-properties id sets flag 0x1. A change to any single toolbar property
        // returns false and leaves the flags as they were.
        if (fieldId == com.dalvitro.dalvitro.BR._all) {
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
        // Reading and clearing the flags under the lock means that a change reported during
        // binding sets a flag again and is picked up by a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings.
        executeBindingsOn(include01);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
