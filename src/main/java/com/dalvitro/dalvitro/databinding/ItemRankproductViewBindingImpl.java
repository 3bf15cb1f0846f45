/*
 * Binds a ProductListViewModule to a ranked product row: image, minimum price, entity name and
 * wishlist heart. setProduct and the product's change notices set bits in mDirtyFlags and ask for
 * a rebind; executeBindings takes and clears them under a lock and refreshes only the views tied
 * to the set bits. Bit 0x1 means the product was replaced or reported property 0, 0x2 property 11,
 * 0x4 property 6, and 0x8 a full invalidation. Image and price need 0x1 or 0x8, the name also
 * reacts to 0x2, the heart also to 0x4.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemRankproductViewBindingImpl extends ItemRankproductViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-only views get slots 5 and 6 so the superclass receives tvCartbuy and ivNumber;
        // nothing is bound to them.
        sViewsWithIds.put(R.id.tv_cartbuy, 5);
        sViewsWithIds.put(R.id.iv_number, 6);
    }
    /**
     * Root RelativeLayout from slot 0, kept only to clear its tag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemRankproductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-slot array: slots 0 to 4 from the layout's binding tags, 5 and 6
        // from the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemRankproductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the product, observed as local field 0.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the lookup tags from the bound views; the id-only views keep theirs.
        this.ibLike.setTag(null);
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        // Tags the root with this binding so bind on the same view returns it.
        setRootTag(root);
        // Schedules a first pass that sets all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes every mask in executeBindings (0xf, 0x9, 0xd and 0xb all
                // include it).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until the first executeBindings and whenever a change is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted; other ids return false and change nothing.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves the change listener to the new product; null only removes the old one.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding about variable 8 before scheduling the rebind.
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
    /**
     * Maps each property id to one bit; unknown ids return false, so no rebind follows.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Property 11 sets 0x2, which only the 0xb mask includes, so only tvName is refreshed.
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // Property 6 sets 0x4, which only the 0xd mask includes, so only the heart is refreshed.
        if (fieldId == 6) {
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
        synchronized(this) {
            // Read-and-clear under the lock keeps a change made during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productMediumImageUrl = null;
        com.garrivan.domain.entity.ProductEntity productProductEntity = null;
        boolean productWishlist = false;
        android.graphics.drawable.Drawable productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String productMinPriceToString = null;
        java.lang.String productProductEntityName = null;
        // Read once; a null product leaves every value below null or false.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;

        if ((dirtyFlags & 0xfL) != 0) {


            // Runs for a replaced product or a full invalidation.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (product != null) {
                        // read product.mediumImageUrl
                        productMediumImageUrl = product.getMediumImageUrl();
                        // read product.minPrice
                        productMinPrice = product.getMinPrice();
                    }


                    // A null price leaves the text null, which clears tvMinPrice.
                    if (productMinPrice != null) {
                        // read product.minPrice.toString()
                        productMinPriceToString = productMinPrice.toString();
                    }
            }

            // Example: a property 6 notice gives 0x4; 0x4 & 0xd is non-zero, so isWishlist is read
            // and the heart set to ic_save_red if true, ic_black otherwise; a null product reads
            // as false.
            if ((dirtyFlags & 0xdL) != 0) {
                if (product != null) {
                    // read product.isWishlist()
                    productWishlist = product.isWishlist();
                }


                if ((dirtyFlags & 0xdL) != 0) {
                    if(productWishlist) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                        // read product.isWishlist() ? @drawable/ic_save_red : @drawable/ic_black
                        productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack = ((productWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
            }

            // Example: a property 11 notice gives 0x2, and 0x2 & 0xb is non-zero, so the entity
            // name is read again while 0x9 and 0xd stay unmet.
            if ((dirtyFlags & 0xbL) != 0) {
                if (product != null) {
                    // read product.productEntity
                    productProductEntity = product.getProductEntity();
                }


                // Reads the public name field; a null entity leaves the name null.
                if (productProductEntity != null) {
                    // read product.productEntity.name
                    productProductEntityName = productProductEntity.name;
                }
            }
        }
        // The heart is set only under the same mask that computed its drawable, so a stale null
        // drawable is never applied.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, productWishlistIbLikeAndroidDrawableIcSaveRedIbLikeAndroidDrawableIcBlack);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
        }
        // tvName is updated for a replaced product, a property 11 notice or a full invalidation.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productProductEntityName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
