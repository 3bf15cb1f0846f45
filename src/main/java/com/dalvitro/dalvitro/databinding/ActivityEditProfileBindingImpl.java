/*
 * Connects the edit-profile screen's inflated views to typed fields and keeps its included toolbar
 * binding in step with it. A static table gives each view id a slot in a 14-entry array.
 * mapBindings fills that array from the view tree. The constructor passes slots 2 to 13 to the
 * base class, keeps slot 0 as the root and keeps slot 1 as the toolbar binding. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each pass the call on to that toolbar
 * binding, because nothing else here has values to apply.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityEditProfileBindingImpl extends ActivityEditProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root. setIncludes records that the root holds one included
        // view_normal_toolbar layout whose binding goes into slot 1, which leaves slots 2 to 13
        // for the ids below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"view_normal_toolbar"},
            new int[] {1},
            new int[] {com.dalvitro.dalvitro.R.layout.view_normal_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_photo, 2);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv1, 3);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.iv_head, 4);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.et_firstName, 5);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.et_lastName, 6);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.ll_gender, 7);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_gender, 8);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.ll_birthday, 9);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_birthday, 10);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_change_password, 11);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_change_email, 12);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_address, 13);
    }
    @Nullable
    private final com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityEditProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 14 matches the IncludedLayouts size and is one more than 13, the highest slot
        // used in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityEditProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The first argument is a local-field count of 0, since onFieldChange observes nothing.
        // The views follow the base constructor's parameter order, not slot order: bindings[5] and
        // [6] are the two EditTexts, and [4] is the CircleImageView.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (com.dalvitro.dalvitro.databinding.ViewNormalToolbarBinding) bindings[1];
        setContainedBinding(this.mboundView0);
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker that mapBindings read, and setRootTag then
        // attaches this binding to the root view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marking everything dirty here means the first executeBindings pass also rebinds the
        // toolbar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag. It is assigned rather than OR-ed, so any earlier state
                // becomes a full-rebind request.
                mDirtyFlags = 0x1L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView0.setLifecycleOwner(lifecycleOwner);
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared under the lock before the toolbar rebinds, so an invalidateAll
        // during that rebind sets them again instead of being lost.
        executeBindingsOn(mboundView0);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
