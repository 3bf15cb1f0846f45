/*
 * Concrete binding for the clog item. It resolves nine id-mapped views plus the root into a
 * ten-slot array, then passes them to the abstract parent in the order its constructor expects.
 * Its state is mDirtyFlags, a bit mask guarded by synchronizing on the binding: bit 0x1 marks the
 * product and bit 0x2 a full refresh. invalidateAll, onChangeProduct and executeBindings each read
 * or change the mask under that lock, and setProduct only stores the new product.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

public class ItemProductClogBindingImpl extends ItemProductClogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_product, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_play, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_clog, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_like, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_like, 7);
        sViewsWithIds.put(R.id.tv_number, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_views, 9);
    }
    /**
     * Starts with every bit set, so the binding counts as pending from creation. The constructor's
     * invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ItemProductClogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the array size: the root at index 0 plus the nine ids mapped to slots
        // 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemProductClogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed-field slot, slot 0, which onFieldChange handles. The casts
        // pick indices from the id table, so ivClog comes from slot 4 and tvViews from slot 9.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the whole binding dirty and requests a rebind, so executeBindings runs after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a product bit set earlier is replaced by the
                // full-refresh bit.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial all-ones value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 8 is accepted. Any other id returns false, so the caller learns the
        // variable is not part of this layout. The cast throws if the value is not a
        // ProductListViewModule.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        this.mProduct = Product;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets the product bit and reports a change. Other field ids return false and
     * leave the mask untouched.
     */
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the mask in one locked step, so a change flagged while bindings run
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
