/*
 * Turns a ProductListViewModule into the state of the flash product item: texts, visibilities, a
 * promotion drawable, an image URL load and a struck-through max price. setProduct and the
 * product's own change notifications only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes a snapshot of those bits, re-reads only the product values whose
 * bits are set and pushes them into the views. invalidateAll sets a separate bit that selects
 * every value and also applies the strike-through. The flag field is guarded by synchronizing on
 * this, so writers on any thread and the rebind pass do not lose bits.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductflashViewBindingImpl extends ItemProductflashViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 11 is reserved for ll_price, which is found by its id and never written in
        // executeBindings; the other slots are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 11);
    }
    /**
     * Root view at slot 0, which has no public field; kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Slot 10, shown only when product.isBoutiqueV1() is true.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Slot 3, which shows the product entity's name.
     */
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemProductflashViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indices 0 to 11, from the root's tagged views and
        // sViewsWithIds; the private constructor then casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductflashViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the product, which setProduct registers as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // The tags were needed only by mapBindings to find the views; clearing them leaves each
        // view's tag empty.
        this.ivBuy.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // Stores this binding on the root view so a later lookup of the binding for that view
        // finds this instance.
        setRootTag(root);
        // Sets the 0x10 bit so the first executeBindings fills every view and applies the
        // strike-through even before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough: 0x10 alone selects every block in executeBindings,
                // because each mask there includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidateAll, setProduct or a property notification,
            // means executeBindings has not yet consumed it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 8 is the product; any other id returns false, so the caller knows the
        // variable does not belong to this layout.
        boolean variableSet = true;
        // 8: product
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
        // Moves the property-change listener from the old product to the new one at local field 0,
        // so later notifications reach onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 means the whole product was replaced; it is part of every mask in
            // executeBindings, so all product-derived values are re-read.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its product property changed.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; returning false for any other id tells the runtime that no
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            // Property id 11 sets 0x2, which only the 0x13 mask uses, so only the entity name is
            // re-read.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 44) {
            // Property id 44 sets 0x4, which only the 0x15 mask uses, so only the promotion
            // drawable is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 16) {
            // Property id 16 sets 0x8, which only the 0x19 mask uses, so only the promotion icon's
            // visibility is recomputed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // Any other property id does not affect this layout and triggers no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes that arrive while this pass
        // runs set fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when product is null: null texts and prices, and
        // false flags. The false flags give ic_early_bird, make the discount, boutique, multicolor
        // and delivery views GONE, and make the buy icon and prices VISIBLE.
        java.lang.String productDiscount = null;
        boolean productDiscountVisiblev1 = false;
        // The product is read once into a local, so every read in this pass uses the same object.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productPromotion = null;
        android.graphics.drawable.Drawable boundViewAndroidDrawablePromotionAndProductIsPromotionBoundDrawableIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBirdProduct = null;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String productMinPriceToString = null;
        java.lang.String productMaxPriceToString = null;
        java.lang.String productMediumImageUrl = null;
        int tvMaxPriceAndroidVisibilityTvMaxPriceAndProductTvShowTextGONE = 0;
        int isMultiColorGONEIvMuticolorAndroidVisibilityIvMuticolor = 0;
        int productIsBoutiqueV1GONEMboundView10AndroidVisibilityMboundView10 = 0;
        boolean productIsBoutiqueV1 = false;
        boolean productIsCollectionFlag = false;
        com.garrivan.domain.entity.ProductEntity ProductProductEntity = null;
        boolean productIsPromotionDelivery = false;
        boolean productIsPromotion = false;
        int productDiscountVisiblev1GONEProductDiscountVisible = 0;
        boolean isMultiColor = false;
        int boundViewAndroidDrawablePromotionDeliveryAndProductIsPromotionDeliveryBoundViewAndroidDrawablePromotionDeliveryGONE = 0;
        java.lang.String productProductEntityName = null;

        // 0x1f is the union of all change bits (0x1, 0x2, 0x4, 0x8, 0x10); if none is set, no
        // value is computed and every update below is skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: a notification with id 44 leaves only 0x4 set. 0x4 & 0x15 is nonzero, so
            // this block runs, while 0x4 & 0x19, 0x4 & 0x11 and 0x4 & 0x13 are all zero, so only
            // ivPromotion's drawable is updated.
            if ((dirtyFlags & 0x15L) != 0) {
                    if (product != null) {
                        // read product.isPromotion()
                        productIsPromotion = product.isPromotion();
                    }
                if((dirtyFlags & 0x15L) != 0) {
                    if(productIsPromotion) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // flash_light for promotions and ic_early_bird otherwise, including when
                    // product is null.
                    boundViewAndroidDrawablePromotionAndProductIsPromotionBoundDrawableIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBirdProduct = productIsPromotion ? getDrawableFromResource(this.ivPromotion, com.dalvitro.dalvitro.R.drawable.flash_light) : getDrawableFromResource(this.ivPromotion, com.dalvitro.dalvitro.R.drawable.ic_early_bird);
            }
            // Mask 0x19 is 0x10 | 0x8 | 0x1: invalidation, a delivery-property notification or a
            // new product.
            if ((dirtyFlags & 0x19L) != 0) {


                    if (product != null) {
                        // read product.isPromotionDelivery()
                        productIsPromotionDelivery = product.isPromotionDelivery();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(productIsPromotionDelivery) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read productIsPromotionDelivery?View.VISIBLE:View.GONE
                    boundViewAndroidDrawablePromotionDeliveryAndProductIsPromotionDeliveryBoundViewAndroidDrawablePromotionDeliveryGONE = ((productIsPromotionDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x11 is 0x10 | 0x1, so these values are re-read only when the product is
            // replaced or everything is invalidated, not on single property notifications.
            if ((dirtyFlags & 0x11L) != 0) {

                    if (product != null) {
                        // read product.discount
                        productDiscount = product.getDiscount();
                        // read product.discountVisiblev1
                        productDiscountVisiblev1 = product.discountVisiblev1();
                        // read product.isBoutiqueV1()
                        productIsBoutiqueV1 = product.isBoutiqueV1();
                        // read product.maxPrice
                        productMaxPrice = product.getMaxPrice();
                        // read product.isMultiColor()
                        isMultiColor = product.isMultiColor();
                        // read product.promotion
                        productPromotion = product.getPromotion();
                        // read product.minPrice
                        productMinPrice = product.getMinPrice();
                        // read product.isCollectionFlag()
                        productIsCollectionFlag = product.isCollectionFlag();
                        // read product.mediumImageUrl
                        productMediumImageUrl = product.getMediumImageUrl();
                    }
                if((dirtyFlags & 0x11L) != 0) {
                    if(productDiscountVisiblev1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(productIsBoutiqueV1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(isMultiColor) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(productIsCollectionFlag) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read productDiscountVisiblev1?View.VISIBLE:View.GONE
                    productDiscountVisiblev1GONEProductDiscountVisible = ((productDiscountVisiblev1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ProductIsBoutiqueV1 ? View.VISIBLE : View.GONE
                    productIsBoutiqueV1GONEMboundView10AndroidVisibilityMboundView10 = ((productIsBoutiqueV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isMultiColor ? View.VISIBLE : View.GONE
                    isMultiColorGONEIvMuticolorAndroidVisibilityIvMuticolor = ((isMultiColor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read isCollectionFlag ? View.INVISIBLE : View.VISIBLE
                    tvMaxPriceAndroidVisibilityTvMaxPriceAndProductTvShowTextGONE = ((productIsCollectionFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // toString is called only on a non-null price; a missing price leaves the text
                // null, and the TextView then shows nothing.
                if (productMaxPrice != null) {
                    // read product.maxPrice.toString()
                    productMaxPriceToString = productMaxPrice.toString();
                }
                if (productMinPrice != null) {
                    // read product.minPrice.toString()
                    productMinPriceToString = productMinPrice.toString();
                }
            }
            // Mask 0x13 is 0x10 | 0x2 | 0x1. The name comes from the entity's name field, and a
            // null product or entity leaves it null.
            if ((dirtyFlags & 0x13L) != 0) {

                    if (product != null) {
                        // read product.productEntity
                        ProductProductEntity = product.getProductEntity();
                    }
                if (ProductProductEntity != null) {
                    // read product.productEntity.name
                    productProductEntityName = ProductProductEntity.name;
                }
            }
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // The collection flag drives ivBuy, tvMaxPrice and tvMinPrice together: true makes all
            // three INVISIBLE, which keeps their space in the layout, and false shows them.
            this.ivBuy.setVisibility(tvMaxPriceAndroidVisibilityTvMaxPriceAndProductTvShowTextGONE);
            this.ivMuticolor.setVisibility(isMultiColorGONEIvMuticolorAndroidVisibilityIvMuticolor);
            // The medium image URL, null when there is no product, is passed with 0 as the third
            // argument to the project's ImageViewBindingAdapter.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            this.mboundView10.setVisibility(productIsBoutiqueV1GONEMboundView10AndroidVisibilityMboundView10);
            // The discount text and its visibility are set together; when discountVisiblev1 is
            // false, the label is GONE whatever its text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            this.saleText.setVisibility(productDiscountVisiblev1GONEProductDiscountVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            this.tvMaxPrice.setVisibility(tvMaxPriceAndroidVisibilityTvMaxPriceAndProductTvShowTextGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            this.tvMinPrice.setVisibility(tvMaxPriceAndroidVisibilityTvMaxPriceAndProductTvShowTextGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
        }
        // ivPromotion's drawable and its visibility depend on different bits, so a promotion
        // change can swap the drawable without touching visibility, and a delivery change does the
        // reverse.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, boundViewAndroidDrawablePromotionAndProductIsPromotionBoundDrawableIvPromotionAndroidDrawableFlashLightIvPromotionAndroidDrawableIcEarlyBirdProduct);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.ivPromotion.setVisibility(boundViewAndroidDrawablePromotionDeliveryAndProductIsPromotionDeliveryBoundViewAndroidDrawablePromotionDeliveryGONE);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productProductEntityName);
        }
        // Only invalidateAll sets 0x10, so the strike-through is applied at construction and on
        // invalidateAll, not on product changes. The strike-through is added to the paint flags
        // already set.
        if ((dirtyFlags & 0x10L) != 0) {

            this.tvMaxPrice.setPaintFlags(this.tvMaxPrice.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x10 before any
     * binding runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
