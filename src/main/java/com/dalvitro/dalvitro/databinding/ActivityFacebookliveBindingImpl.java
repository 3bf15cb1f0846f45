/*
 * Fills the typed view fields for this layout and tracks whether a rebind is due. A static table
 * maps 17 view ids to slots 1 through 17. mapBindings walks the root to fill an 18-entry array,
 * the constructor passes those slots to the base class, and slot 0 is kept as the root
 * RelativeLayout. The layout has no included layouts and observes no fields, so a rebind only
 * clears the dirty flags.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityFacebookliveBindingImpl extends ActivityFacebookliveBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This is null because the layout includes no other layouts, so no slot holds a nested
        // binding.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.wb_face, 1);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_close, 2);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.iv_head, 3);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_name, 4);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_live, 5);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_live, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_look, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_numbers, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_top, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recyclerView_product, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_shop, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_numer, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_share, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_message, 14);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_message, 15);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.relative_praise, 16);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_praise, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityFacebookliveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: slot 0 for the root and slots 1 to 17 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityFacebookliveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first 0 is the local-field count. The casts follow the base constructor's order; for
        // example, bindings[1] goes last because it is the web view.
        super(bindingComponent, root, 0
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.dalvitro.dalvitro.view.FlowLikeView) bindings[16]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (com.dalvitro.dalvitro.view.MyWebView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's layout tag, then setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag and stands for a full rebind. requestRebind then
                // schedules executeBindings.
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
        // With no nested binding, pending work depends only on this binding's own flags.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags under the lock, because there are no bound values to push to the
        // views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
