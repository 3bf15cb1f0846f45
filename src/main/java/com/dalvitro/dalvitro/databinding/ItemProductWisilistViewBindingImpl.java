/*
 * Binds a ProductListViewModule to the wishlist product row. setProduct and the property-change
 * callback set bits in mDirtyFlags, and executeBindings later reads the product and writes the
 * image, texts and visibilities into the views. Bit 0x1 marks a product change and 0x2 a full
 * invalidate. This layout reacts only to whole-object notifications (field id 0), so both bits
 * lead to the same reads; only the strike-through on tvMaxPrice is limited to 0x2. Flags are read
 * and cleared under one lock, and the views are written only inside executeBindings.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

public class ItemProductWisilistViewBindingImpl extends ItemProductWisilistViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linear_discount, 11);
        sViewsWithIds.put(R.id.iv_buy, 12);
        // These three views are located by id at indices 11 to 13; the other slots come from the
        // layout's binding tags.
        sViewsWithIds.put(R.id.recycler_color, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.RelativeLayout mboundView9;

    public ItemProductWisilistViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array holds 14 views, one for each index the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProductWisilistViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index layout: 0 root LinearLayout, 1 ivProduct, 2 saleText, 3 and 9 RelativeLayouts, 4
        // tvDiscount, 5 tvMinPrice, 6 tvMaxPrice, 7 LinearLayout, 8 ivViewmore, 10
        // tvCombinatorialTitle, 11 linearDiscount, 12 ivBuy, 13 recyclerColor. If the layout
        // changes without these indices, the wrong views get bound or a cast fails.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the binding tags that mapBindings used; the three views located by id are left as
        // they are.
        this.ivProduct.setTag(null);
        this.ivViewmore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.RelativeLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // setRootTag lets bind() on this root return this instance; invalidateAll then queues the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is in both masks tested in executeBindings (0x3 and 0x2), so this forces
                // every view to be written.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit set by setProduct, onChangeProduct or invalidateAll has not yet been
        // consumed by executeBindings.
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
        // Registers the new product as observed local field 0, dropping the observer on the
        // previous one.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own listeners of variable 8 and queues executeBindings with bit
        // 0x1 set.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only the product is registered as an observable, so other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (id 0) triggers a rebind; a notification for any single property
     * id returns false and leaves the views as they are.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // 0: any property of the product changed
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the bits are taken and cleared together, a change arriving mid-pass sets new
            // bits and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productImageUrl = null;
        java.lang.String discount = null;
        int booleanCombinatorialPromotionV1 = 0;
        int booleanViewMore5ViewMore3V1202 = 0;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        int booleanPricePrice2Visible4V121 = 0;
        int booleanColorVisibility7ColorV12 = 0;
        int booleanReviewsVisibilityReviewV12 = 0;
        int booleanIconV18Visible4V12016 = 0;
        int booleanIsCollectionFlag = 0;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String discountV1 = null;
        java.lang.String productMinPriceToString = null;
        java.lang.String productMaxPriceToString = null;
        boolean booleanViewMore = false;
        boolean booleanCombinatorialPromotion = false;
        boolean booleanPrice = false;
        java.lang.String promotion = null;
        boolean booleanColorVisibility = false;
        boolean booleanCollectionFlag = false;
        boolean booleanIconV1 = false;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        boolean booleanReviewsVisibility = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null product leaves every boolean false. tvCombinatorialTitle, ivViewmore and
                // the layouts at 3, 7 and 9 become GONE, while tvMaxPrice and tvMinPrice stay
                // VISIBLE with null text.
                if (product != null) {
                    // read product.combinatorialPromotion
                    booleanCombinatorialPromotion = product.iscombinatorialPromotion();
                    // read product.viewMore
                    booleanViewMore = product.isViewMore();
                    // read product.discount
                    discount = product.getDiscount();
                    // read product.price
                    booleanPrice = product.isPrice();
                    // read product.colorVisibility
                    booleanColorVisibility = product.isColorVisibility();
                    // read product.discountV1
                    discountV1 = product.getDiscountV1();
                    // read product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read product.reviewsVisibility
                    booleanReviewsVisibility = product.isReviewsVisibility();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.promotion
                    promotion = product.getPromotion();
                    // read product.isCollectionFlag
                    booleanCollectionFlag = product.isCollectionFlag();
                    // read product.mediumImageUrl
                    productImageUrl = product.getMediumImageUrl();
                    // read product.iconV1()
                    booleanIconV1 = product.iconV1();
                }
            // Each branch sets one of a pair of bits above 0x3, in the local copy only, to record
            // which side of the condition was taken; mDirtyFlags is not affected.
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanCombinatorialPromotion) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanViewMore) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanPrice) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanColorVisibility) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanReviewsVisibility) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanCollectionFlag) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(booleanIconV1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read product.combinatorialPromotion ? View.VISIBLE : View.GONE
                booleanCombinatorialPromotionV1 = ((booleanCombinatorialPromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.viewMore ? View.VISIBLE : View.GONE
                booleanViewMore5ViewMore3V1202 = ((booleanViewMore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.price ? View.GONE : View.VISIBLE
                booleanPricePrice2Visible4V121 = ((booleanPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read product.colorVisibility ? View.VISIBLE : View.GONE
                booleanColorVisibility7ColorV12 = ((booleanColorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.reviewsVisibility ? View.VISIBLE : View.GONE
                booleanReviewsVisibilityReviewV12 = ((booleanReviewsVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.isCollectionFlag ? View.INVISIBLE : View.VISIBLE
                booleanIsCollectionFlag = ((booleanCollectionFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read product.iconV1() ? View.VISIBLE : View.GONE
                booleanIconV18Visible4V12016 = ((booleanIconV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // Each price becomes text only when present; a missing price leaves that text
                // view's text null.
                if (productMaxPrice != null) {
                    // read product.maxPrice.toString()
                    productMaxPriceToString = productMaxPrice.toString();
                }
                if (productMinPrice != null) {
                    // read product.minPrice.toString()
                    productMinPriceToString = productMinPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for both 0x1 and 0x2, so the image load is requested again on every product
            // change.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            this.ivViewmore.setVisibility(booleanViewMore5ViewMore3V1202);
            this.mboundView3.setVisibility(booleanIconV18Visible4V12016);
            this.mboundView7.setVisibility(booleanColorVisibility7ColorV12);
            this.mboundView9.setVisibility(booleanReviewsVisibilityReviewV12);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, discount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, promotion);
            // The promotion text is written even when this view is set to GONE.
            this.tvCombinatorialTitle.setVisibility(booleanCombinatorialPromotionV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, discountV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            // The sense is inverted: price true gives View.GONE and hides the max price, while
            // false shows it.
            this.tvMaxPrice.setVisibility(booleanPricePrice2Visible4V121);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
            // INVISIBLE rather than GONE for a collection, so tvMinPrice keeps its space in the
            // row.
            this.tvMinPrice.setVisibility(booleanIsCollectionFlag);
        }
        // Only a full invalidate reapplies the flag, since it does not depend on the product;
        // setPaintFlags replaces all paint flags with this single value.
        if ((dirtyFlags & 0x2L) != 0) {
            // strike-through paint flag
            this.tvMaxPrice.setPaintFlags(16);
        }
    }
    /**
     * Holds every bit set only until the constructor's invalidateAll replaces the value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
