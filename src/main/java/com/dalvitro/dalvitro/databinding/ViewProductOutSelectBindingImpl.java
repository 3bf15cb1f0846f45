/*
 * Binds the colour and size selector block of a product page. From a ProductDetailViewModule it
 * reads the product entity's variant sizes and colour images, and shows each selector row only
 * when the matching list is non-null. setProduct registers the product as observable and marks it
 * dirty, and its property changes arrive through onFieldChange. executeBindings takes and clears
 * the dirty bits and recomputes both visibilities when a relevant bit is set. On a full rebind
 * only, it also underlines the size chart label.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;
import com.garrivan.domain.entity.ProductVariantImage;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewProductOutSelectBindingImpl extends ViewProductOutSelectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views that have ids only occupy slots 4 to 13. Slots 1 to 3 are the two selector rows
        // and the size chart label, and slot 0 is the root.
        sViewsWithIds.put(R.id.tv_color, 4);
        sViewsWithIds.put(R.id.flex_color, 5);
        sViewsWithIds.put(R.id.tv_color_dec, 6);
        sViewsWithIds.put(R.id.tv_size, 7);
        sViewsWithIds.put(R.id.flex_size, 8);
        sViewsWithIds.put(R.id.tv_size_dec, 9);
        sViewsWithIds.put(R.id.ib_des, 10);
        sViewsWithIds.put(R.id.et_product_qty, 11);
        sViewsWithIds.put(R.id.ib_add, 12);
        sViewsWithIds.put(R.id.tv_num_left, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ViewProductOutSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots cover indices 0 to 13 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewProductOutSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setProduct fills through updateRegistration(0,
        // ...).
        super(bindingComponent, root, 1
            , (EditText) bindings[11]
            , (FlexboxLayout) bindings[5]
            , (FlexboxLayout) bindings[8]
            , (ImageButton) bindings[12]
            , (ImageButton) bindings[10]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[9]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlColor.setTag(null);
        this.rlSizeSelector.setTag(null);
        this.tvSizeChart.setTag(null);
        setRootTag(root);
        // The initial invalidation applies the visibilities and the underline before any product
        // arrives. With no product, both rows end up GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 3 alone. Both masks in executeBindings (0xd and 0x8) include it, so
                // everything is refreshed.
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
        // Id 22 goes to setProduct and id 2 to setHandler. Other ids return false.
        if (22 == variableId) {
            setProduct((ProductDetailViewModule) variable);
        }
        else if (2 == variableId) {
            setHandler((ProductDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetailViewModule Product) {
        // The slot 0 registration lets property change notifications from the product reach
        // onChangeProduct. It replaces any object registered there before.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductDetailPresenter Handler) {
        // Stores the presenter only. No dirty bit is set and no rebind is requested.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductDetailViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(ProductDetailViewModule Product, int fieldId) {
        // fieldId 0 is handled like a new product (bit 0), and field 14 sets 0x4. Both fall inside
        // mask 0xd, so either one recomputes the two row visibilities. Any other field id returns
        // false and changes nothing.
        if (fieldId == 0) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Read and clear happen under the same lock the setters use, so a change arriving
            // during this pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        ProductDetailViewModule product = mProduct;
        int rlSizeSelectorRlSizeSelectorAndroidVisibilityProductProductVariantImageGone = 0;
        int rlColorRlColorAndroidVisibilityProductProductVariantColorImageGone = 0;

        // 0xd combines the product bit (0x1), field 14 (0x4) and full rebind (0x8).
        if ((dirtyFlags & 0xdL) != 0) {
                ProductDetailEntity productProductDetailEntity = null;
                ProductEntity productProductDetailEntityProduct = null;
                List<String> productProductDetailEntityProductAllVariantSize = null;
                ArrayList<ProductVariantImage> allVariantColorImage = null;

                // A null at any step leaves both lists null, which hides both rows.
                if(product != null) {
                    // read product.productDetailEntity
                    productProductDetailEntity = product.getProductDetailEntity();
                }

                if(productProductDetailEntity != null) {
                        // read product.productDetailEntity.product
                        productProductDetailEntityProduct = productProductDetailEntity.product;
                }

                if(productProductDetailEntityProduct != null) {
                        // read product.productDetailEntity.product.allVariantSize
                        productProductDetailEntityProductAllVariantSize = productProductDetailEntityProduct.allVariantSize();
                        // read product.productDetailEntity.product.allVariantColorImage
                        allVariantColorImage = productProductDetailEntityProduct.allVariantColorImage();
                }

                // read product.productDetailEntity.product.allVariantSize == null
                boolean productProductDetailEntityProductAllVariantSizeJavaLangObjectNull = (productProductDetailEntityProductAllVariantSize) == (null);
                // read product.productDetailEntity.product.allVariantColorImage == null
                boolean productProductDetailEntityProductAllVariantColorImageJavaLangObjectNull = (allVariantColorImage) == (null);
            // 0x80/0x40 and 0x20/0x10 only record which branch was taken in this local copy. They
            // are never written back to mDirtyFlags.
            if((dirtyFlags & 0xdL) != 0) {
                if(productProductDetailEntityProductAllVariantSizeJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Only null hides a row; an empty list still gives VISIBLE. Example: if
            // allVariantSize() returns an empty list and allVariantColorImage() returns null, the
            // size row shows and the colour row is hidden.
            if((dirtyFlags & 0xdL) != 0) {
                if(productProductDetailEntityProductAllVariantColorImageJavaLangObjectNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read product.productDetailEntity.product.allVariantSize == null ? View.GONE : View.VISIBLE
                rlSizeSelectorRlSizeSelectorAndroidVisibilityProductProductVariantImageGone = ((productProductDetailEntityProductAllVariantSizeJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                // read product.productDetailEntity.product.allVariantColorImage == null ? View.GONE : View.VISIBLE
                rlColorRlColorAndroidVisibilityProductProductVariantColorImageGone = ((productProductDetailEntityProductAllVariantColorImageJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Uses the same mask as the computation, so the rows are written only in a pass where
        // their values were recomputed.
        if ((dirtyFlags & 0xdL) != 0) {
            this.rlColor.setVisibility(rlColorRlColorAndroidVisibilityProductProductVariantColorImageGone);
            this.rlSizeSelector.setVisibility(rlSizeSelectorRlSizeSelectorAndroidVisibilityProductProductVariantImageGone);
        }
        // Applied only on a full rebind, since the underline does not depend on the product.
        if ((dirtyFlags & 0x8L) != 0) {
            // underline the size chart link
            this.tvSizeChart.setPaintFlags(8);
        }
    }
    // bit 0: product, bit 2: product field change, bit 3: full rebind, higher bits: evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
