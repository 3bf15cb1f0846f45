/*
 * Concrete binding for activity_clogpersonage. Static tables give each id'd view and the toolbar
 * include a fixed slot index, and mapBindings walks the root view to fill a 17-slot array that the
 * private constructor casts into the parent's fields. A long of dirty flags records pending work:
 * bit 0 is set when the toolbar binding reports a change, and bit 1 is set by invalidateAll. The
 * layout binds no variables of its own, so executeBindings only clears the flags and runs the
 * toolbar binding. Every invalidate, pending check, lifecycle owner and execute call is passed on
 * to the toolbar.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ActivityClogpersonageBindingImpl extends ActivityClogpersonageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 17 is the slot count, which matches the 17 given to mapBindings. Slots run 0 to 16: 0 is
        // the root, 1 is the toolbar, and 2 to 16 are the id'd views.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Index 0, the root LinearLayout, is the parent of the view_normal_toolbar include, whose
        // binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar"},
            new int[] {1},
            new int[] {R.layout.view_normal_toolbar});
        // Maps each view id to its slot. For example, R.id.tv_followers becomes slot 5, and that
        // slot is later cast to TextView and passed as tvFollowers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_head, 2);
        sViewsWithIds.put(R.id.iv_head, 3);
        sViewsWithIds.put(R.id.linear_follows, 4);
        sViewsWithIds.put(R.id.tv_followers, 5);
        sViewsWithIds.put(R.id.linear_following, 6);
        sViewsWithIds.put(R.id.tv_following, 7);
        sViewsWithIds.put(R.id.tv_followed, 8);
        sViewsWithIds.put(R.id.liner_02, 9);
        sViewsWithIds.put(R.id.tv_posts, 10);
        sViewsWithIds.put(R.id.view_01, 11);
        sViewsWithIds.put(R.id.tv_faves, 12);
        sViewsWithIds.put(R.id.view_02, 13);
        sViewsWithIds.put(R.id.tv_more, 14);
        sViewsWithIds.put(R.id.srl, 15);
        sViewsWithIds.put(R.id.rcv_product_list, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityClogpersonageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the filled Object[] that the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityClogpersonageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count, so localFieldId 0 is the toolbar. The cast order must follow
        // the parent constructor's parameter order, not the slot numbers: bindings[6] goes to
        // linearFollowing and bindings[4] to linearFollows.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView) bindings[16]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[13]
            );
        // Slot 0 is the root view, kept privately because the parent class exposes no field for
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so the binding can later be found from the view.
        setRootTag(root);
        // Marks everything dirty and requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so it replaces the all-ones initial value and any
                // earlier bits with only bit 1.
                mDirtyFlags = 0x2L;
        }
        includeToolbar.invalidateAll();
        // Schedules executeBindings rather than running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked under the lock first; the toolbar is asked only
            // if they are clear.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout declares no variables, so no id is stored, yet the method returns true for
        // any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so its observers follow the same lifecycle.
        includeToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0, the toolbar slot, is handled; any other id returns false and marks
        // nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeToolbar((com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeToolbar(com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding IncludeToolbar, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true to ask for a rebind. For example, flags 0x2
        // become 0x3; other field ids are ignored.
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
        // The flags are read and cleared together under the lock, so a change that arrives during
        // execution sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending work.
        executeBindingsOn(includeToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
