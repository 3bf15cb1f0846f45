/*
 * Binds a ProductListViewModule to the all-products card: image, sale label, product name, minimum
 * and maximum price, and a wishlist button icon. Unlike the other item bindings, it tracks four
 * dirty bits: 0x1 for a new product or a whole-object change, 0x2 for property 11, 0x4 for
 * property 6 and 0x8 for invalidateAll. executeBindings recomputes only the groups whose mask
 * meets the snapshot: 0x9 for image, prices and sale text, 0xd for the wishlist icon and 0xb for
 * the name. It sets the max price's strike-through only for 0x8. All flag access is synchronized
 * on this.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductAllViewBindingImpl extends ItemProductAllViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views with no binding expression, stored at indexes 7 to 10 after the root at 0
        // and the bound views at 1 to 6.
        sViewsWithIds.put(R.id.img_saleurl, 7);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.linear_all, 8);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.img_view, 9);
        sViewsWithIds.put(R.id.tv_sale, 10);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    @NonNull
    private final TextView nameText;
    // variables
    private long mDirtyFlags = -1L;

    public ItemProductAllViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-entry array covering indexes 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemProductAllViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            );
        // Clearing the tags frees the markers mapBindings used to locate the bound views.
        this.ibLike.setTag(null);
        this.ivProduct.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        // The name TextView and the root card are held only here, not by the base class.
        this.nameText = (android.widget.TextView) bindings[3];
        this.nameText.setTag(null);
        this.saleText.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        setRootTag(root);
        // Schedules a first pass that also applies the one-time strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x8 is set. Every mask tested in executeBindings (0xf, 0x9, 0xd, 0xb and
                // 0x8) includes it, so every view is written.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean executeBindings still has work to do.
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
            // Only variable 8 is accepted; other ids return false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves observable slot 0 to this product and drops the previous one, so its notifications
        // arrive at onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // Bit 0x1 refreshes every group except the strike-through, because masks 0x9, 0xd and
            // 0xb all contain it.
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
        // fieldId 0 is the whole-object notification and is handled like setting a new product.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 11: productEntity property
        else if (fieldId == 11) {
            synchronized(this) {
                    // Bit 0x2 lies only in mask 0xb, so this property change refreshes just the
                    // name text.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // 6: discount property
        else if (fieldId == 6) {
            synchronized(this) {
                    // Bit 0x4 lies only in mask 0xd, so this change recomputes the wishlist icon.
                    // The sale text and prices, under mask 0x9, are not rewritten.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // Any other property id returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during this pass set new bits for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean productHavePromotion = false;
        java.lang.String productName = null;
        java.lang.String productMediumImageUrl = null;
        java.lang.String productDiscount = null;
        boolean productIsWishlist = false;
        android.graphics.drawable.Drawable productIsWishlistImgViewPIBLikeImgViewNAVPIBLikeGetDrawableFromResourceIbLikeDrawableIcBlackGetDrawableFromResourceIbLikeDrawableIcSaveRed = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        java.lang.String productMaxPriceToString = null;
        int productHavePromotionViewVISIBLEViewGONE = 0;
        java.lang.String productMinPriceToString = null;
        com.garrivan.domain.entity.ProductEntity productProductEntity = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;

        if ((dirtyFlags & 0xfL) != 0) {

            // With a null product the locals keep their defaults: null texts and havePromotion
            // false. The max price is then hidden with View.GONE, and the other texts are set to
            // null.
            if ((dirtyFlags & 0x9L) != 0) {

                if (product != null) {
                    // read Product.discount
                    productDiscount = product.getDiscount();
                    // read Product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read Product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read Product.mediumImageUrl
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read Product.havePromotion
                    productHavePromotion = product.havePromotion();
                }
                if(productHavePromotion) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }

                        // read Product.maxPrice != null ? Product.maxPrice.toString() : null
                        productMaxPriceToString = ((productMaxPrice != null) ? (productMaxPrice.toString()) : (null));
                        // read Product.minPrice != null ? Product.minPrice.toString() : null
                        productMinPriceToString = ((productMinPrice != null) ? (productMinPrice.toString()) : (null));
                        // read Product.havePromotion ? View.VISIBLE : View.GONE
                        productHavePromotionViewVISIBLEViewGONE = ((productHavePromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // For example, a property 6 change gives flags 0x4, and 0x4 & 0xd is nonzero, so
            // isWishlist is read again even though nothing else is recomputed.
            if ((dirtyFlags & 0xdL) != 0) {

                if (product != null) {
                    // read Product.isWishlist
                    productIsWishlist = product.isWishlist();
                }
                if(productIsWishlist) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }

                // read Product.isWishlist ? getDrawableFromResource(ibLike, R.drawable.ic_save_red) : getDrawableFromResource(ibLike, R.drawable.ic_black)
                productIsWishlistImgViewPIBLikeImgViewNAVPIBLikeGetDrawableFromResourceIbLikeDrawableIcBlackGetDrawableFromResourceIbLikeDrawableIcSaveRed = ((productIsWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
            }
            if ((dirtyFlags & 0xbL) != 0) {

                        // The name needs two null checks: a null product or a null productEntity
                        // both leave productName null.
                        if (product != null) {
                            // read Product.productEntity
                            productProductEntity = product.getProductEntity();
                        }
                        if (productProductEntity != null) {
                            // read Product.productEntity.name
                            productName = productProductEntity.name;
                        }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productIsWishlistImgViewPIBLikeImgViewNAVPIBLikeGetDrawableFromResourceIbLikeDrawableIcBlackGetDrawableFromResourceIbLikeDrawableIcSaveRed);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Image, sale text, both prices and the max price's visibility are written together
            // whenever 0x1 or 0x8 is set.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            this.tvMaxPrice.setVisibility(productHavePromotionViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Written for a new product, for property 11 changes and for invalidateAll.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, productName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Sets the paint flags to exactly STRIKE_THRU_TEXT_FLAG, so the max price is drawn
            // struck through. No setter sets 0x8, so this runs only after invalidateAll, as at
            // construction.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
