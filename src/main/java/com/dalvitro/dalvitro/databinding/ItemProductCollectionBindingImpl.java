/*
 * Binds a ProductListViewModule to the collection item: four image views get medium image URLs,
 * and three views are shown or hidden from the product's boolean flags. setProduct registers the
 * product for change notifications in slot 0, sets the product bit in mDirtyFlags and requests a
 * rebind. A later change to field id 0 sets the same bit through onFieldChange. executeBindings
 * takes and clears the mask under the lock, reads all seven values when bit 0x1 or 0x2 is set, and
 * then pushes them to the views. A null product leaves each URL null and each flag false, so the
 * three views become GONE.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductCollectionBindingImpl extends ItemProductCollectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container has an id, mapped to slot 8. mapBindings fills slots 0 through 7 from
        // the binding tags on views that carry expressions, and the constructor clears those tags
        // once the views are captured.
        sViewsWithIds.put(R.id.liner_collecion, 8);
    }
    /**
     * All bits are set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;

    public ItemProductCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 through 8; index 8 is the only view reached through the id table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 is the title text view, and slots 5 and 6 are the containers kept in private
        // fields below. One observed-field slot is reserved for the product.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the layout's binding tags after each view has been captured in a field.
        this.iv01.setTag(null);
        this.iv02.setTag(null);
        this.iv03.setTag(null);
        this.iv04.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit. executeBindings treats it the same as a product change,
                // because it tests both bits with the 0x3 mask.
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
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Registers the new product in slot 0 so its property changes reach onFieldChange. This
        // also stops observing whatever was registered in that slot before.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 8 changed, then schedules executeBindings
        // instead of binding at once.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        switch (fieldId) {
            // Field id 0 counts as a change to the whole product and sets bit 0x1. Other field ids
            // are ignored.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the mask under the lock, so a product change arriving during
            // binding sets a fresh bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productMediumImageUrlCollectionsV2 = null;
        java.lang.String productMediumImageUrlCollectionsV4 = null;
        boolean productIscombinatorialPromotion = false;
        boolean productIsColorVisibility = false;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        boolean productIsReviewsVisibility = false;
        java.lang.String productMediumImageUrlCollectionsV1 = null;
        java.lang.String productMediumImageUrlCollectionsV3 = null;
        int productIscombinatorialPromotionViewVISIBLEViewGONE = 0;
        int productIsReviewsVisibilityViewVISIBLEViewGONE = 0;
        int productIsColorVisibilityViewVISIBLEViewGONE = 0;

        // 0x3 covers both the product bit and the full-refresh bit, so either one rereads every
        // value. With neither set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product, every URL stays null and every flag stays false.
                if (product != null) {
                    // read product.getMediumImageUrlCollectionsV2()
                    productMediumImageUrlCollectionsV2 = product.getMediumImageUrlCollectionsV2();
                    // read product.getMediumImageUrlCollectionsV4()
                    productMediumImageUrlCollectionsV4 = product.getMediumImageUrlCollectionsV4();
                    // read product.iscombinatorialPromotion()
                    productIscombinatorialPromotion = product.iscombinatorialPromotion();
                    // read product.isColorVisibility()
                    productIsColorVisibility = product.isColorVisibility();
                    // read product.isReviewsVisibility()
                    productIsReviewsVisibility = product.isReviewsVisibility();
                    // read product.getMediumImageUrlCollectionsV1()
                    productMediumImageUrlCollectionsV1 = product.getMediumImageUrlCollectionsV1();
                    // read product.getMediumImageUrlCollectionsV3()
                    productMediumImageUrlCollectionsV3 = product.getMediumImageUrlCollectionsV3();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(productIscombinatorialPromotion) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsColorVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(productIsReviewsVisibility) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: if isColorVisibility is true and isReviewsVisibility is false, the
                // color container gets VISIBLE and the reviews container gets GONE, which also
                // removes it from layout.
                productIscombinatorialPromotionViewVISIBLEViewGONE = productIscombinatorialPromotion ? android.view.View.VISIBLE : android.view.View.GONE;
                productIsReviewsVisibilityViewVISIBLEViewGONE = productIsReviewsVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
                productIsColorVisibilityViewVISIBLEViewGONE = productIsColorVisibility ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each call passes a URL that is null when the product is null, plus 0 as the third
            // argument. How a null URL is shown is left to ImageViewBindingAdapter.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv01, productMediumImageUrlCollectionsV1, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv02, productMediumImageUrlCollectionsV2, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv03, productMediumImageUrlCollectionsV3, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv04, productMediumImageUrlCollectionsV4, 0);
            // mboundView5 follows the color flag and mboundView6 the reviews flag, while the title
            // follows the combinatorial promotion flag.
            this.mboundView5.setVisibility(productIsColorVisibilityViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(productIsReviewsVisibilityViewVISIBLEViewGONE);
            this.tvCombinatorialTitle.setVisibility(productIscombinatorialPromotionViewVISIBLEViewGONE);
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
