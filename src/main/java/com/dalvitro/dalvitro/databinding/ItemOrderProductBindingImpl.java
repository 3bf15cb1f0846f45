/*
 * Fills the image, name, sku, spec and price views of item_order_product from a single
 * OrderItemViewModule. Setting the module, or a whole-object change notice from it, marks it
 * dirty; construction and invalidateAll request a full rebind. requestRebind then schedules
 * executeBindings, which takes and clears the flags under the lock. When either bit is set, it
 * reads all five getters and writes all five views in one pass. A null module leaves every value
 * null, so each text view is given null text.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds orderItemModule into the tagged views: image (1), name (2), sku (3), spec line (4) and
 * price (5). Bit 0x1 marks the module, 0x2 a full rebind.
 */
public class ItemOrderProductBindingImpl extends ItemOrderProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id alone. The five bound views are found by their binding tags,
        // which gives 6 slots including the root.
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public ItemOrderProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOrderProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, for the module registered in setOrderItemModule.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets 0x2 and schedules the first pass, so the views are written once even before a
        // module arrives.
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
        // Any other id returns false and changes nothing, so callers can tell this layout lacks
        // that variable.
        if (com.dalvitro.dalvitro.BR.orderItemModule == variableId) {
            setOrderItemModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItemModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule OrderItemModule) {
        // Moves the slot-0 listener from the previous module to this one, so changes in a replaced
        // module no longer reach onFieldChange. A null module just drops the listener.
        updateRegistration(0, OrderItemModule);
        this.mOrderItemModule = OrderItemModule;
        synchronized(this) {
            // ORs rather than assigns so that a pending 0x2 full rebind is kept; for example, 0x2
            // becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Notifies callbacks registered on this binding that orderItemModule changed.
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.orderItemModule);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so any other slot returns false.
                return onChangeOrderItemModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemModule(com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule OrderItemModule, int fieldId) {
        // Only a whole-object notice marks the views dirty. A notice for one named property
        // returns false and leaves the views unchanged, so the module must report changes through
        // BR._all to refresh them.
        if (fieldId == com.dalvitro.dalvitro.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local, so all five values come from the same module even if
        // the setter runs meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule orderItemModule = mOrderItemModule;
        java.lang.String orderItemModuleImageUrl = null;
        java.lang.String orderItemModuleName = null;
        java.lang.String orderItemModuleSku = null;
        java.lang.String orderItemModuleSpec = null;
        java.lang.String orderItemModulePrice = null;

        // Either bit triggers the same work. After construction the flags are 0x2, and 0x2 & 0x3 =
        // 0x2, so this block runs even with no module set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (orderItemModule != null) {
                // read orderItemModule.imageUrl
                orderItemModuleImageUrl = orderItemModule.getImageUrl();
                // read orderItemModule.name
                orderItemModuleName = orderItemModule.getName();
                // read orderItemModule.sku
                orderItemModuleSku = orderItemModule.getSku();
                // read orderItemModule.spec
                orderItemModuleSpec = orderItemModule.getSpec();
                // read orderItemModule.price
                orderItemModulePrice = orderItemModule.getPrice();
            }
        }
        // All five views are rewritten together. With a null module, each text view receives null
        // and the image adapter receives a null url.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, orderItemModuleImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, orderItemModuleName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderItemModuleSku);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, orderItemModuleSpec);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderItemModulePrice);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderItemModule
        flag 1 (0x2L): null
    flag mapping end*/
}
