/*
 * Binds one ProductListViewModule to the item_pre_v3_product card: product image, sale label with
 * its visibility, and minimum price text. The constructor finds the views through mapBindings and
 * then calls invalidateAll, so a full binding pass is scheduled before any module is set.
 * setViewModule and a whole-object change notified by the module set bit 0x1 in mDirtyFlags, and
 * invalidateAll sets bit 0x2. executeBindings takes and clears those flags under the object's
 * lock, reads the module once, and pushes the values to the views. Every access to mDirtyFlags is
 * synchronized on this, so bits set from other threads are not lost.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

public class ItemPreV3ProductBindingImpl extends ItemPreV3ProductBinding  {

    /**
     * This layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that have ids but no binding expression. Each id maps to its index in the
        // bindings array, 4 and 5, after the root card at 0 and the three bound views at 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.liner_01, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_buynow, 5);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView cardView;
    // variables
    private long mDirtyFlags = -1L;

    public ItemPreV3ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 6 entries, enough for indexes 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPreV3ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 gives one observable slot, id 0, which setViewModule uses for the
        // module.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views, which
        // leaves each view's tag free for other code.
        this.imageView.setTag(null);
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        this.cardView.setTag(null);
        this.saleText.setTag(null);
        this.tv1.setTag(null);
        // Stores this binding on the root, so a later bind on the same view returns this instance.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view, even while
        // the module is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x2 alone is enough, because executeBindings tests
                // mask 0x3, which covers both this bit and the module bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not run since the last change.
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
            // An unknown id is not applied and returns false, so a caller can tell that this
            // layout lacks that variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves observable slot 0 to the new module, dropping the previous one, so the module's
        // change notifications reach onFieldChange with localFieldId 0. A null module just clears
        // the slot.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners of this binding that variable 9 changed, then schedules a rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered; any other id returns false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // fieldId 0 is the whole-object notification. Only that case dirties the binding, so a
        // change notified for one named property of the module returns false and leaves the views
        // as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true lets the base class schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under one lock means a change made during this pass sets fresh
            // bits and causes another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModuleDiscount = null;
        boolean viewModuleDiscountboutique = false;
        java.lang.String viewModuleMediumImageUrl = null;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;
        java.lang.String viewModuleMinPriceToString = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        int viewModuleDiscountboutiqueViewVISIBLEViewGONE = 0;

        // Either a new module (0x1) or invalidateAll (0x2) requires recomputing every value. With
        // flags 0x2, for example, 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null module the locals keep their defaults: null URL and texts, and
                // discountboutique false, which gives View.GONE. The views are therefore cleared
                // or hidden.
                if (viewModule != null) {
                    // read viewModule.discount
                    viewModuleDiscount = viewModule.getDiscount();
                    // read viewModule.discountboutique()
                    viewModuleDiscountboutique = viewModule.discountboutique();
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleDiscountboutique) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read viewModule.discountboutique() ? View.VISIBLE : View.GONE
                viewModuleDiscountboutiqueViewVISIBLEViewGONE = ((viewModuleDiscountboutique) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // The price is null-checked before toString, so a missing price leaves tv1 with
                // null text.
                if (viewModuleMinPrice != null) {
                    // read viewModule.minPrice.toString()
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Loads the possibly null URL into the image through the app's
            // ImageViewBindingAdapter.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleMediumImageUrl, 0);
            // TextViewBindingAdapter.setText leaves the view untouched when the new text equals
            // the current one.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, viewModuleDiscount);
            // The sale label shows only when discountboutique() returned true; false gives
            // View.GONE, which also removes it from layout.
            this.saleText.setVisibility(viewModuleDiscountboutiqueViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, viewModuleMinPriceToString);
        }
    }
}
