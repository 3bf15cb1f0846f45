/*
 * Fills a product tile from a ProductListViewModule. setProduct stores it and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x2. executeBindings reads the medium image URL and the minimum
 * price, then loads the image into ivProduct and writes the price's toString into the text view.
 * mapBindings finds iv_buy by id in slot 3 and the two bound views by tag in slots 1 and 2, with
 * the root in slot 0.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the product variable of item_shows_product: image and lowest price.
 */
public class ItemShowsProductBindingImpl extends ItemShowsProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_buy is found by id. ivProduct (slot 1) and the price text (slot 2) carry binding
        // tags instead.
        sViewsWithIds.put(R.id.iv_buy, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemShowsProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots hold the root, the two tagged views and iv_buy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemShowsProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            );
        // ivProduct carries a binding tag, which is cleared here like the other bound views. ivBuy
        // is not cleared, so its tag stays as the layout set it.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones initializer during construction and queues a full
                // refresh before any product is set.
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
        // Any other id returns false. A value of another type under BR.product fails the cast.
        if (com.dalvitro.dalvitro.BR.product == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // There is no equality check, so every call, including one with null, marks the binding
        // dirty and schedules a rebind.
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The product is not observed. Changes to its image or price appear only after setProduct
        // or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The lock makes the read and clear a single step, so a setProduct during this pass
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }

        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productMediumImageUrl = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String productMinPriceToString = null;

        // Example: with a null product, every local stays null, so ivProduct is given a null URL
        // and the price text is cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (product != null) {
                    // read product.mediumImageUrl
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                }
                // If getMinPrice returns null, the text stays null and toString is never called on
                // it.
                if (productMinPrice != null) {
                    // read product.minPrice.toString()
                    productMinPriceToString = productMinPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The URL comes from getMediumImageUrl unchanged, with no UrlMapper step, unlike the
            // collection tiles.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productMinPriceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
