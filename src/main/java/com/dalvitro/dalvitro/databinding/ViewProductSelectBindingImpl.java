/*
 * Binds the live picker. setProduct and setHandler each store their value, set a dirty bit and
 * schedule a rebind; later, executeBindings turns the product into the visibility of the color and
 * size rows. Bit 0x1 stands for product and 0x2 for handler. The product is also observed, so a
 * whole-object change notification marks it dirty through onFieldChange. Every read and write of
 * the flags takes the instance lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Maps the views of view_product_select and binds product to them; handler is only stored. Flag
 * 0x4 marks a full rebind.
 */
public class ViewProductSelectBindingImpl extends ViewProductSelectBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewProductSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0 and the two rows at 1 and 2. With no id table, they are found
        // through binding tags in the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewProductSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0, the product registration made in setProduct.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags that mapBindings used to find the two rows.
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits. 0x4 passes the 0x5 test in executeBindings, so the first
            // pass computes both visibilities.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 22 and 2 are the ids setProduct and setHandler report through notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable. A value of
        // the wrong type throws ClassCastException at the cast.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else if (2 == variableId) {
            setHandler((com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product) {
        // Moves the observer from the old product to the new one as local field 0, or drops it
        // when product is null, so later notifications from the product reach onFieldChange.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        // Several setter calls before the next frame share one scheduled pass.
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter handler) {
        // handler is not observed. Setting only the handler leaves the flags at 0x2, and 0x2 & 0x5
        // is 0, so no view changes.
        this.mHandler = handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only a whole-object notification (BR._all) marks the product dirty. A change to
                // a single property returns false and triggers nothing here.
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
            // Takes a snapshot and clears it under the lock. A setter that runs during this pass
            // then sets bits for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter handler = mHandler;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;

        // 0x5 combines product (0x1) and full rebind (0x4). For example, after setProduct the
        // flags are 0x1, and 0x1 & 0x5 is 1, so both rows are recomputed. A null product leaves
        // the entity null and hides both rows.
        if ((dirtyFlags & 0x5L) != 0) {
            if (product != null) {
                productDetailEntity = product.getProductDetailEntity();
            }
            // A row is VISIBLE only when the entity, its product and the variant result are all
            // non-null; a null anywhere in that chain gives GONE.
            this.rlColor.setVisibility(productDetailEntity != null && productDetailEntity.product != null && productDetailEntity.product.allVariantColorImage() != null ? android.view.View.VISIBLE : android.view.View.GONE);
            this.rlSizeSelector.setVisibility(productDetailEntity != null && productDetailEntity.product != null && productDetailEntity.product.allVariantSize() != null ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
