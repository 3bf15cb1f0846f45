/*
 * Binds an OrderDetailViewModule to the order-detail header layout. The constructor maps the
 * inflated views into fields. The binding then watches the module for changes and, on each rebind,
 * copies its getters into view text and visibility. Setting the module through setVariable or
 * setOrderModule registers it as observed local field 0 and marks bit 0x1 dirty. Change callbacks
 * from the module set bit 0x1, 0x2 or 0x4 through onFieldChange, and invalidateAll sets 0x8.
 * executeBindings takes and clears those bits under the object lock, then refreshes only the view
 * groups whose mask (0x9, 0xb or 0xd) overlaps them.
 */
package com.dalvitro.dalvitro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule;

/**
 * Concrete binding for the layout; btCancel, tv5, tvOrderNo and the mOrderModule variable it reads
 * are inherited from the superclass, while views used only here live in private fields.
 */
public class OrderDetailHeadViewBindingImpl extends OrderDetailHeadViewBinding {

    /**
     * The layout has no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry no bound expression, keyed by id and mapped to fixed slots 17 to 34 of the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each slot number must match the index the private constructor reads and casts. For
        // example, slot 23 is cast to ClockView8 and slot 25 to TabLayout, so a mismatch fails
        // with ClassCastException when the binding is created.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll1, 17);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_1, 18);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_message, 19);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_message, 20);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_clock, 21);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_tab_title, 22);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.cv_flash_deal, 23);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_payment, 24);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tab_indicator, 25);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_order_status, 26);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_logistics, 27);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_orderItems, 28);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.bt_hasReturnLabel, 29);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_logistics, 30);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_order_confirm, 31);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_mercadopagoPayURL, 32);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_lmprimir_boleto, 33);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_contact, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    private final android.widget.LinearLayout llText4;
    @NonNull
    private final android.widget.TextView tvText4;
    @NonNull
    private final android.widget.TextView tvSubTotal;
    @NonNull
    private final android.widget.TextView tvShippingMethod;
    @NonNull
    private final android.widget.TextView tvOrderTotal;
    @NonNull
    private final android.widget.TextView tvShippingName;
    @NonNull
    private final android.widget.TextView tvShippingAddress;
    @NonNull
    private final android.widget.TextView tvPaymentTime;
    @NonNull
    private final android.widget.TextView tvStatusValue;

    public OrderDetailHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 35 covers slots 0 to 34, the highest slot put in sViewsWithIds.
        // mapBindings walks the tree under root and fills that array, which the private
        // constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private OrderDetailHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields; only orderModule, at local id 0, is ever
        // registered. The array indices passed here must follow the parameter order of the
        // superclass constructor.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[31]
            , (com.dalvitro.dalvitro.view.ClockView8) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Views from the low slots have their tag set to null once located, so the binding tag
        // used during mapping does not stay on the view.
        this.btCancel.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llText4 = (android.widget.LinearLayout) bindings[10];
        this.llText4.setTag(null);
        this.tvText4 = (android.widget.TextView) bindings[11];
        this.tvText4.setTag(null);
        this.tvSubTotal = (android.widget.TextView) bindings[13];
        this.tvSubTotal.setTag(null);
        this.tvShippingMethod = (android.widget.TextView) bindings[14];
        this.tvShippingMethod.setTag(null);
        this.tvOrderTotal = (android.widget.TextView) bindings[3];
        this.tvOrderTotal.setTag(null);
        this.tvShippingName = (android.widget.TextView) bindings[5];
        this.tvShippingName.setTag(null);
        this.tvShippingAddress = (android.widget.TextView) bindings[6];
        this.tvShippingAddress.setTag(null);
        this.tvPaymentTime = (android.widget.TextView) bindings[8];
        this.tvPaymentTime.setTag(null);
        this.tvStatusValue = (android.widget.TextView) bindings[9];
        this.tvStatusValue.setTag(null);
        this.tv5.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPay.setTag(null);
        this.tvShipping.setTag(null);
        this.tvTansation.setTag(null);
        this.tvUnPayMessage.setTag(null);
        // Links root back to this binding, so looking up the binding for that view later returns
        // this instance.
        setRootTag(root);
        // Marks every group dirty with 0x8, so the first executeBindings fills all views even
        // before a module is set; until then the module reads as null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x8 rather than OR-ing it in; 0x8 is part of all three masks in executeBindings,
        // so one pass refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set. The initial all-ones value and invalidateAll both keep
        // it true until executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only the orderModule id is accepted. Any other id leaves state untouched and returns
        // false, so the caller can tell that the variable is not part of this layout. A
        // wrong-typed object for that id throws ClassCastException on the cast.
        boolean variableSet = true;
        // 41: the orderModule variable
        if (41 == variableId) {
            setOrderModule((OrderDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderModule(@Nullable OrderDetailViewModule OrderModule) {
        // updateRegistration moves the change listener from the old module to the new one, or
        // drops it for null, before the field is swapped. Bit 0x1 then marks the main,
        // order-number and status groups all stale.
        updateRegistration(0, OrderModule);
        this.mOrderModule = OrderModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding's own properties that the variable changed;
        // requestRebind schedules executeBindings instead of running it here.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the module registered in setOrderModule. Returning true tells the
        // base class that a rebind is needed; anything else returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModule((OrderDetailViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Turns the module's change id into a dirty bit. Id 0 sets 0x1, which every mask includes. Id
     * 20 sets 0x2, which only the order-number mask 0xb includes. Id 10 sets 0x4, which only the
     * status mask 0xd includes. So a change with id 20 reruns just tvOrderNo, and any other id
     * returns false.
     */
    private boolean onChangeOrderModule(OrderDetailViewModule OrderModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and zeroes mDirtyFlags under the lock. A change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, false or 0. On a full pass with a null module, every text is
        // cleared and btCancel, llText4 and tvUnPayMessage end up GONE.
        java.lang.String orderModuleOrderTotal = null;
        java.lang.String orderModuleSubTotal = null;
        java.lang.CharSequence orderModuleText5 = null;
        java.lang.String orderModuleShipping = null;
        com.garrivan.domain.entity.OrderHistoryEntity orderModuleOrderHistoryEntity = null;
        java.lang.String orderModuleShippingPrice = null;
        java.lang.String orderModuleShippingAddress = null;
        OrderDetailViewModule orderModule = mOrderModule;
        java.lang.String orderModuleText4 = null;
        int orderModuleCancelVisiableViewGONEViewVISIBLE = 0;
        java.lang.String orderModuleUnPayMessageString = null;
        boolean orderModuleCancelVisiable = false;
        java.lang.String orderModulePaymentTime = null;
        java.lang.String orderModuleOrderStatus = null;
        int orderModuleText4Visibility = 0;
        java.lang.String orderModuleOrderHistoryEntityId = null;
        java.lang.String orderModuleShippingAddressName = null;
        boolean orderModuleUnPayMessage = false;
        int orderModuleUnPayMessageVisibility = 0;
        java.lang.String orderModulePaymentName = null;
        java.lang.String orderModuleTransactionId = null;

        // 0xf is the union of all four bits; with none set, no getter is called.
        if ((dirtyFlags & 0xfL) != 0) {
            // 0x9 covers a module swap (0x1) and invalidateAll (0x8); only these reread the
            // getters for the main group.
            if ((dirtyFlags & 0x9L) != 0) {
                if (orderModule != null) {
                    orderModuleTransactionId = orderModule.getTransactionId();
                    orderModuleOrderTotal = orderModule.getOrderTotal();
                    orderModuleShippingAddressName = orderModule.getShippingAddressName();
                    orderModuleText5 = orderModule.getText5();
                    orderModuleShipping = orderModule.getShipping();
                    orderModuleShippingPrice = orderModule.getShippingPrice();
                    orderModuleShippingAddress = orderModule.getShippingAddress();
                    orderModuleText4 = orderModule.getText4();
                    orderModuleUnPayMessageString = orderModule.getUnPayMessageString();
                    orderModuleUnPayMessage = orderModule.getUnPayMessage();
                    orderModuleCancelVisiable = orderModule.getCancelVisiable();
                    orderModulePaymentTime = orderModule.getPaymentTime();
                    orderModulePaymentName = orderModule.getPaymentName();
                    orderModuleSubTotal = orderModule.getSubTotal();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(orderModuleUnPayMessage){
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(orderModuleCancelVisiable){
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // TextUtils.isEmpty treats null and "" alike, so either value hides llText4, while
                // a single space still shows it.
                boolean orderModuleText4Empty = TextUtils.isEmpty(orderModuleText4);
                // VISIBLE when set, otherwise GONE
                orderModuleUnPayMessageVisibility = orderModuleUnPayMessage ? 0x00000000 : 0x00000008;
                // The cancel button follows the same rule from getCancelVisiable, so false or a
                // null module hides it.
                orderModuleCancelVisiableViewGONEViewVISIBLE = orderModuleCancelVisiable ? 0x00000000 : 0x00000008;
                if ((dirtyFlags & 0x9L) != 0) {
                    if(orderModuleText4Empty){
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // The test is inverted here: non-empty text gives 0, so "abc" yields 0 and null
                // yields 0x8.
                orderModuleText4Visibility = !orderModuleText4Empty ? 0x00000000 : 0x00000008;
            }
            // 0xb is 0x8|0x2|0x1, so the order number refreshes on a full pass or after change id
            // 20. A null module or null entity leaves the id null, which clears tvOrderNo.
            if ((dirtyFlags & 0xbL) != 0) {
                if (orderModule != null) {
                    orderModuleOrderHistoryEntity = orderModule.getOrderHistoryEntity();
                }
                if (orderModuleOrderHistoryEntity != null) {
                    orderModuleOrderHistoryEntityId = orderModuleOrderHistoryEntity.id;
                }
            }
            // 0xd is 0x8|0x4|0x1, so the status refreshes on a full pass or after change id 10.
            if ((dirtyFlags & 0xdL) != 0) {
                if (orderModule != null) {
                    orderModuleOrderStatus = orderModule.getOrderStatus();
                }
            }
        }

        // All reads finish before any view is written, and each group is applied under the same
        // mask that computed its values. A pass for bit 0x2 alone therefore touches only
        // tvOrderNo.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btCancel.setVisibility(orderModuleCancelVisiableViewGONEViewVISIBLE);
            this.llText4.setVisibility(orderModuleText4Visibility);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, so repeated passes do not disturb unchanged views.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvText4, orderModuleText4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSubTotal, orderModuleSubTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingMethod, orderModuleShipping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTotal, orderModuleOrderTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingName, orderModuleShippingAddressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingAddress, orderModuleShippingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPaymentTime, orderModulePaymentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, orderModuleText5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, orderModulePaymentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipping, orderModuleShippingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTansation, orderModuleTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnPayMessage, orderModuleUnPayMessageString);
            this.tvUnPayMessage.setVisibility(orderModuleUnPayMessageVisibility);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusValue, orderModuleOrderStatus);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderModuleOrderHistoryEntityId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
