/*
 * Fills the shipping-method row from two variables: a ShippingMethodEntity for the texts and a
 * BagEntity for the arrow. setMethod and setBagData each set their own dirty bit (0x1 and 0x2),
 * and invalidateAll sets 0x4. executeBindings runs when any of the three is set and recomputes all
 * three views from the current pair, even though the arrow depends only on bagData and the texts
 * only on method. The constructor passes six views to the superclass and keeps only the root
 * LinearLayout itself.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;
import com.dalvitro.dalvitro.R;

/**
 * Shows the chosen shipping method: its shipping string as HTML and its shipping time. The arrow
 * shows only when the bag offers more than one method and has an address, the case in which
 * the row can switch methods.
 */
public class ItemBagOverseasDeliveryBindingImpl extends ItemBagOverseasDeliveryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Three ids map to slots 4 to 6; mapBindings locates slots 0 to 3 without an id entry.
        sViewsWithIds.put(R.id.rl_switch_shipping_method, 4);
        sViewsWithIds.put(R.id.iv_logistics, 5);
        sViewsWithIds.put(R.id.iv_cart_plane, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBagOverseasDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, for indexes 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemBagOverseasDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order must match the superclass constructor: slot 6 (iv_cart_plane), 5
        // (iv_logistics), 3 (ivShipArrow), 4 (rl_switch_shipping_method), 1 (tvOverseasDelivery),
        // 2 (tvShippingMethod).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ivShipArrow.setTag(null);
        this.tvOverseasDelivery.setTag(null);
        this.tvShippingMethod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full rebind is bit 0x4 here because the two variables use 0x1 and 0x2.
                mDirtyFlags = 0x4L;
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
        // Two variable ids are recognised; any other returns false without touching either field.
        if (BR.method == variableId) {
            setMethod((com.garrivan.domain.entity.ShippingMethodEntity) variable);
        }
        else if (BR.bagData == variableId) {
            setBagData((com.garrivan.domain.entity.BagEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMethod(@Nullable com.garrivan.domain.entity.ShippingMethodEntity method) {
        this.mMethod = method;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.method);
        super.requestRebind();
    }

    @Override
    public void setBagData(@Nullable com.garrivan.domain.entity.BagEntity bagData) {
        this.mBagData = bagData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.bagData);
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
            // Copy and clear happen in one locked step, so a setter that runs after it is picked
            // up in the next pass.
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.ShippingMethodEntity method = mMethod;
        com.garrivan.domain.entity.BagEntity bagData = mBagData;

        // Mask 0x7 covers both variables and the full rebind, so setting only method still
        // reevaluates the arrow from the current bagData.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.String methodShippingStr = null;
            java.lang.String methodShippingTime = null;
            boolean canSwitch = false;
            if (method != null) {
                // read method.getShippingStr()
                methodShippingStr = method.getShippingStr();
                // read method.getShippingTime()
                methodShippingTime = method.getShippingTime();
            }
            if (bagData != null) {
                // For example, two shipping methods with a non-null shippingDetail show the arrow.
                // A single method, a null list or a null shippingDetail hides it, as does a null
                // bagData.
                canSwitch = bagData.shippingMethodList != null && bagData.shippingMethodList.size() > 1 && bagData.shippingDetail != null;
            }
            int arrowVisibility = canSwitch ? android.view.View.VISIBLE : android.view.View.GONE;
            // With a null method, both texts are passed null.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.tvOverseasDelivery, methodShippingStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingMethod, methodShippingTime);
            this.ivShipArrow.setVisibility(arrowVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): method
        flag 1 (0x2L): bagData
        flag 2 (0x4L): full rebind
    flag mapping end*/
}
