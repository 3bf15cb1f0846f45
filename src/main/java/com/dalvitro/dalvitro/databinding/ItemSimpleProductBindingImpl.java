/*
 * Binds a ProductListViewModule onto the item_simple_product views through a dirty-flag scheme.
 * Bit 0x1 marks a changed viewModule and bit 0x2 marks a full invalidation. setViewModule and
 * invalidateAll set these bits and request a rebind; executeBindings later takes and clears them
 * under the object lock. Either bit refreshes the image, discount text and visibility, and both
 * prices. The strike-through on the original price is applied only when 0x2 is set, and the
 * constructor sets it through invalidateAll.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the viewModule variable of item_simple_product: image, discount label, sale price and
 * struck-through original price.
 */
public class ItemSimpleProductBindingImpl extends ItemSimpleProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No included layouts and no id-only views: each view is reached through its binding tag, so
     * mapBindings fills slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Discount label; both its text and its visibility come from viewModule.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Original price, fed from maxPrice and struck through on a full rebind.
     */
    @NonNull
    private final android.widget.TextView mboundView4;

    public ItemSimpleProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, then the image and three text views at 1 to 4,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemSimpleProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped; setRootTag then tags the root with
        // this binding so a later bind on the same view can find it.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Sets 0x2, so the first pass also applies the strike-through, not just the data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because 0x2 already covers every expression that 0x1
                // covers, plus the strike-through.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A bit still set means executeBindings has not consumed it yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModule id is accepted, and any other id returns false. A value that is not
        // a ProductListViewModule throws ClassCastException at the cast.
        if (com.dalvitro.dalvitro.BR.viewModule == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Stored before the dirty bit is set, so a pass that sees the bit reads this value.
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of the viewModule property, then schedules the pass; passing null
        // clears the texts and hides the discount on that pass.
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.viewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so changes inside the view
        // module show only after setViewModule or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setViewModule arriving during the
            // pass sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModuleMediumImageUrl = null;
        java.lang.String viewModuleDiscount = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMaxPrice = null;
        java.lang.String viewModuleMinPriceToString = null;
        java.lang.String viewModuleMaxPriceToString = null;
        int viewModuleDiscountVisibleViewVISIBLEViewGONE = 0;

        // 0x3 tests either bit. For example, after only setViewModule, dirtyFlags is 0x1: this
        // block runs, and the 0x2 block at the end is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
                boolean viewModuleDiscountVisible = false;
                if (viewModule != null) {
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.discount
                    viewModuleDiscount = viewModule.getDiscount();
                    // read viewModule.discountVisible()
                    viewModuleDiscountVisible = viewModule.discountVisible();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.maxPrice
                    viewModuleMaxPrice = viewModule.getMaxPrice();
                }
                // Prices become text only when present; a null price, or a null viewModule, leaves
                // that text null.
                if (viewModuleMinPrice != null) {
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
                if (viewModuleMaxPrice != null) {
                    viewModuleMaxPriceToString = viewModuleMaxPrice.toString();
                }
                // read viewModule.discountVisible() ? View.VISIBLE : View.GONE
                viewModuleDiscountVisibleViewVISIBLEViewGONE = ((viewModuleDiscountVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Same condition as the read block, so every value read there is applied here. With a
            // null viewModule, the adapter gets a null URL, the texts are cleared and the discount
            // is GONE.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModuleDiscount);
            this.mboundView2.setVisibility(viewModuleDiscountVisibleViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModuleMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModuleMaxPriceToString);
        }
        // The strike flag is ORed onto the current paint flags, so other flags survive and a
        // repeat pass changes nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            // strike-through for the original price, set once on the full rebind
            this.mboundView4.setPaintFlags(this.mboundView4.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
