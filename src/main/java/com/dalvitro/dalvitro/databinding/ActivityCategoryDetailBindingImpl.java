/*
 * Locates the views of activity_category_detail, passes them to the parent constructor in field
 * order, and keeps a dirty bit mask for rebinding. Two included layouts are observed: the toolbar
 * sets bit 0x1 and the filter drawer sets bit 0x2 when they report a change, while invalidateAll
 * sets bit 0x4. With no variables of its own, executing bindings clears the mask and runs the
 * pending work of both nested bindings in turn.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCategoryDetailBindingImpl extends ActivityCategoryDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eighteen slots: 0 is the root RelativeLayout, 1 the AppBarLayout, 2 and 3 the toolbar
        // and filter bindings, and 4 to 17 the id-matched views below. Each setIncludes call names
        // the slot of the containing view, so the filter drawer sits directly in the root and the
        // toolbar sits inside the app bar.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"view_drawer_filter"},
            new int[] {3},
            new int[] {com.dalvitro.dalvitro.R.layout.view_drawer_filter});
        sIncludes.setIncludes(1, 
            new String[] {"view_normal_toolbar"},
            new int[] {2},
            new int[] {com.dalvitro.dalvitro.R.layout.view_normal_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_filter, 4);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.liner_search, 5);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.ll_sort, 6);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_tags, 7);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_01, 8);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.ll_color, 9);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_02, 10);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.ll_refine, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.recycler_tags, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.dl_filter, 13);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.srl, 14);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rcv_product, 15);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.ib_promotion, 16);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_more, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCategoryDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-entry array in one pass over the tree; the private constructor
        // then casts by slot, so slot 13 becomes dlFilter and slot 3 becomes viewFilter.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityCategoryDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 2 reserves listener slots for the two nested bindings, matching localFieldId
        // cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[13]
            , (android.widget.ImageButton) bindings[16]
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app bar is absent from sViewsWithIds, so it is found by tag rather than by id, and
        // its tag is cleared like the root's once mapping is done.
        this.mpsdkAppBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        // Both children are invalidated before requestRebind, so the scheduled pass finds them
        // dirty too.
        viewFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        // Checked only after this binding's own mask and the toolbar, returning true at the first
        // pending source found.
        if (viewFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        // Forwarding the owner keeps any observers in the nested layouts tied to the same
        // lifecycle as this binding.
        viewFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewFilter((com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewFilter(com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding ViewFilter, int fieldId) {
        // As with the toolbar, only field id 0 counts; returning true reports the change as
        // handled, while other ids leave the mask untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Zeroing the mask under the same lock as the read lets changes reported while the
            // children execute set new bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeToolbar);
        executeBindingsOn(viewFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
