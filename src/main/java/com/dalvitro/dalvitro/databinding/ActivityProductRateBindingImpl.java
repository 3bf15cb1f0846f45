/*
 * Builds the rating form binding from a 16-slot array that also holds two included bindings, and
 * runs their passes from its own. Dirty bit 0x2 marks a full invalidation and bit 0x1 marks a
 * change reported by the item binding; neither bit writes any view directly. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each forward to the item and toolbar
 * bindings, so the nested bindings are invalidated, queried and executed together with this one.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Maps the rating form. The only bindings to run are those of the two includes: the toolbar and
 * the ordered item.
 */
public class ActivityProductRateBindingImpl extends ActivityProductRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for all 16 slots. setIncludes records that the root (slot 0) contains the toolbar
        // in slot 1 and the item in slot 2, so mapBindings creates bindings for those rather than
        // storing plain views.
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar", "item_order_product"},
            new int[] {1, 2},
            new int[] {R.layout.view_normal_toolbar, R.layout.item_order_product});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain views start at slot 3, after the two includes. The highest slot is 15, which keeps
        // the count at 16.
        sViewsWithIds.put(R.id.rateView, 3);
        sViewsWithIds.put(R.id.tv_small, 4);
        sViewsWithIds.put(R.id.tv_good_fit, 5);
        sViewsWithIds.put(R.id.tv_too_large, 6);
        sViewsWithIds.put(R.id.ed_height, 7);
        sViewsWithIds.put(R.id.ed_weight, 8);
        sViewsWithIds.put(R.id.ed_bust, 9);
        sViewsWithIds.put(R.id.ed_waist, 10);
        sViewsWithIds.put(R.id.ed_hips, 11);
        sViewsWithIds.put(R.id.et_commit, 12);
        sViewsWithIds.put(R.id.fbl_photo, 13);
        sViewsWithIds.put(R.id.iv_add_photo, 14);
        sViewsWithIds.put(R.id.bt_confirm, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This private field holds the toolbar binding, which has no public field. It is still
     * registered as a child in the constructor.
     */
    @Nullable
    private final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding mboundView1;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityProductRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityProductRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: local field 0 is the item binding, which is watched
        // through onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.flexbox.FlexboxLayout) bindings[13]
            , (com.dalvitro.dalvitro.databinding.ItemOrderProductBinding) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (com.dalvitro.dalvitro.view.customview.RateView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registering the toolbar as a child makes its rebind requests go through this binding,
        // like the item's.
        this.mboundView1 = (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Both includes are invalidated as well, because
                // their state is not covered by this binding's flags.
                mDirtyFlags = 0x2L;
        }
        item.invalidateAll();
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This checks this binding's own flags first and then each include, so pending work in any
        // of them keeps the whole form pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (item.hasPendingBindings()) {
            return true;
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set and nothing is stored; this layout has no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same lifecycle owner as this binding, so their observation and
        // rebind scheduling follow the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        item.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the item binding. Any other id falls through and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((com.dalvitro.dalvitro.databinding.ItemOrderProductBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(com.dalvitro.dalvitro.databinding.ItemOrderProductBinding Item, int fieldId) {
        // Only a whole-binding change (BR._all) sets bit 0x1 and returns true, which makes the
        // base class schedule a rebind. Changes to single properties of the item return false.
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
        // Clears this binding's flags under the lock, then runs the pending bindings of the two
        // includes.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item runs first, then the toolbar. Each one executes its own pending bindings.
        executeBindingsOn(item);
        executeBindingsOn(mboundView1);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
