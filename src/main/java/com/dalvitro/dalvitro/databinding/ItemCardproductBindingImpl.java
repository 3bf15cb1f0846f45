/*
 * Fills a product card from a ProductListViewModule: its image, sale badge, discount text, minimum
 * and maximum prices, and whether each part shows. setViewModule stores the model, registers it as
 * observable slot 0 and raises the model dirty bit; a whole-object change notice from the model
 * raises the same bit through onFieldChange. executeBindings copies and clears the bits under a
 * lock, reads every model value once, turns four booleans into visibilities and writes all the
 * views. The strike-through on the maximum price is applied only on a full rebind. mDirtyFlags is
 * the state these paths share.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemCardproductBindingImpl extends ItemCardproductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // relative_view and linear_discount have no expressions, so they are found by id into
        // slots 7 and 8; slots 1 to 6 come from binding tags and slot 0 is the CardView root.
        sViewsWithIds.put(R.id.relative_view, 7);
        sViewsWithIds.put(R.id.linear_discount, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * This RelativeLayout has no public field; its visibility follows the model's iconV1.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ItemCardproductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, six tagged views and two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemCardproductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves the one observable slot that setViewModule uses for the
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.saleText.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so mDirtyFlags drops from all ones to the full-rebind
        // bit 0x2, and the first pass both fills the views and sets the strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The model bit is not needed here because 0x2 already passes the 0x3 mask that
                // recomputes every value.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id of the "viewModule" variable
        if (9 == variableId) {
            // A value that is not a ProductListViewModule makes this cast throw
            // ClassCastException.
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Ties the model to observable slot 0, so its change notices reach onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            // The bit is raised under the lock after the field is written, so the pass that sees
            // it also reads this model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is registered, so any other local field id returns false.
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the parent that the binding became dirty, so it schedules a
            // rebind.
            return true;
        }
        // A notice for a single property id is ignored, so only a whole-object change refreshes
        // the card.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step means a set or change notice that races with
            // the pass raises the bit again and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once keeps the whole pass on one model even if setViewModule runs
        // meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String viewModuleImageUrl = null;
        int viewModuleIconV1AndroidXDatabindingEnabledViewVISIBLEViewGONE = 0;
        int viewModuleDiscountVisiblev1AndroidXDatabindingEnabledVISIBLEVISIBLE = 0;
        int viewModuleIsPriceAndroidXDatabindingEnabledGONEVISIBLE = 0;
        int viewModuleCollectionFlagAndroidXDatabindingEnabledInvisibleVISIBLE = 0;
        com.garrivan.domain.entity.PriceEntity viewModuleMaxPrice = null;
        java.lang.String viewModuleDiscountV1 = null;
        java.lang.String viewModuleMaxPriceToString = null;
        java.lang.String viewModuleMinPriceToString = null;
        boolean viewModuleCollectionFlag = false;
        boolean viewModuleIconV1 = false;
        boolean viewModulePrice1 = false;
        java.lang.String viewModuleDiscount = null;
        boolean viewModuleDiscountVisiblev1 = false;
        com.garrivan.domain.entity.PriceEntity viewModuleMinPrice = null;

        // Either the model bit or the full-rebind bit recomputes every value below.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null model every boolean stays false and every string stays null: the
                // icon layout and sale badge are GONE, both price views are VISIBLE, and all texts
                // and the image URL are null.
                if (viewModule != null) {
                    // read viewModule.discountV1
                    viewModuleDiscountV1 = viewModule.getDiscountV1();
                    // read viewModule.iconV1()
                    viewModuleIconV1 = viewModule.iconV1();
                    // read viewModule.maxPrice
                    viewModuleMaxPrice = viewModule.getMaxPrice();
                    // read viewModule.minPrice
                    viewModuleMinPrice = viewModule.getMinPrice();
                    // read viewModule.isPrice()
                    viewModulePrice1 = viewModule.isPrice();
                    // read viewModule.discount
                    viewModuleDiscount = viewModule.getDiscount();
                    // read viewModule.discountVisiblev1()
                    viewModuleDiscountVisiblev1 = viewModule.discountVisiblev1();
                    // read viewModule.mediumImageUrl
                    viewModuleImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.isCollectionFlag()
                    viewModuleCollectionFlag = viewModule.isCollectionFlag();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleIconV1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModulePrice1) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleDiscountVisiblev1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModuleCollectionFlag) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // Example: iconV1 true shows mboundView3, and false removes it with GONE.
                viewModuleIconV1AndroidXDatabindingEnabledViewVISIBLEViewGONE = ((viewModuleIconV1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // The sense is inverted here: isPrice true hides the maximum price with GONE, and
                // false shows it.
                viewModuleIsPriceAndroidXDatabindingEnabledGONEVISIBLE = ((viewModulePrice1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                viewModuleDiscountVisiblev1AndroidXDatabindingEnabledVISIBLEVISIBLE = ((viewModuleDiscountVisiblev1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // collectionFlag true uses INVISIBLE rather than GONE, so tvMinPrice keeps its
                // space in the layout while hidden.
                viewModuleCollectionFlagAndroidXDatabindingEnabledInvisibleVISIBLE = ((viewModuleCollectionFlag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // Prices are shown through PriceEntity.toString; a null price leaves that text
                // null.
                if (viewModuleMaxPrice != null) {
                    viewModuleMaxPriceToString = viewModuleMaxPrice.toString();
                }
                if (viewModuleMinPrice != null) {
                    viewModuleMinPriceToString = viewModuleMinPrice.toString();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The image URL goes to the app's own adapter with a fixed third argument of 0.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView, viewModuleImageUrl, 0);
            this.mboundView3.setVisibility(viewModuleIconV1AndroidXDatabindingEnabledViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, viewModuleDiscount);
            // The badge shows the discount string and its visibility follows discountVisiblev1,
            // while tvDiscount gets discountV1 and keeps whatever visibility it already has.
            this.saleText.setVisibility(viewModuleDiscountVisiblev1AndroidXDatabindingEnabledVISIBLEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModuleDiscountV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, viewModuleMaxPriceToString);
            this.tvMaxPrice.setVisibility(viewModuleIsPriceAndroidXDatabindingEnabledGONEVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, viewModuleMinPriceToString);
            this.tvMinPrice.setVisibility(viewModuleCollectionFlagAndroidXDatabindingEnabledInvisibleVISIBLE);
        }
        // Only the full-rebind bit reaches this block, so the strike-through is set at
        // construction and after invalidateAll, not on model changes; setPaintFlags replaces the
        // view's paint flags with STRIKE_THRU_TEXT_FLAG alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
