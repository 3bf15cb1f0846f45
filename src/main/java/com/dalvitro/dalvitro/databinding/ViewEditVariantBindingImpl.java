/*
 * Binds a ProductDetailViewModule to the variant-editing layout. It fills the product image, name,
 * minimum and maximum prices and discount label, shows or hides the discount label, and passes the
 * same product to an included product selection list binding. setProduct and onFieldChange only
 * record what changed as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and updates only the views they cover. The included binding
 * shares this binding's lifecycle owner and invalidation, and its pending work runs at the end of
 * each pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewEditVariantBindingImpl extends ViewEditVariantBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots match the count passed to mapBindings. Slot 0 is the ScrollView and slot
        // 1 the inner LinearLayout that hosts the include. Slots 2 to 6 are product-bound views,
        // and the include's own binding lands in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_select_list"},
            new int[] {7},
            new int[] {com.dalvitro.dalvitro.R.layout.view_product_select_list});
        // Views that only have ids and no expressions take slots 8 to 12, so the constructor can
        // cast them by index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv1, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_close, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.view, 10);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.liner_01, 11);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_buy, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    /**
     * Bit 0x1 means the product was set or changed as a whole, 0x2 the included binding changed,
     * 0x4 product field 14 changed, and 0x8 full invalidation. The field starts with every bit
     * set, but the constructor's invalidateAll replaces that with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ViewEditVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an array indexed by the slot
        // numbers above, which the private constructor then casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEditVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local fields: id 0 for the product and id 1 for the
        // included binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (View) bindings[10]
            );
        // The tags on bound views only served mapBindings to locate them, so they are cleared once
        // the views are found.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvOff.setTag(null);
        // Ties the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Forces a first full pass with flag 0x8, which is the only path that applies the
        // strike-through to the maximum price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so earlier bits are dropped. 0x8 alone is enough
                // because both masks used in executeBindings, 0xd and 0x9, contain it.
                mDirtyFlags = 0x8L;
        }
        includeVariantSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding still has bits set, and otherwise asks the
            // included binding.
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
        // Only variable id 22 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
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
        // Registers the new product as observable field 0 in place of the previous one, so its
        // change events reach onFieldChange. A null product simply leaves nothing registered.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself, then schedules the rebind. The views change
        // only when executeBindings runs.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same lifecycle as this one.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class that the change affects this layout and a rebind is
        // needed. Unknown local ids are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // A whole-object change marks everything the product drives (0x1). A change to field 14
        // sets only 0x4, which executeBindings maps to the name text alone.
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
        // Only the included binding's whole-object change is tracked, as bit 0x2. The include
        // itself is refreshed through executeBindingsOn at the end of every pass.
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
        // Taking and clearing the flags under the lock means changes arriving during this pass set
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productDetailEntityProductName = null;
        java.lang.String productImageUrl = null;
        java.lang.String productMaxPrice = null;
        java.lang.String productMinPrice = null;
        int offvisibilityVisibilityViewGONEVISIBLE = 0;
        java.lang.String productDiscount = null;
        boolean offvisibility = false;
        com.garrivan.domain.entity.ProductEntity productDetailEntityProduct = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;

        // 0xd covers bits 0x1, 0x4 and 0x8. Example: a field 14 change leaves dirtyFlags at 0x4.
        // Then 0x4 & 0xd passes here, but 0x4 & 0x9 fails just below, so only the name is read and
        // set.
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
                    // read Product.offvisibility
                    offvisibility = product.isOffvisibility();
                }
                // With a null product, offvisibility stays false, so the discount label ends up
                // GONE.
                if(offvisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read Product.offvisibility ? View.VISIBLE : View.GONE
                offvisibilityVisibilityViewGONEVISIBLE = offvisibility ? View.VISIBLE : View.GONE;
            }
                // The name path runs for any of 0x1, 0x4 or 0x8. Each hop is null-checked, so a
                // missing product, detail entity or inner product yields a null name.
                if (product != null) {
                    // read Product.ProductDetailEntity
                    productDetailEntity = product.getProductDetailEntity();
                }
                // read Product.ProductDetailEntity.Product
                productDetailEntityProduct = ((productDetailEntity) != null) ? productDetailEntity.product : null;
                    // read Product.ProductDetailEntity.Product.name
                    productDetailEntityProductName = ((productDetailEntityProduct) != null) ? productDetailEntityProduct.name : null;
        }
        // Product-wide updates: the include receives the same product, and null strings from a
        // null product are passed straight to the adapters.
        if ((dirtyFlags & 0x9L) != 0) {
            this.includeVariantSelect.setProduct(product);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOff, productDiscount);
            this.tvOff.setVisibility(offvisibilityVisibilityViewGONEVISIBLE);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Applied only on full invalidation because the paint style does not depend on the
            // product. setPaintFlags replaces the view's existing flags with this single one.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productDetailEntityProductName);
        }
        // Runs after the include received the product above, so its pending bindings, including
        // that product, execute within this same pass.
        executeBindingsOn(includeVariantSelect);
    }
}
