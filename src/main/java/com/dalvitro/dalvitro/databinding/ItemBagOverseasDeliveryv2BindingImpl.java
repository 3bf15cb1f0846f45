/*
 * Shows a shipping method in a row. setMethod stores the ShippingMethodEntity and sets dirty bit
 * 0x1, and invalidateAll sets 0x2. On either bit, executeBindings writes the method's shipping
 * string as HTML into tvOverseasDelivery and its shipping time as plain text into
 * tvShippingMethod. The other three views are captured but receive no bindings here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.garrivan.domain.entity.ShippingMethodEntity;

public class ItemBagOverseasDeliveryv2BindingImpl extends ItemBagOverseasDeliveryv2Binding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3, 4 and 5 are found by these resource ids, while the remaining slots come from
        // binding tags in the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_switch_shipping_method, 3);
        sViewsWithIds.put(R.id.iv_cart_plane, 4);
        sViewsWithIds.put(R.id.iv_ship_arrow, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemBagOverseasDeliveryv2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Scans 6 slots, 0 to 5, covering both the tag-indexed and the id-indexed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBagOverseasDeliveryv2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must line up with the base class's constructor parameters; a type
        // mismatch throws ClassCastException at construction.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOverseasDelivery.setTag(null);
        this.tvShippingMethod.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are reset to 0x2 alone, which passes the 0x3 mask below and forces
                // both text views to be rewritten.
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
        // Only variable id 27 is recognised; any other id returns false. A wrong value type throws
        // ClassCastException in the cast.
        if (27 == variableId) {
            setMethod((ShippingMethodEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMethod(@Nullable ShippingMethodEntity method) {
        // The flag bit is set under the lock that executeBindings uses to snapshot and clear the
        // flags, so the next pass picks up this method.
        this.mMethod = method;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so changes inside the method object itself never
        // trigger a rebind; setMethod must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a setMethod arriving during binding queues
        // another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String methodShippingTime = null;
        com.garrivan.domain.entity.ShippingMethodEntity method = mMethod;
        java.lang.String methodShippingStr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null method leaves both strings null, and null is passed to both adapters.
                if (method != null) {
                    // read method.getShippingTime()
                    methodShippingTime = method.getShippingTime();
                    // read method.getShippingStr()
                    methodShippingStr = method.getShippingStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The app's TextViewBindingAdapter.setHtmlText handles the shipping string, while the
            // time goes through the standard androidx setText.
            TextViewBindingAdapter.setHtmlText(this.tvOverseasDelivery, methodShippingStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingMethod, methodShippingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
