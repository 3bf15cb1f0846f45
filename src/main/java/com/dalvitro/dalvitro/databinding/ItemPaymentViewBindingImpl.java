/*
 * Builds the item_payment_view binding by walking the inflated row once. sViewsWithIds gives each
 * id-carrying view a slot in an 18-entry array, and the private constructor casts those slots into
 * the base class fields. There are no variables and no observable fields, so invalidateAll,
 * requestRebind and executeBindings only set and clear one dirty flag.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the views of item_payment_view by id; nothing is bound, BagAdapter fills them.
 */
public class ItemPaymentViewBindingImpl extends ItemPaymentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view id to its slot in the bindings array. Slot 0 is kept for the
        // root, so the ids take slots 1 through 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_pay, 1);
        sViewsWithIds.put(R.id.iv_pay_icon, 2);
        sViewsWithIds.put(R.id.tv_pay_name, 3);
        sViewsWithIds.put(R.id.tv_paypal, 4);
        sViewsWithIds.put(R.id.re_cpf, 5);
        sViewsWithIds.put(R.id.linear_email, 6);
        sViewsWithIds.put(R.id.edit_email, 7);
        sViewsWithIds.put(R.id.horizontal_mexico, 8);
        sViewsWithIds.put(R.id.linear_add, 9);
        sViewsWithIds.put(R.id.linear_cpf, 10);
        sViewsWithIds.put(R.id.tv_document, 11);
        sViewsWithIds.put(R.id.line_cpf, 12);
        sViewsWithIds.put(R.id.edit_cpf, 13);
        sViewsWithIds.put(R.id.line_code, 14);
        sViewsWithIds.put(R.id.edit_code, 15);
        sViewsWithIds.put(R.id.bt_code, 16);
        sViewsWithIds.put(R.id.ib_code, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is one more than the highest slot in sViewsWithIds, 17 for ib_code, so every mapped
        // index fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ItemPaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot that sViewsWithIds assigned. For example, R.id.bt_code was put
        // at 16, so bindings[16] becomes btCode, the first view argument. If the map changed
        // without these indexes changing, the wrong view would be cast, or a ClassCastException
        // would be thrown.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[7]
            , (android.widget.HorizontalScrollView) bindings[8]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the row root itself; it has no entry in sViewsWithIds, so it is held in this
        // private field rather than a public one.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that the binding layout used to mark the root during mapping;
        // setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses; setting it and requesting a rebind
                // queues one pass.
                mDirtyFlags = 0x1L;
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
        // Reports success for any id without keeping the value; this binding has no variable
        // field.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor received a local field count of 0, so nothing is observed, and
        // every call answers that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags inside one synchronized block means a concurrent invalidateAll
            // either lands before the swap or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
