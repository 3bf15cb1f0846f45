/*
 * Backs the word variable of item_search_word with a bitmask of dirty flags: setWord sets bit 0x1,
 * invalidateAll replaces the mask with 0x2, and executeBindings takes and clears the mask. No view
 * is written from the variable, so a scheduled rebind only resets the flags and tvTitle keeps
 * whatever text the caller set. hasPendingBindings reads the same mask under the same lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Holds the word variable of item_search_word. Nothing is bound from it: SearchActivity writes
 * tvTitle as styled HTML, which a plain text binding would overwrite.
 */
public class ItemSearchWordBindingImpl extends ItemSearchWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the mapped array is tv_title; slot 0 is the root layout, found without an id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemSearchWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the array size: the root at index 0 and tv_title at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemSearchWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind on the same view can return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits above the one variable bit, so it stands for a full refresh; until
                // executeBindings clears it, hasPendingBindings returns true.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other variable id is left alone and reported as not set.
        if (com.dalvitro.dalvitro.BR.word == variableId) {
            setWord((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setWord(@Nullable java.lang.String Word) {
        this.mWord = Word;
        synchronized(this) {
            // OR keeps an earlier 0x2 from invalidateAll, so a pending full refresh is not
            // downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.word);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the mask in one locked step means a setWord that lands after
            // this point sets a fresh bit and triggers another pass; the copy is not used because
            // nothing is bound.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
