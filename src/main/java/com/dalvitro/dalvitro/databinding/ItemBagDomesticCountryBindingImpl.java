/*
 * Fills a domestic-country header from one CountryDomestic. The icon goes through the project's
 * loadImageFromUrl adapter, and the title and price go into two TextViews. setData stores the
 * object and sets dirty bit 0x1, invalidateAll sets the full-rebind bit 0x2, and executeBindings
 * rewrites all three views whenever either bit is set. A null data clears the title and price and
 * hands a null url to the image adapter.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;

/**
 * Binds a CountryDomestic: icon image, title and shipping price (empty when there is no price).
 */
public class ItemBagDomesticCountryBindingImpl extends ItemBagDomesticCountryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry, so mapBindings locates all four slots without one and the
        // superclass gets no view arguments.
        sViewsWithIds = null;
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

    public ItemBagDomesticCountryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemBagDomesticCountryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Runs a first pass with null data, so the row starts with an empty title and price.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any other variable id, leaving mData unchanged.
        if (BR.data == variableId) {
            setData((com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setData(@Nullable com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes inside a bound CountryDomestic show only
        // after setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Dirty bits are copied and cleared in one locked step, so a setData that runs after
            // it sets a bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.modules.ShoppingCartWrapper.CountryDomestic data = mData;

        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String dataIcon = null;
            java.lang.String dataTitle = null;
            // The price defaults to an empty string rather than null, matching the case where data
            // exists but its price is null.
            java.lang.String dataPriceText = "";
            if (data != null) {
                // read data.icon
                dataIcon = data.icon;
                // read data.title
                dataTitle = data.title;
                // read data.price
                java.lang.Object dataPrice = data.price;
                // The price is held as an Object and shown through toString. For example, a Double
                // 12.5 shows "12.5", and a null price shows nothing.
                dataPriceText = dataPrice != null ? dataPrice.toString() : "";
            }
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, dataIcon, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataPriceText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
