/*
 * Concrete binding for activity_collection_flash. Static tables place two included layouts and
 * fifteen id'd views into a 19-slot array, which mapBindings fills from the root and the private
 * constructor casts into the parent's fields. Dirty flags use three bits: 0x1 for a toolbar
 * change, 0x2 for a filter change and 0x4 for invalidateAll. The layout binds no variables of its
 * own, so executeBindings clears the flags and runs the two nested bindings in turn. Lifecycle
 * owner, invalidation and pending checks are forwarded to both nested bindings in the same order.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ActivityCollectionFlashBindingImpl extends ActivityCollectionFlashBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the slot count. Slot 0 is the root RelativeLayout, 1 is the app bar, 2 and 3 are
        // the nested bindings, and 4 to 18 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // The view_drawer_filter include sits under slot 0, the root, and its binding goes into
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"view_drawer_filter"},
            new int[] {3},
            new int[] {R.layout.view_drawer_filter});
        // The view_normal_toolbar include sits under slot 1, the app bar, rather than the root,
        // and its binding goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"view_normal_toolbar"},
            new int[] {2},
            new int[] {R.layout.view_normal_toolbar});
        // Maps each id'd view to its slot. For example, R.id.cv_flash_deal becomes 14, which is
        // cast to ClockViewFlash for cvFlashDeal.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 4);
        sViewsWithIds.put(R.id.liner_search, 5);
        sViewsWithIds.put(R.id.ll_sort, 6);
        sViewsWithIds.put(R.id.ll_tags, 7);
        sViewsWithIds.put(R.id.tv_01, 8);
        sViewsWithIds.put(R.id.ll_color, 9);
        sViewsWithIds.put(R.id.tv_02, 10);
        sViewsWithIds.put(R.id.ll_refine, 11);
        sViewsWithIds.put(R.id.liner_time, 12);
        sViewsWithIds.put(R.id.tv_endin, 13);
        sViewsWithIds.put(R.id.cv_flash_deal, 14);
        sViewsWithIds.put(R.id.dl_filter, 15);
        sViewsWithIds.put(R.id.srl, 16);
        sViewsWithIds.put(R.id.rcv_product, 17);
        sViewsWithIds.put(R.id.ib_promotion, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCollectionFlashBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityCollectionFlashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the local field count: localFieldId 0 is the toolbar and 1 is the filter. The casts
        // follow the parent's parameter order. For example, bindings[1], the app bar, goes in the
        // twelfth position as mpsdkAppBar.
        super(bindingComponent, root, 2
            , (com.dalvitro.dalvitro.view.customview.ClockViewFlash) bindings[14]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[15]
            , (android.widget.ImageButton) bindings[18]
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[16]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The app bar, in slot 1, is a bound view holding the toolbar include, and its tag is
        // cleared like the root's.
        this.mpsdkAppBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x4, invalidates both nested bindings and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any earlier toolbar or filter bits are replaced
                // by 0x4 alone.
                mDirtyFlags = 0x4L;
        }
        includeToolbar.invalidateAll();
        // Both contained bindings are invalidated, so each one rebinds fully too.
        viewFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first, then the toolbar and then the filter, and the first pending
        // one answers true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        if (viewFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, so any id is accepted and true is returned unchanged.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeToolbar.setLifecycleOwner(lifecycleOwner);
        // Both nested bindings receive the owner, so their observers share this binding's
        // lifecycle.
        viewFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number picks which nested binding changed; any id other than 0 or 1 returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewFilter((com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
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
    private boolean onChangeViewFilter(com.dalvitro.dalvitro.databinding.ViewDrawerFilterBinding ViewFilter, int fieldId) {
        // Only fieldId 0 sets 0x2. For example, flags of 0x1 after a toolbar change become 0x3,
        // and both bits are cleared by the next executeBindings.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and clear happen under one lock, so a change raised while nested bindings
        // execute leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The toolbar runs before the filter; each executes only its own pending work.
        executeBindingsOn(includeToolbar);
        executeBindingsOn(viewFilter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): viewFilter
        flag 2 (0x4L): null
    flag mapping end*/
}
