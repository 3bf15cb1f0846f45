/*
 * Concrete binding for item_search_product that copies imageUrl into the product image and name
 * into a TextView. Each setter stores its value, ORs its own dirty bit (0x1 for imageUrl, 0x2 for
 * name), notifies listeners and asks for a rebind; invalidateAll sets 0x4 instead. executeBindings
 * later takes and clears the bits under the lock. It then updates only the views whose own bit, or
 * the 0x4 bit, is set.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the imageUrl and name variables of item_search_product.
 */
public class ItemSearchProductBindingImpl extends ItemSearchProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemSearchProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses three slots: 0 for the root LinearLayout, 1 for the ImageView and 2 for the name
        // TextView; no view is looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs, but 0x4 alone already selects both bindings in
                // executeBindings.
                mDirtyFlags = 0x4L;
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
        // Matches the id against BR constants. The cast to String throws ClassCastException if a
        // value of another type is passed for either id.
        if (com.dalvitro.dalvitro.BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else if (com.dalvitro.dalvitro.BR.name == variableId) {
            setName((java.lang.String) variable);
        }
        else {
            // An unknown id is reported with false and leaves the binding unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.imageUrl);
        super.requestRebind();
    }

    @Override
    public void setName(@Nullable java.lang.String Name) {
        this.mName = Name;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.name);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the same lock as the setters means a bit set while the views
        // update is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String imageUrl = mImageUrl;
        java.lang.String name = mName;

        // 0x5 is the imageUrl bit 0x1 plus 0x4. After setName alone the flags are 0x2, 0x2 & 0x5
        // is 0, and the image is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, imageUrl, 0);
        }
        // 0x6 is the name bit 0x2 plus 0x4. After setImageUrl alone, 0x1 & 0x6 is 0, so the text
        // stays; after invalidateAll both tests pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, name);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
