/*
 * Fills the live product item from a ProductListViewModule, and only one of its views is bound:
 * tvPrice02 shows the product's minimum price as text. setProduct and product notifications set
 * bits in mDirtyFlags and request a rebind. executeBindings later consumes those bits under a lock
 * on this. A rebind is triggered only by a new product, invalidateAll, or a whole-object change
 * notification (property id 0).
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

public class ItemProductliveViewBindingImpl extends ItemProductliveViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids get fixed slots 2 to 8 in the bindings array; slots 0 and 1, the root and
        // tvPrice02, are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 2);
        sViewsWithIds.put(R.id.tv_price_01, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_01, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_buy, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_expla, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_explaining, 8);
    }
    /**
     * Root view at slot 0, kept only so its tag can be cleared.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemProductliveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-slot array, indices 0 to 8, which the private constructor casts to
        // view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductliveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only the root and tvPrice02 carry binding tags, so only these two are cleared.
        this.tvPrice02.setTag(null);
        setRootTag(root);
        // Sets 0x2 so the first pass writes tvPrice02 even before a product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and 0x1 the product bit; the 0x3 mask in
                // executeBindings covers both.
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
        // Variable id 8 is the product; any other id returns false.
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
        // Moves the change listener to the new product at local field 0, so its notifications
        // reach onFieldChange.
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
        // 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Notifications for single properties, including one for the minimum price, return false
        // and leave tvPrice02 as it is until the product is set again or everything is
        // invalidated.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set during this pass
            // survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String productMinPriceToString = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // Example: with a null product or a null minimum price the text stays null and
                // tvPrice02 shows nothing; otherwise it shows the price's toString.
                if (product != null) {
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                }


                // read product.minPrice.toString()
                productMinPriceToString = productMinPrice != null ? productMinPrice.toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice02, productMinPriceToString);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
