/*
 * Binds one ProductListViewModule to a home product card, tracking the product object and four of
 * its observable properties as separate dirty bits. setProduct and property notifications OR bits
 * into mDirtyFlags under a lock and request a rebind. executeBindings snapshots and clears them,
 * then recomputes and pushes only the groups whose mask intersects the snapshot. Bits 0x1 (new
 * product) and 0x20 (initial bind) appear in every mask, so either refreshes every view. Bits 0x2,
 * 0x4, 0x8 and 0x10 each refresh one narrow group: product name, wishlist drawable, promotion
 * drawable and promotion visibility.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductViewHomeBindingImpl extends ItemProductViewHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // ll_price and iv_buy have ids but no expressions, so they get slots 17 and 18 after the
        // expression-bound views 0-16. The constructor passes both to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_price, 17);
        sViewsWithIds.put(R.id.iv_buy, 18);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final ImageView mboundView5;
    // bits 0x1-0x10: product and its observed fields changed, bit 0x20: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProductViewHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots in total: 0-16 come from layout tags, plus the two id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemProductViewHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed-object slots, matching slot 0 registered in setProduct.
        // Each cast must match the index mapBindings assigned to that view.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the tags mapBindings used to locate each bound view; setRootTag then marks the
        // root with this binding.
        this.ibLike.setTag(null);
        this.imgView.setTag(null);
        this.ivFree.setTag(null);
        this.ivMuticolor.setTag(null);
        this.ivProduct.setTag(null);
        this.ivPromotion.setTag(null);
        this.linearAll.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvSale.setTag(null);
        setRootTag(root);
        // Queues the first pass with only 0x20 set. Every group mask includes 0x20, so all views
        // are filled even before setProduct is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment discards pending property bits. 0x20 alone re-runs every group
                // and the strike-through, so nothing is skipped.
                mDirtyFlags = 0x20L;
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
        // Only variable id 8 is accepted, the id setProduct also reports via
        // notifyPropertyChanged. Any other id returns false and changes nothing.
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
        // The slot-0 listener moves to the new product, whose notifications reach onFieldChange as
        // localFieldId 0. Setting 0x1 below forces every group to recompute, because 0x1 is part
        // of each mask.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
        // Maps property ids from the observed product to bits: 0 (whole object) to 0x1, 11 to 0x2,
        // 6 to 0x4, 44 to 0x8 and 16 to 0x10. Any other id returns false and schedules nothing. So
        // a property used only in the 0x21 group refreshes only when the whole object is notified
        // or replaced.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. Notifications arriving during this pass set fresh
            // bits and cause another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so every group in this pass works from the same product
        // reference.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        // variables
        int ProductIsPriceShow = 0;
        int productIsPromotionDelivery = 0;
        int ProductIsVisibilityVisible = 0;
        int wishlist = 0;
        android.graphics.drawable.Drawable productWishlistDrawable = null;
        int productBooleanFree = 0;
        android.graphics.drawable.Drawable productPromotionDrawable = null;
        int promotionDrawableId = 0;
        int ProductIsPromotionIconV2Visibility = 0;
        java.lang.String productDiscount = null;
        java.lang.String productMediumImageUrl = null;
        boolean iconVisibilityV2 = false;
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        java.lang.String productFreeImageUrl = null;
        java.lang.String productTvPromotionTitle = null;
        int productIsDiscountShow = 0;
        java.lang.String productProductName = null;
        boolean booleanIsOff = false;
        int productMultiColor = 0;
        java.lang.String promotionIconV2 = null;
        java.lang.String productPromotionStyleIcon = null;
        java.lang.String productSaleText = null;
        boolean isDisplayPromotionDelivery = false;
        boolean booleanFree = false;
        boolean isMultiColor = false;
        boolean isDomesticDelivery = false;
        boolean isVisibility = false;
        boolean iconVisibility = false;
        int productIconVisibility = 0;
        boolean isPromotion = false;
        boolean isWishlist = false;
        com.garrivan.domain.entity.PriceEntity maxPriceEntity = null;
        com.garrivan.domain.entity.PriceEntity minPriceEntity = null;
        java.lang.String productMaxPrice = null;
        java.lang.String productMinPrice = null;

        // 0x3f matches any of the six tracked bits. Each nested block then tests its own mask, so
        // a narrow notification reads only the getters its group needs.
        if ((dirtyFlags & 0x3fL) != 0) {


                // 0x29 is 0x20 | 0x8 | 0x1: initial bind, property id 44, or a new product. With a
                // null product isPromotion stays false and ic_early_bird is chosen.
                if ((dirtyFlags & 0x29L) != 0) {
                        if (product != null) {
                            // read product.isPromotion()
                            isPromotion = product.isPromotion();
                        }
                    if((dirtyFlags & 0x29L) != 0) {
                        if(isPromotion) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                        // read product.isPromotion() ? R.drawable.flash_light : R.drawable.ic_early_bird
                        promotionDrawableId = ((isPromotion) ? (com.dalvitro.dalvitro.R.drawable.flash_light) : (com.dalvitro.dalvitro.R.drawable.ic_early_bird));
                        // getDrawableFromResource resolves the id through ivPromotion's context.
                        // This group sets only ivPromotion's image; its visibility comes from the
                        // separate 0x31 group.
                        productPromotionDrawable = getDrawableFromResource(ivPromotion, promotionDrawableId);
                }
                // 0x21 is only a new product or the initial bind, since no individually notified
                // property bit is in this mask. Every value read here refreshes only when the
                // product is replaced or notifies as a whole.
                if ((dirtyFlags & 0x21L) != 0) {

                        if (product != null) {
                            // read product.discount
                            productDiscount = product.getDiscount();
                            // read product.discount1
                            productSaleText = product.getDiscount1();
                            // read product.promotionStyleIcon()
                            productPromotionStyleIcon = product.promotionStyleIcon();
                            // read product.booleanIsOff()
                            booleanIsOff = product.booleanIsOff();
                            // read product.discountVisible()
                            iconVisibilityV2 = product.discountVisible();
                            // read product.isMultiColor()
                            isMultiColor = product.isMultiColor();
                            // read product.mediumImageUrl
                            productMediumImageUrl = product.getMediumImageUrl();
                            // read product.booleanFree()
                            booleanFree = product.booleanFree();
                            // read product.isDomesticDelivery()
                            isDomesticDelivery = product.isDomesticDelivery();
                            // read product.isVisibility()
                            isVisibility = product.isVisibility();
                            // read product.freeImageUrl
                            productFreeImageUrl = product.getFreeImageUrl();
                            // read product.iconVisibility()
                            iconVisibility = product.iconVisibility();
                            // read product.maxPrice
                            maxPriceEntity = product.getMaxPrice();
                            // read product.promotion
                            productTvPromotionTitle = product.getPromotion();
                            // read product.minPrice
                            minPriceEntity = product.getMinPrice();
                            // read product.promotionIcon()
                            promotionIconV2 = product.promotionIcon();
                        }
                    // These bits in the local copy record which branch each boolean took. The view
                    // writes below test only the group masks.
                    if((dirtyFlags & 0x21L) != 0) {
                        if(booleanIsOff) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(iconVisibilityV2) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(isMultiColor) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(booleanFree) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(isDomesticDelivery) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(isVisibility) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        if(iconVisibility) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read product.booleanIsOff() ? View.VISIBLE : View.GONE
                        ProductIsPriceShow = ((booleanIsOff) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.discountVisible() ? View.VISIBLE : View.GONE
                        productIsDiscountShow = ((iconVisibilityV2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.isMultiColor() ? View.VISIBLE : View.GONE
                        productMultiColor = ((isMultiColor) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.booleanFree() ? View.VISIBLE : View.GONE
                        productBooleanFree = ((booleanFree) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.isDomesticDelivery() ? View.VISIBLE : View.GONE
                        ProductIsPromotionIconV2Visibility = ((isDomesticDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.isVisibility() ? View.VISIBLE : View.GONE
                        ProductIsVisibilityVisible = ((isVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read product.iconVisibility() ? View.VISIBLE : View.GONE
                        productIconVisibility = ((iconVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                        // A null price entity leaves the text null. Otherwise the string is what
                        // PriceEntity.toString returns.
                        if (maxPriceEntity != null) {
                            // read product.maxPrice.toString()
                            productMaxPrice = maxPriceEntity.toString();
                        }
                        if (minPriceEntity != null) {
                            // read product.minPrice.toString()
                            productMinPrice = minPriceEntity.toString();
                        }
                }
            // 0x25 is 0x20 | 0x4 | 0x1. A notification with property id 6 sets only 0x4, so
            // ibLike's drawable is the only view value re-resolved, choosing between ic_save_red
            // and ic_black.
            if ((dirtyFlags & 0x25L) != 0) {
                    if (product != null) {
                        // read product.isWishlist()
                        isWishlist = product.isWishlist();
                    }
                if((dirtyFlags & 0x25L) != 0) {
                    if(isWishlist) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read product.isWishlist() ? R.drawable.ic_save_red : R.drawable.ic_black
                    wishlist = ((isWishlist) ? (com.dalvitro.dalvitro.R.drawable.ic_save_red) : (com.dalvitro.dalvitro.R.drawable.ic_black));

                    // read getDrawableFromResource(ibLike, wishlist)
                    productWishlistDrawable = getDrawableFromResource(ibLike, wishlist);
            }
                // 0x31 is 0x20 | 0x10 | 0x1. Property id 16 reaches only this group, which drives
                // ivPromotion's visibility.
                if ((dirtyFlags & 0x31L) != 0) {
                        if (product != null) {
                            // read product.isPromotionDelivery()
                            isDisplayPromotionDelivery = product.isPromotionDelivery();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(isDisplayPromotionDelivery) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read product.isPromotionDelivery() ? View.VISIBLE : View.GONE
                        productIsPromotionDelivery = ((isDisplayPromotionDelivery) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // 0x23 is 0x20 | 0x2 | 0x1, so property id 11 refreshes the product name. The name
                // is read directly from the nested entity's field, and a null product or null
                // entity leaves it null.
                if ((dirtyFlags & 0x23L) != 0) {
                        if (product != null) {
                            // read product.productEntity
                            productEntity = product.getProductEntity();
                        }
                        if (productEntity != null) {
                            // read product.productEntity.name
                            productProductName = productEntity.name;
                        }
                }
        }
        // Each write block tests the same mask as the block that computed its value, so a view is
        // written only when that value was recomputed in this pass.
        if ((dirtyFlags & 0x29L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivPromotion, productPromotionDrawable);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // ivPromotion's image and visibility come from different getters: the image from
            // isPromotion, the visibility from isPromotionDelivery.
            this.ivPromotion.setVisibility(productIsPromotionDelivery);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productWishlistDrawable);
        }
        if ((dirtyFlags & 0x21L) != 0) {

            // imgView receives only an image URL; no visibility is bound for it here.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, productPromotionStyleIcon, 0);
            // ivFree's visibility and its image URL come from different getters, booleanFree and
            // freeImageUrl.
            this.ivFree.setVisibility(productBooleanFree);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivFree, productFreeImageUrl, 0);
            this.ivMuticolor.setVisibility(productMultiColor);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            // linearAll is shown only when booleanIsOff returns true.
            this.linearAll.setVisibility(ProductIsPriceShow);
            this.mboundView10.setVisibility(ProductIsVisibilityVisible);
            // mboundView3 follows isDomesticDelivery. mboundView5 follows iconVisibility and also
            // loads the promotionIcon URL.
            this.mboundView3.setVisibility(ProductIsPromotionIconV2Visibility);
            this.mboundView5.setVisibility(productIconVisibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView5, promotionIconV2, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            this.saleText.setVisibility(productIsDiscountShow);
            // tvCombinatorialTitle receives the promotion text with no visibility binding. tvSale
            // receives discount1, while saleText receives discount.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productTvPromotionTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSale, productSaleText);
        }
        // The name text view is the only view written from the 0x23 group.
        if ((dirtyFlags & 0x23L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, productProductName);
        }
        // Only the initial pass or invalidateAll sets 0x20. setPaintFlags replaces every paint
        // flag on tvMaxPrice with strike-through alone.
        if ((dirtyFlags & 0x20L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
