/*
 * Binds a product list item view model to a product-card layout. It copies the view model's image
 * URL, discount and promotion texts, min and max prices and six boolean flags into views and their
 * visibilities. The constructor maps the inflated views and ends with invalidateAll, so the first
 * executeBindings pass fills every view. setProduct, or setVariable with id 8, stores the view
 * model and observes it as local field 0. A whole-object change notification then comes back
 * through onFieldChange and marks bit 0x1. executeBindings reads and clears the dirty bits under
 * the object lock, then writes every product-derived view in one block.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.PriceEntity;

public class ItemProductMatchViewBindingImpl extends ItemProductMatchViewBinding  {

    /**
     * There are no included sub-layouts, so mapBindings gets null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots after the bound ones: of
        // the 14 slots, 12 holds linear_discount and 13 holds recycler_color.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.linear_discount, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recycler_color, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;

    public ItemProductMatchViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns a 14-slot array, indexed by
        // the layout's binding tags and by sViewsWithIds; the private constructor casts each slot
        // into a field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProductMatchViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding uses; the product is the only one,
        // at local field id 0. The slot indices passed here must line up with the base class
        // constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The binding tags that mapBindings used to locate the views are cleared once each view is
        // held in a field.
        this.ivBuy.setTag(null);
        this.ivProduct.setTag(null);
        this.ivViewmore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // setRootTag links this binding to the root view; invalidateAll then schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced with 0x2 rather than OR-ed, marking a full refresh; 0x2 is the
        // only bit that also reapplies the strike-through on the max price.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 8 is the binding id of the product variable; any other id is left unhandled and reported
        // with false.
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
        // Registering at local field 0 moves the observer from the previous product to this one,
        // so the new object's change callbacks reach onFieldChange with localFieldId 0. A null
        // product binds every view to its empty default.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        // Bit 0x1, set above, makes the scheduled pass rebuild every product-derived view, because
        // every read in executeBindings is gated on mask 0x3.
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
    /**
     * Only fieldId 0, the whole-object change, marks the item dirty; changes to single properties
     * return false and leave the views as they are.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives mid-bind sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductListViewModule product = mProduct;
        boolean productIscombinatorialPromotion = false;
        boolean productIsViewMore = false;
        boolean productIsColorVisibility = false;
        boolean productIsReviewsVisibility = false;
        boolean productIsCollectionFlag = false;
        boolean productIconV1 = false;
        java.lang.String productDiscount = null;
        java.lang.String productDiscountV1 = null;
        java.lang.String productPromotion = null;
        java.lang.String productMediumImageUrl = null;
        PriceEntity productMaxPrice = null;
        PriceEntity productMinPrice = null;
        java.lang.String productMaxPriceToString = null;
        java.lang.String productMinPriceToString = null;
        int tvCombinatorialTitleVisibility = 0;
        int ivViewmoreVisibility = 0;
        int mboundView8Visibility = 0;
        int mboundView10Visibility = 0;
        int mboundView3Visibility = 0;
        int collectionFlagVisibility = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null product every boolean stays false and every string null. The promotion
            // title, view-more icon, colour row, reviews row and icon row are then GONE, while the
            // buy icon and min price stay VISIBLE.
            if (product != null) {
                productIscombinatorialPromotion = product.iscombinatorialPromotion();
                productIsViewMore = product.isViewMore();
                productDiscount = product.getDiscount();
                productIsColorVisibility = product.isColorVisibility();
                productDiscountV1 = product.getDiscountV1();
                productMaxPrice = product.getMaxPrice();
                productIsReviewsVisibility = product.isReviewsVisibility();
                productMinPrice = product.getMinPrice();
                productPromotion = product.getPromotion();
                productIsCollectionFlag = product.isCollectionFlag();
                productMediumImageUrl = product.getMediumImageUrl();
                productIconV1 = product.iconV1();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIscombinatorialPromotion) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIsViewMore) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIsColorVisibility) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIsReviewsVisibility) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIsCollectionFlag) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (productIconV1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

            // Each flag maps true to VISIBLE and false to GONE, so a hidden section frees its
            // layout space; the collection flag below is the one exception.
            tvCombinatorialTitleVisibility = productIscombinatorialPromotion ? View.VISIBLE : View.GONE;
            ivViewmoreVisibility = productIsViewMore ? View.VISIBLE : View.GONE;
            mboundView8Visibility = productIsColorVisibility ? View.VISIBLE : View.GONE;
            mboundView10Visibility = productIsReviewsVisibility ? View.VISIBLE : View.GONE;
            // collected items hide the buy icon and min price but keep their space
            collectionFlagVisibility = productIsCollectionFlag ? View.INVISIBLE : View.VISIBLE;
            mboundView3Visibility = productIconV1 ? View.VISIBLE : View.GONE;
            // Prices are shown through PriceEntity.toString; a missing price passes null to
            // setText.
            if (productMaxPrice != null) {
                productMaxPriceToString = productMaxPrice.toString();
            }
            if (productMinPrice != null) {
                productMinPriceToString = productMinPrice.toString();
            }
        }
        // This block runs when the product changed (0x1) or a full refresh was requested (0x2).
        // For example, flags of 0x1 run this block but skip the strike-through below.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivBuy.setVisibility(collectionFlagVisibility);
            ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            this.ivViewmore.setVisibility(ivViewmoreVisibility);
            this.mboundView10.setVisibility(mboundView10Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
            this.mboundView8.setVisibility(mboundView8Visibility);
            TextViewBindingAdapter.setText(this.saleText, productDiscount);
            TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            this.tvCombinatorialTitle.setVisibility(tvCombinatorialTitleVisibility);
            TextViewBindingAdapter.setText(this.tvDiscount, productDiscountV1);
            TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
            this.tvMinPrice.setVisibility(collectionFlagVisibility);
        }
        // The strike-through is set only on a full refresh, such as the first bind, not on every
        // product change. setPaintFlags replaces the max price view's paint flags with this value,
        // and the setting stays on the view.
        if ((dirtyFlags & 0x2L) != 0) {
            // 16 = Paint.STRIKE_THRU_FLAG
            this.tvMaxPrice.setPaintFlags(16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
