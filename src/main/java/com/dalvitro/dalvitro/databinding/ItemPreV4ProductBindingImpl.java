/*
 * Binds one ProductListViewModule to the item_pre_v4_product card, filling the product image, the
 * minimum price in tv1 and the discount text in tvDiscount. Construction maps the views, clears
 * their binding tags and calls invalidateAll, so the first pass writes every view. setViewModule
 * and whole-object notifications from the module set bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes the flags under the lock and, if either bit is set, reads the module and
 * updates all three views together.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPreV4ProductBindingImpl extends ItemPreV4ProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids of views that take no binding expression, placed at indexes 4 to 6 after the root at
        // 0 and the bound views at 1 to 3.
        sViewsWithIds.put(R.id.linear_discount, 4);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.liner_01, 5);
        sViewsWithIds.put(R.id.tv_buynow, 6);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // variables
    private long mDirtyFlags = -1L;

    public ItemPreV4ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 7-entry array covering indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemPreV4ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the markers mapBindings used to find the bound views, leaving their tags free.
        this.imageView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.tv1.setTag(null);
        this.tvDiscount.setTag(null);
        setRootTag(root);
        // Schedules a full first pass, even before any module is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 alone suffices because executeBindings checks mask 0x3, which includes
                // it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pending pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the viewModule variable
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            // Any other variable id is rejected with false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Registers the module in slot 0 and unregisters the previous one, so its notifications
        // reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 9 before scheduling the rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // Only the whole-object notification, fieldId 0, dirties the binding; any other property
        // id returns false without a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under one lock, so changes made during this pass are kept for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModuleMediumImageUrl = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        java.lang.String viewModuleMinPriceToString = null;
        java.lang.String viewModuleDiscountV1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null module leaves every local null, so all three views get null content.
                if (viewModule != null) {
                    // read viewModule.discountV1
                    viewModuleDiscountV1 = viewModule.getDiscountV1();
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                }


                // toString runs only for a non-null price; otherwise tv1 receives null.
                if (viewModuleMinPrice != null) {
                    // read viewModule.minPrice.toString()
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image, price and discount are written together whenever bit 0x1 or 0x2 was set.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModuleDiscountV1);
        }
    }
}
