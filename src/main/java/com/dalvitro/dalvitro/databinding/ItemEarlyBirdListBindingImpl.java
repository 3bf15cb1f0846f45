/*
 * Maps nine views of the early-bird card and fills six of them from a ProductListViewModule.
 * mapBindings puts the CardView root in slot 0 and six views that are not looked up by id in slots
 * 1 to 6. The progress bar and line2, found by id, go in slots 7 and 8. setViewModule stores the
 * module, sets dirty flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * takes and clears both flags under the instance lock and, if either was set, reads the module and
 * writes the image, prices and phase discounts.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Binds a ProductListViewModule: the medium image, the min price, the struck-through max price and
 * the discounts of the three pre-sale phases.
 */
public class ItemEarlyBirdListBindingImpl extends ItemEarlyBirdListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id lookups start at slot 7 because slots 1 to 6 hold the views the bindings write, which
        // mapBindings fills without an id.
        sViewsWithIds.put(R.id.gradientProgressBar, 7);
        sViewsWithIds.put(R.id.line2, 8);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemEarlyBirdListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8; a smaller count would leave bindings[7] or bindings[8]
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ItemEarlyBirdListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent's field order: slot 7 to gradientProgressBar, 1 to
        // ivProduct, 8 to line2, and 4, 5, 6 to tv3, tv4, tv5. Slots 2 and 3 have no parent field
        // and are kept in this class below.
        super(bindingComponent, root, 0
            , (com.dalvitro.dalvitro.view.customview.GradientProgressBar) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // The bound views have their layout tags cleared, while gradientProgressBar and line2,
        // found by id, are left untouched.
        this.ivProduct.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind flag 0x2, which the 0x3 mask in executeBindings also
                // covers, so the views refresh even if no module was ever set.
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
        // Only BR.viewModule is handled, and any other id returns false and changes nothing; a
        // non-null value of another type throws ClassCastException at the cast.
        if (BR.viewModule == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule) {
        // The field is written first, then flag 0x1 is ORed in under the lock, so a pending 0x2
        // flag is kept rather than overwritten.
        this.mViewModule = viewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of BR.viewModule before asking for a rebind; requestRebind schedules
        // executeBindings rather than running it at once, so several changes in a row can share
        // one pass.
        notifyPropertyChanged(BR.viewModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so that the whole pass works with a single module even if the
        // setter runs meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;

        // 0x3 tests both flags, 0x1 after setViewModule and 0x2 after invalidateAll; the
        // constructor's call to invalidateAll guarantees at least one first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String viewModuleImageUrl = null;
            java.lang.String minPriceText = null;
            java.lang.String maxPriceText = null;
            java.lang.String preOff0 = null;
            java.lang.String preOff1 = null;
            java.lang.String preOff2 = null;
            // With a null module every value stays null, so the texts are set empty and
            // loadImageFromUrl receives a null url.
            if (viewModule != null) {
                // read viewModule.mediumImageUrl
                viewModuleImageUrl = viewModule.getMediumImageUrl();
                com.garrivan.domain.entity.PriceEntity minPrice = viewModule.getMinPrice();
                com.garrivan.domain.entity.PriceEntity maxPrice = viewModule.getMaxPrice();
                // A missing price gives null text rather than the string "null";
                // PriceEntity.toString() decides the displayed format.
                minPriceText = minPrice != null ? minPrice.toString() : null;
                maxPriceText = maxPrice != null ? maxPrice.toString() : null;
                // read viewModule.getPreOff(0), (1) and (2)
                preOff0 = viewModule.getPreOff(0);
                preOff1 = viewModule.getPreOff(1);
                preOff2 = viewModule.getPreOff(2);
            }
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, viewModuleImageUrl, 0);
            // TextViewBindingAdapter.setText skips the update when the new text matches the
            // current one, so repeated passes leave unchanged prices alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, minPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, maxPriceText);
            // ORs in STRIKE_THRU_TEXT_FLAG on every pass; the bit is only added, never removed, so
            // repeating it is harmless and mboundView3, the max price, stays struck through.
            this.mboundView3.setPaintFlags(this.mboundView3.getPaintFlags() | android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
            // tv3, tv4 and tv5 show the getPreOff results for indexes 0, 1 and 2, in that order.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, preOff0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv4, preOff1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, preOff2);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModule
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
