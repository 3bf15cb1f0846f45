/*
 * Binds a ProductDetailViewModule to the view_edit_variant_out layout: the product image, name,
 * minimum and maximum prices and discount text. The same product is handed to an included
 * selection list binding. Unlike the edit-variant binding, it never changes the discount text's
 * visibility. Setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes and clears those bits under the lock, updates just the views they cover,
 * and then runs the included binding's pending work.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEditVariantOutBindingImpl extends ViewEditVariantOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots. Slots 0 and 1 are the ScrollView and the inner LinearLayout, 2 to 6 are
        // the product-bound views, 7 is the include placed inside slot 1, and 8 to 16 are id-only
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_select_list"},
            new int[] {7},
            new int[] {com.dalvitro.dalvitro.R.layout.view_product_select_list});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.iv_close, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recycler_img, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_img, 10);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv1, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_close, 12);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.liner_01, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_details, 14);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ib_like, 15);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_buy, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 means the product was set or changed as a whole, 0x2 the include changed, 0x4
     * product field 14 changed, and 0x8 full invalidation. The initial all-ones value is replaced
     * with 0x8 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewEditVariantOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills one array slot per index above, and the private constructor casts each
        // slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ViewEditVariantOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable local fields are registered: id 0 for the product and id 1 for the
        // included binding.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[16]
            , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[15]
            , (com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The binding tags were only needed for mapBindings to find these views, so they are
        // cleared afterwards.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvOff.setTag(null);
        setRootTag(root);
        // The first full pass (0x8) reads everything and sets the strike-through on the maximum
        // price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of ORing is enough, because both masks tested in
                // executeBindings, 0xd and 0x9, include that bit.
                mDirtyFlags = 0x8L;
        }
        includeVariantSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work in either this binding or the included one counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 22 is the only one this layout accepts. Every other id returns false.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Swaps the observed product at local field 0, so later change events from the new object
        // reach onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of this binding hear about the new product now, while the views update on the
        // scheduled executeBindings.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same lifecycle owner as this binding.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base class schedule a rebind. Unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // A whole-object change sets 0x1, which refreshes every product view. Field 14 alone sets
        // 0x4, which refreshes only the name.
        if (fieldId == com.dalvitro.dalvitro.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding IncludeVariantSelect, int fieldId) {
        // Records a whole-object change of the include as 0x2. The include's own views are
        // refreshed by executeBindingsOn either way.
        if (fieldId == com.dalvitro.dalvitro.BR._all) {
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
        // Flags are swapped out under the lock, so updates made while binding leave fresh bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDetailEntityProductName = null;
        java.lang.String productImageUrl = null;
        java.lang.String productMaxPrice = null;
        java.lang.String productMinPrice = null;
        java.lang.String productDiscount = null;
        com.garrivan.domain.entity.ProductEntity productDetailEntityProduct = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;

        // Example: after invalidateAll, dirtyFlags is 0x8. Then 0x8 & 0xd and 0x8 & 0x9 both pass,
        // so prices, discount, image and name are all read.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                if (product != null) {
                    // read Product.discount
                    productDiscount = product.getDiscount();
                    // read Product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read Product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read Product.minPrice
                    productMinPrice = product.getMinPrice();
                }
            }
                // Each step is null-checked, so a null product, detail entity or inner product
                // leaves the name null.
                if (product != null) {
                    // read Product.ProductDetailEntity
                    productDetailEntity = product.getProductDetailEntity();
                }
                // read Product.ProductDetailEntity.Product
                productDetailEntityProduct = (productDetailEntity != null) ? productDetailEntity.product : null;
                    // read Product.ProductDetailEntity.Product.name
                    productDetailEntityProductName = ((productDetailEntityProduct) != null) ? productDetailEntityProduct.name : null;
        }
        // Pushes the product to the include and fills the image, prices and discount. A null
        // product yields null strings.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeVariantSelect.setProduct(product);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            // The discount text is set, but its visibility stays as the layout defines it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOff, productDiscount);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Happens only on full invalidation. setPaintFlags replaces the view's paint flags
            // with just the strike-through flag.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productDetailEntityProductName);
        }
        // Runs the include's pending bindings, including the product passed to it above, as part
        // of this pass.
        executeBindingsOn(includeVariantSelect);
    }
}
