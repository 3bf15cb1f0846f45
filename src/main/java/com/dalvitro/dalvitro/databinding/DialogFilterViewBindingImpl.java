/*
 * Builds the dialog binding from the inflated tree, where the root is slot 0 and the included
 * toolbar's binding is slot 1, and keeps that child binding in step with this one. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each handle this binding and then pass
 * the same call or check to includeToolbar. The toolbar is therefore invalidated, tracked, given a
 * lifecycle and executed together with its parent. The only own state is one dirty-flag long
 * guarded by synchronizing on this.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of dialog_filter_view. Flag 0x1 marks a full rebind.
 */
public class DialogFilterViewBindingImpl extends DialogFilterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized 2 to match the binding array. setIncludes records that the layout included under
        // slot 0, the root, is toolbar_filter_dialog, and that its binding goes into slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0,
            new String[] {"toolbar_filter_dialog"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.toolbar_filter_dialog});
        // No view has an id that needs its own slot, so only the root and the include are mapped.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogFilterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the toolbar binding at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DialogFilterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] holds the binding object created for the include, not a View, so it is cast
        // to ToolbarFilterDialogBinding.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ToolbarFilterDialogBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used to recognise the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Invalidates the toolbar too, so a full rebind here also rebinds the included layout.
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
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id and stores nothing.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes the same lifecycle.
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
        // Runs the toolbar's pending bindings each time this binding executes. Without this call
        // the toolbar would only rebind through its own schedule.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
