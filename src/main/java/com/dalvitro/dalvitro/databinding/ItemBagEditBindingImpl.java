/*
 * Fills one bag-edit row from a BagEditVariant and its BagVariantEntity: image url, product name,
 * real price and a quantity label. setEditProduct, called directly or through setVariable, stores
 * the object and sets dirty bit 0x1, and invalidateAll sets the full-rebind bit 0x2.
 * executeBindings reads everything in one pass. The quantity label depends only on editProduct,
 * while the image, name and price also need its bagVariantEntity. The checkbox passed to the
 * superclass is never written here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds a BagEditVariant: the variant's image, name and real price, and "X" plus the edit
 * quantity.
 */
public class ItemBagEditBindingImpl extends ItemBagEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only cb_edit_product has an id entry, in slot 5; mapBindings locates slots 0 to 4
        // without one.
        sViewsWithIds.put(R.id.cb_edit_product, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemBagEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemBagEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // The first pass runs with no editProduct, so the row starts with an empty price and "X0".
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A value under BR.editProduct that is not a BagEditVariant fails the cast. null is
        // accepted and clears the row on the next pass.
        if (BR.editProduct == variableId) {
            setEditProduct((com.dalvitro.dalvitro.modules.BagEditVariant) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEditProduct(@Nullable com.dalvitro.dalvitro.modules.BagEditVariant editProduct) {
        this.mEditProduct = editProduct;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editProduct);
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
            // Bits are copied and cleared together under the lock, so a setEditProduct that runs
            // after this point is bound in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.modules.BagEditVariant editProduct = mEditProduct;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String variantImageUrl = null;
            java.lang.String variantName = null;
            // These defaults are not null: when editProduct is null, the row shows an empty price
            // text and a quantity of "X0".
            java.lang.String variantPrice = "";
            java.lang.String quantityText = "X0";
            if (editProduct != null) {
                // read editProduct.bagVariantEntity
                com.garrivan.domain.entity.BagVariantEntity variant = editProduct.bagVariantEntity;
                // read ("X") + (editProduct.editQuantity)
                quantityText = "X" + editProduct.editQuantity;
                // When bagVariantEntity is null the quantity still shows, for example "X3" for an
                // editQuantity of 3, while the image and name get null and the price stays empty.
                if (variant != null) {
                    variantImageUrl = variant.imageUrl;
                    variantName = variant.productName;
                    // A realPrice of 19.99 shows "19.99"; a null realPrice shows an empty text
                    // instead of "null".
                    variantPrice = variant.realPrice != null ? variant.realPrice.toString() : "";
                }
            }
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, variantImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, variantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, variantPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, quantityText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): editProduct
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
