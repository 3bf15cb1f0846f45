/*
 * Concrete binding for the vendor spotlight item: it finds the five child views by id and passes
 * them to the base class, and since no values are bound, executeBindings only clears the dirty
 * flags. invalidateAll, hasPendingBindings and executeBindings share mDirtyFlags under the
 * instance lock.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

public class ItemVendorspotlightViewBindingImpl extends ItemVendorspotlightViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Root takes slot 0 and these five ids fill slots 1 to 5, so mapBindings is asked for 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.iv_right, 3);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.vendore_banner, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recyclerView_product, 5);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ItemVendorspotlightViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemVendorspotlightViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: the image is
        // slot 3, the list slot 5, the subtitle slot 2, the title slot 1 and the banner slot 4; a
        // local field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (com.dalvitro.dalvitro.view.autoscrollviewpager.AutoScrollViewPager) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root has a tag cleared, because every child here was located by id rather than
        // by tag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves one bit pending, replacing the all-ones initial value, so hasPendingBindings is
        // true until the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The pass consists only of clearing the flags, after which hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change ever arrives and none triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
