/*
 * Binds one ProductListViewModule to the horizontal product card by observing the product and
 * recording what changed as bits in mDirtyFlags. When the rebind runs, executeBindings reads the
 * product and writes the image, texts and visibilities into the views. setProduct and the change
 * callbacks only set bits and request a rebind; executeBindings takes and clears the bits under
 * the same lock, so the views are written only in that method. Bit 0x1 means the product was
 * replaced or changed as a whole, and 0x2 means only field 11 changed. Bit 0x4 means every view
 * must be written again, including the strike-through paint flag.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemProductViewHorizontalBindingImpl extends ItemProductViewHorizontalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 7 of the view array is located by this id; the other slots come from the binding
        // tags that mapBindings reads from the layout.
        sViewsWithIds.put(R.id.ll_price, 7);
    }
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView6;

    public ItemProductViewHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 8 views, indexed as the private constructor
        // below expects.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemProductViewHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; the product registered in setProduct is
        // field 0. Array indices must match the layout: 0 cardview, 1 saleText, 2 ivProduct, 3 and
        // 6 the unnamed text views, 4 tvCombinatorialTitle, 5 tvMinPrice, 7 llPrice.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the binding marker that mapBindings used to find the view;
        // llPrice, found by id, is not touched here.
        this.cardview.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMinPrice.setTag(null);
        // Marks root so that bind() on the same view finds this binding again; invalidateAll then
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone reaches every view: each mask tested
                // in executeBindings (0x7, 0x5, 0x4) contains it.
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
        // 8 is the id of the product variable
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
        // Moves the observer from the previous product to this one as local field 0, so later
        // property changes arrive through onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 8 changed, then schedules executeBindings;
        // bit 0x1 makes that pass rewrite all product-driven views.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the change affects this layout; any other field id
     * returns false, and that property change is ignored.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // 0: any property of the product changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: only the product entity's name binding needs a rebind
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving while views are being
            // written sets fresh bits and queues another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productImageUrl = null;
        java.lang.String maxPriceProductEntityToStringMaxPrice = null;
        java.lang.String discount = null;
        int booleanDiscountVisibleEnabled3Vi = 0;
        int booleanIsCollectionFlag0Visibl = 0;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productName = null;
        java.lang.String promotion = null;
        java.lang.String minPriceProductEntityToStringMinPrice = null;
        com.garrivan.domain.entity.PriceEntity maxPriceProductEntity = null;
        com.garrivan.domain.entity.PriceEntity minPrice = null;
        boolean booleanIsCollectionFlag = false;
        boolean booleanDiscountVisibleEnabled3 = false;
        com.garrivan.domain.entity.ProductEntity productProductEntity = null;

        // Example: after a change to field 11 only, dirtyFlags is 0x2, so this block runs but the
        // 0x5 block is skipped; only the name read and the setText on mboundView3 take effect.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                // With a null product every value keeps its default: texts become null, and both
                // the collection flag and the discount flag stay false.
                if (product != null) {
                    // read product.discount
                    discount = product.getDiscount();
                    // read product.maxPrice
                    maxPriceProductEntity = product.getMaxPrice();
                    // read product.promotion
                    promotion = product.getPromotion();
                    // read product.minPrice
                    minPrice = product.getMinPrice();
                    // read product.isCollectionFlag()
                    booleanIsCollectionFlag = product.isCollectionFlag();
                    // read product.mediumImageUrl
                    productImageUrl = product.getMediumImageUrl();
                    // read product.discountVisibleenabled()
                    booleanDiscountVisibleEnabled3 = product.discountVisibleenabled();
                }
                // These bits go only into the local copy and record which branch each condition
                // took; mDirtyFlags is not changed.
                if ((dirtyFlags & 0x5L) != 0) {
                    if(booleanIsCollectionFlag) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(booleanDiscountVisibleEnabled3) {
                            dirtyFlags |= 16L;
                    }
                    else {
                            dirtyFlags |= 8L;
                    }
                }

                if (maxPriceProductEntity != null) {
                    // read product.maxPrice.toString()
                    maxPriceProductEntityToStringMaxPrice = maxPriceProductEntity.toString();
                }
                if (minPrice != null) {
                    // read product.minPrice.toString()
                    minPriceProductEntityToStringMinPrice = minPrice.toString();
                }
                // read product.isCollectionFlag() ? 4 : 0
                booleanIsCollectionFlag0Visibl = ((booleanIsCollectionFlag) ? (4) : (0));
                // read product.discountVisibleenabled() ? View.VISIBLE : View.GONE
                booleanDiscountVisibleEnabled3Vi = ((booleanDiscountVisibleEnabled3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // Read whenever any bit is set, since the name depends both on the product object and
            // on its field 11.
            if (product != null) {
                // read product.productEntity
                productProductEntity = product.getProductEntity();
            }
            if (productProductEntity != null) {
                // read product.productEntity.name
                productName = productProductEntity.name;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            // mboundView6 and tvMinPrice share this one visibility value, so they always hide or
            // show together.
            this.mboundView6.setVisibility(booleanIsCollectionFlag0Visibl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, maxPriceProductEntityToStringMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, discount);
            this.saleText.setVisibility(booleanDiscountVisibleEnabled3Vi);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, promotion);
            this.tvMinPrice.setVisibility(booleanIsCollectionFlag0Visibl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, minPriceProductEntityToStringMinPrice);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productName);
        }
        // Applied only on a full invalidate, because the flag does not depend on the product.
        if ((dirtyFlags & 0x4L) != 0) {
            // strike-through paint flag
            this.mboundView6.setPaintFlags(16);
        }
    }
    /**
     * Holds every bit set only until the constructor's invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
