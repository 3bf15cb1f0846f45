/*
 * Binds a BagProductNoneViewModule to the unavailable-product row. setProduct stores the model,
 * raises bit 0 and requests a rebind. executeBindings snapshots and clears the flags under the
 * lock, then pushes image, name, price and the reset-link visibility whenever bit 0 or the
 * full-rebind bit 1 is set. Unlike the regular product row, there is no quantity. The image, name
 * and price views live only in private fields of this class.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds a BagProductNoneViewModule: image, name and price. The reset link shows only for variant
 * state 2 (switch shipping) and 3 (not enough stock), the states its click handles.
 */
public class ItemBagProductNoneBindingImpl extends ItemBagProductNoneBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 5 to 12 are the views that receive no values; the bound views occupy indexes 1
        // to 4, which are absent from this table and are still read from the bindings array below.
        sViewsWithIds.put(R.id.line_clear_all, 5);
        sViewsWithIds.put(R.id.tv_clearall, 6);
        sViewsWithIds.put(R.id.cb_product, 7);
        sViewsWithIds.put(R.id.ll_limit_time, 8);
        sViewsWithIds.put(R.id.iv_icon, 9);
        sViewsWithIds.put(R.id.cv_product, 10);
        sViewsWithIds.put(R.id.tv_more_like, 11);
        sViewsWithIds.put(R.id.iv_delete_product, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemBagProductNoneBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, so this count has to grow if a higher index is added to
        // the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ItemBagProductNoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Positional arguments: the order must match the base constructor exactly, and a slot of
        // another view type fails with a ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.dalvitro.dalvitro.view.customview.ClockView5) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Image, name and price views are kept privately, so outside code cannot reach them
        // through the binding; tvReset is the only bound view with a public field.
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared on every bound view after mapping, and setRootTag then records this
        // binding on the root.
        this.tvReset.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit, and it is caught by executeBindings' 0x3 mask, so
                // all four views are refreshed even before any product is set.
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
        // Only BR.product is accepted; other ids return false and leave the binding untouched.
        if (BR.product == variableId) {
            // A non-null object of any other class fails the cast with a ClassCastException; null
            // is stored as is.
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule product) {
        // Writing the field before raising the flag ensures the scheduled pass reads this model
        // and not the previous one.
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked; a change inside the model does
        // not trigger a rebind by itself, only setProduct or invalidateAll do.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and reset happen together under the lock, so a flag raised during
            // binding is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.BagProductNoneViewModule product = mProduct;

        // Bit 0 (product changed) and bit 1 (full rebind) both lead to the same complete update of
        // the four bound views.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String productImageUrl = null;
            java.lang.String productName = null;
            java.lang.String productPrice = null;
            // With a null product these defaults are used: null strings go to the adapters and
            // state 0 hides the reset link.
            int productVariantState = 0;
            if (product != null) {
                // read product.getImageUrl()
                productImageUrl = product.getImageUrl();
                // read product.getProductName()
                productName = product.getProductName();
                // read product.getPrice()
                productPrice = product.getPrice();
                // read product.getVariantState()
                productVariantState = product.getVariantState();
            }
            // For example, state 3 gives VISIBLE, while state 0, 1 or any other value gives GONE.
            int resetVisibility = (productVariantState == 2 || productVariantState == 3) ? android.view.View.VISIBLE : android.view.View.GONE;
            // The image goes into the private image view, not a public field, through the
            // project's URL-loading adapter.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, productImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productPrice);
            this.tvReset.setVisibility(resetVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
