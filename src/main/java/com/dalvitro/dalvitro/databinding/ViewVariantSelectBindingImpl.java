/*
 * Binds one ProductViewModule to the variant-select layout and shows or hides its colour and size
 * rows. setProduct, or a whole-object change of the product, sets flag 0x1 and asks for a rebind.
 * executeBindings later takes and clears the flags under the object's lock, then applies the
 * visibility rules when either bit is set. The flags are the only state the setter thread and the
 * binding pass share.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_variant_select and binds product to them. Flag 0x2 marks a full
 * rebind.
 */
public class ViewVariantSelectBindingImpl extends ViewVariantSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists the views that carry no binding expression, each with its slot in the bindings
        // array. Slots 1 and 2 are absent because mapBindings finds those two rows through their
        // layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_color_dec, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.flex_color, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_size, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_size_select, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.flex_size, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_size_dec, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_des, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.et_product_qty, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_add, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_num_left, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewVariantSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array, slots 0 to 12, which matches the highest index
        // read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewVariantSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields: only the product, which is registered under local
        // id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[10]
            , (com.google.android.flexbox.FlexboxLayout) bindings[4]
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tags on the root and the two tagged rows once mapping is done.
        this.mboundView0.setTag(null);
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass binds every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 is the same id setProduct reports. Any other id is refused and leaves the binding
        // untouched.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule product) {
        // Registering under local id 0 makes later changes of this product arrive in
        // onFieldChange.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a change reported for BR._all marks the product dirty. A change of any
                // single property returns false and triggers no rebind.
                if (fieldId == com.dalvitro.dalvitro.BR._all) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock means a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule product = mProduct;
        com.garrivan.domain.entity.ProductEntity productEntity = null;

        // 0x3 covers both 0x1 (new or changed product) and 0x2 (full rebind).
        if ((dirtyFlags & 0x3L) != 0) {
            if (product != null) {
                productEntity = product.productEntity;
            }
            // A null product or entity hides both rows. For example, an entity with colour images
            // but a null size list shows the colour row and hides the size row.
            this.rlColor.setVisibility(productEntity != null && productEntity.allVariantColorImage() != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rlSizeSelector.setVisibility(productEntity != null && productEntity.allVariantSize() != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
