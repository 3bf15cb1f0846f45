/*
 * Binds a product list item view model to a selectable product card: product image, two promotion
 * icons, a flag-driven image, discount texts, prices, name and a wishlist drawable. Product
 * changes are split by field: a whole-object change sets 0x1, field 11 sets 0x2, field 6 sets 0x4
 * and invalidateAll sets 0x8. executeBindings gates each group of views on its own mask: 0x9 for
 * images, texts and prices, 0xd for the like button's drawable and 0xb for the name. A
 * single-field change therefore refreshes only its group. The constructor ends with invalidateAll,
 * whose 0x8 passes every mask on the first bind.
 */
package com.dalvitro.dalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.PriceEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.geeko.bellewholesale.R;

public class ItemProductSelectViewBindingImpl extends ItemProductSelectViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The linear_all view has no binding expression and takes the last of the 12 slots, index
        // 11.
        sViewsWithIds.put(R.id.linear_all, 11);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemProductSelectViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the layout's binding tags plus sViewsWithIds; the
        // private constructor casts each slot to its view field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemProductSelectViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable slot, the product at local field id 0. The slot indices passed
        // here must line up with the base class parameter order.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        this.ibLike.setTag(null);
        this.imgSaleurl.setTag(null);
        this.imgView.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.saleText.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvSale.setTag(null);
        // setRootTag links this binding to the root view, and invalidateAll schedules the first
        // full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-refresh bit. It is part of each of the masks 0x9, 0xd and 0xb,
                // and it alone triggers the strike-through.
                mDirtyFlags = 0x8L;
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
        // 8 is the product variable's binding id; any other id returns false.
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
        // Observing the new product at local field 0 routes its change callbacks to
        // onChangeProduct; a null product binds every view to its empty default.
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
        // fieldId 0 is a whole-object change and dirties everything product-based through 0x1.
        // Field 11 dirties only the name group (0x2) and field 6 only the wishlist group (0x4);
        // any other field returns false and changes nothing.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so changes made during the bind set new
        // bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductListViewModule product = mProduct;
        java.lang.String productDiscount = null;
        java.lang.String productDiscount1 = null;
        java.lang.String productFreeImageUrl = null;
        java.lang.String productPromotionStyleIcon = null;
        java.lang.String productPromotionProrderIcon = null;
        java.lang.String productMediumImageUrl = null;
        boolean productDiscountVisible = false;
        boolean productHavePromotion = false;
        boolean productBooleanFree = false;
        boolean productIsWishlist = false;
        PriceEntity productMaxPrice = null;
        PriceEntity productMinPrice = null;
        java.lang.String productMaxPriceToString = null;
        java.lang.String productMinPriceToString = null;
        java.lang.String ProductEntityName = null;
        Drawable ibLikeDrawable = null;
        int saleTextVisibility = 0;
        int tvMaxPriceVisibility = 0;
        int mboundView2Visibility = 0;

        if ((dirtyFlags & 0x9L) != 0) {
            // A null product leaves every flag false and every string null, so the discount label,
            // the max price and the flag-driven image are all GONE.
            if (product != null) {
                productDiscount = product.getDiscount();
                productDiscount1 = product.getDiscount1();
                productFreeImageUrl = product.getFreeImageUrl();
                productPromotionStyleIcon = product.promotionStyleIcon();
                productDiscountVisible = product.discountVisible();
                productMaxPrice = product.getMaxPrice();
                productMinPrice = product.getMinPrice();
                productMediumImageUrl = product.getMediumImageUrl();
                productHavePromotion = product.havePromotion();
                productPromotionProrderIcon = product.promotionProrderIcon();
                productBooleanFree = product.booleanFree();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productDiscountVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productHavePromotion) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (productBooleanFree) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            saleTextVisibility = productDiscountVisible ? View.VISIBLE : View.GONE;
            // The max price is shown only for products with a promotion; each false flag yields
            // GONE, so its view frees its space.
            tvMaxPriceVisibility = productHavePromotion ? View.VISIBLE : View.GONE;
            mboundView2Visibility = productBooleanFree ? View.VISIBLE : View.GONE;
            if (productMaxPrice != null) {
                productMaxPriceToString = productMaxPrice.toString();
            }
            if (productMinPrice != null) {
                productMinPriceToString = productMinPrice.toString();
            }
        }
        // Example: a change on field 6 sets only 0x4. Since 0x4 & 0x9 and 0x4 & 0xb are both 0,
        // only this block and the drawable update below run, and no image is reloaded.
        if ((dirtyFlags & 0xdL) != 0) {
            if (product != null) {
                productIsWishlist = product.isWishlist();
            }
            if ((dirtyFlags & 0xdL) != 0) {
                if (productIsWishlist) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // A wishlisted product gets ic_save_red; any other, including a null product, gets
            // ic_black.
            ibLikeDrawable = productIsWishlist
                    ? getDrawableFromResource(this.ibLike, com.dalvitro.dalvitro.R.drawable.ic_save_red)
                    : getDrawableFromResource(this.ibLike, com.dalvitro.dalvitro.R.drawable.ic_black);
        }
        // The name is reached through two possible nulls, the product and its entity; if either is
        // null, a null name goes to the text view.
        if ((dirtyFlags & 0xbL) != 0) {
            ProductEntity productEntity = null;
            if (product != null) {
                productEntity = product.getProductEntity();
            }
            if (productEntity != null) {
                ProductEntityName = productEntity.name;
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // This simple name resolves to the imported androidx adapter, so the project's URL
            // loader below has to be written with its full name.
            ImageViewBindingAdapter.setImageDrawable(this.ibLike, ibLikeDrawable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgSaleurl, productPromotionProrderIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imgView, productPromotionStyleIcon, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            // The flag-driven image is shown or hidden and loaded from its URL in the same pass,
            // so its URL is set even while it is GONE.
            this.mboundView2.setVisibility(mboundView2Visibility);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, productFreeImageUrl, 0);
            TextViewBindingAdapter.setText(this.saleText, productDiscount);
            this.saleText.setVisibility(saleTextVisibility);
            TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            this.tvMaxPrice.setVisibility(tvMaxPriceVisibility);
            TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
            TextViewBindingAdapter.setText(this.tvSale, productDiscount1);
        }
        // Only a whole-object change, a field-11 change or a full refresh rewrites the name.
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView7, ProductEntityName);
        }
        // This runs only on a full refresh. setPaintFlags replaces all paint flags on the max
        // price, and the setting persists across later product binds.
        if ((dirtyFlags & 0x8L) != 0) {
            // 16 = Paint.STRIKE_THRU_FLAG
            this.tvMaxPrice.setPaintFlags(16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
