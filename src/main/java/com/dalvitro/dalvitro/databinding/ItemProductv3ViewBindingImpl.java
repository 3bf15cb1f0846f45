/*
 * Binds a ProductListViewModule to the product card: image, sale and discount texts, promotion
 * title, minimum and maximum price, the wishlist heart and two visibility toggles. setProduct and
 * the product's own change notices set bits in mDirtyFlags and request a rebind; executeBindings
 * later takes and clears those bits in one locked step and updates only the views whose bits are
 * set. Bit 0x1 means the product was replaced or reported property 0, 0x2 means it reported
 * property 6, and 0x4 means a full invalidation. The heart redraws on any bit, the other product
 * views need 0x1 or 0x4.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductv3ViewBindingImpl extends ItemProductv3ViewBinding {

    /**
     * The layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression, placed in slots 9 to 11 of the bindings
        // array so the constructor can hand linearDiscount, llPrice and ivBuy to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_discount, 9);
        sViewsWithIds.put(R.id.ll_price, 10);
        sViewsWithIds.put(R.id.iv_buy, 11);
    }
    /**
     * Root RelativeLayout from slot 0; it is only used to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * RelativeLayout from slot 3 whose visibility follows iconV1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemProductv3ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a 12-slot array: slots 0 to 8 by the layout's
        // binding tags and 9 to 11 by the ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductv3ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: only the product is observed, as local field 0.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags the layout used to locate bound views, so they no longer sit on the
        // views.
        this.ibLike.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        // Tags the root with this binding so a later bind on the same view returns it instead of
        // building another.
        setRootTag(root);
        // Forces a first pass that sets every view, including the one-time strike-through on
        // tvMaxPrice.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone passes every mask in executeBindings (0x4 &
                // 0x7 and 0x4 & 0x5 are non-zero), so no other bit is needed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again whenever a product
            // change waits to be bound.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 belongs to this layout; any other id returns false and changes
        // nothing.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves the change listener from the previous product to this one; a null product just
        // drops it.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding that variable 8 changed, then schedules the rebind.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the product registered in setProduct, the only local field.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // Property 0 counts as a change to the whole product and sets the same bit as setProduct.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 6 sets only 0x2; since 0x2 & 0x5 is zero, executeBindings then refreshes the
        // heart drawable alone.
        if (fieldId == 6) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Returning false for other properties schedules no rebind and leaves the views as they
        // are.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a change arriving during this pass
        // sets fresh bits for the next pass rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productMediumImageUrl = null;
        java.lang.String productDiscount = null;
        java.lang.String productDiscountV1 = null;
        boolean productIsPrice = false;
        boolean productDiscountVisibleV1 = false;
        java.lang.String productPromotion = null;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        int productIsPriceViewGONEViewVISIBLE = 0;
        int productDiscountVisiblev1ViewVISIBLEViewGONE = 0;
        boolean productWishlist = false;
        android.graphics.drawable.Drawable productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        boolean productIconV1 = false;
        int productIconV1ViewVISIBLEViewGONE = 0;
        java.lang.String productMaxPriceToString = null;
        // The product is read once; if it is null every value below keeps its default of null or
        // false.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productMinPriceToString = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // Runs when the product was replaced or everything was invalidated; a property 6
            // notice alone skips these reads.
            if ((dirtyFlags & 0x5L) != 0) {
                    if (product != null) {
                        // read product.mediumImageUrl
                        productMediumImageUrl = product.getMediumImageUrl();
                        // read product.discount
                        productDiscount = product.getDiscount();
                        // read product.discountV1
                        productDiscountV1 = product.getDiscountV1();
                        // read product.isPrice
                        productIsPrice = product.isPrice();
                        // read product.discountVisibleV1
                        productDiscountVisibleV1 = product.discountVisiblev1();
                        // read product.promotion
                        productPromotion = product.getPromotion();
                        // read product.maxPrice
                        productMaxPrice = product.getMaxPrice();
                        // read product.minPrice
                        productMinPrice = product.getMinPrice();
                        // read product.iconV1
                        productIconV1 = product.iconV1();
                    }


                    if ((dirtyFlags & 0x5L) != 0) {
                        if(productIsPrice) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(productIconV1) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }
                    if ((dirtyFlags & 0x5L) != 0) {
                        if(productDiscountVisibleV1) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                // read product.isPrice ? View.GONE : View.VISIBLE
                productIsPriceViewGONEViewVISIBLE = ((productIsPrice) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read product.iconV1 ? View.VISIBLE : View.GONE
                productIconV1ViewVISIBLEViewGONE = ((productIconV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.discountVisibleV1 ? View.VISIBLE : View.GONE
                productDiscountVisiblev1ViewVISIBLEViewGONE = ((productDiscountVisibleV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // A null price leaves the text null, so tvMaxPrice is cleared instead of
                    // failing.
                    if (productMaxPrice != null) {
                        // read product.maxPrice.toString()
                        productMaxPriceToString = productMaxPrice.toString();
                    }

                    if (productMinPrice != null) {
                        // read product.minPrice.toString()
                        productMinPriceToString = productMinPrice.toString();
                    }
            }

                // The wishlist state is read for any dirty bit, including a property 6 notice
                // alone; a null product reads as false.
                if (product != null) {
                    // read product.isWishlist()
                    productWishlist = product.isWishlist();
                }


                if ((dirtyFlags & 0x7L) != 0) {
                    if(productWishlist) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                        // read product.isWishlist() ? @drawable/ic_save_red : @drawable/ic_black
                        productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = ((productWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
        }
        // Example: a property 6 notice gives dirtyFlags 0x2, which passes 0x7 but not 0x5, so only
        // the heart is redrawn, with ic_save_red if isWishlist is true and ic_black otherwise.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack);
        }
        // Texts, image and the three visibilities are pushed together, only when the product was
        // replaced or everything was invalidated.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            // Shown only when iconV1 is true; a null product hides it.
            this.mboundView3.setVisibility(productIconV1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            // Visible only when discountVisiblev1 is true; a null product hides it.
            this.saleText.setVisibility(productDiscountVisiblev1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, productDiscountV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            // Hidden when isPrice is true and shown otherwise, so a null product leaves the empty
            // max price visible.
            this.tvMaxPrice.setVisibility(productIsPriceViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
        }
        // Only invalidateAll sets 0x4, so the strike-through paint flags are set on the first pass
        // and after later full invalidations, never on a product change alone.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
