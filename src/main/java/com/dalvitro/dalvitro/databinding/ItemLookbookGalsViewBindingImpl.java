/*
 * Maps the lookbook card and loads the module's medium image whenever the module changes or a full
 * rebind is asked for. Dirty bit 0x1 belongs to Product and 0x2 to a full rebind. setProduct or
 * invalidateAll sets a bit and calls requestRebind. executeBindings later takes and clears the
 * bits under the lock, then makes at most one loadImageFromUrl call on ivProduct. The like views
 * are mapped but never written here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds a ProductListViewModule's medium image into ivProduct. Without a module the image is left
 * alone, since some adapters load it themselves and never set the variable.
 */
public class ItemLookbookGalsViewBindingImpl extends ItemLookbookGalsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_like, 2);
        sViewsWithIds.put(R.id.iv_like, 3);
        // Only these three get slots by id. Slot 1, ivProduct, is missing from the table;
        // mapBindings finds it through the binding tag the layout puts on views with expressions.
        sViewsWithIds.put(R.id.tv_like_number, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemLookbookGalsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 5 is the root, ivProduct and the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ItemLookbookGalsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order ivLike, ivProduct, linearLike, tvLikeNumber maps to slots 3, 1, 2, 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // ivProduct's binding tag is cleared as well, since it is the one view bound from the
        // module.
        this.ivProduct.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; bit 0x1 is left to setProduct.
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
        // Any other id returns false and leaves mProduct unchanged.
        if (BR.Product == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // The field is written before the flag is set, so a pass that sees the flag reads this
        // module.
        this.mProduct = Product;
        synchronized(this) {
            // The OR keeps a pending full-rebind bit: after the constructor the flags are 0x2, and
            // setProduct makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.Product);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product = mProduct;

        // The mask 0x3 covers both bits, so a flag value of 0x1, 0x2 or 0x3 each reloads the
        // image.
        if ((dirtyFlags & 0x3L) != 0) {
            if (Product != null) {
                // read Product.mediumImageUrl
                com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, Product.getMediumImageUrl(), 0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Product
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
