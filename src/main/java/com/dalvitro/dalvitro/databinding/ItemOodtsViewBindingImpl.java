/*
 * Maps the outfit card and loads its five images whenever the pick changes or a full rebind is
 * asked for. Dirty bit 0x1 belongs to pick and 0x2 to a full rebind. setPick or invalidateAll sets
 * a bit and calls requestRebind. executeBindings takes and clears the bits under the lock, then
 * works out one URL or null per view and calls loadImageFromUrl on all five. With a null pick or
 * an empty product name, the matching view receives null.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;

/**
 * Binds an OttdsListModule: its image in iv1 and the main images of its first four products in
 * iv2 to iv5. Missing images load nothing.
 */
public class ItemOodtsViewBindingImpl extends ItemOodtsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view has an id entry; mapBindings fills all six slots from the binding tags on the
        // root and on iv1 to iv5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOodtsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 6 is the root plus the five tagged image views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemOodtsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        // All five image views are bound, so each binding tag is cleared after mapping.
        this.iv5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; bit 0x1 is left to setPick.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false and leaves mPick unchanged.
        if (BR.pick == variableId) {
            setPick((com.garrivan.domain.entity.OttdsListModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPick(@Nullable com.garrivan.domain.entity.OttdsListModule pick) {
        // The field is written before the flag is set, so a pass that sees the flag reads this
        // pick.
        this.mPick = pick;
        synchronized(this) {
            // The OR keeps a pending full rebind: after the constructor the flags are 0x2, and
            // setPick makes them 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.OttdsListModule pick = mPick;

        // Flag values 0x1, 0x2 and 0x3 all pass the mask, so either trigger reloads all five
        // images.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String pickImage = null;
            // The elements start as null, so any slot the loop does not fill is loaded as null.
            java.lang.String[] productImages = new java.lang.String[4];
            if (pick != null) {
                // read pick.image
                pickImage = pick.image;
                // read pick.imageV1 to imageV4; each is "" when the outfit has fewer products
                java.lang.String[] names = {pick.getImageV1(), pick.getImageV2(), pick.getImageV3(), pick.getImageV4()};
                // Example: names A, B, "", null give productImages [medium URL of A, medium URL of
                // B, null, null], so iv4 and iv5 receive null.
                for (int i = 0; i < names.length; i++) {
                    // TextUtils.isEmpty is true for both null and "", so neither is passed to
                    // UrlMapper.
                    productImages[i] = android.text.TextUtils.isEmpty(names[i]) ? null : com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(names[i]);
                }
            }
            // These run whenever the mask passes, even with a null pick, so every view is reset on
            // each pass.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv1, pickImage, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv2, productImages[0], 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv3, productImages[1], 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv4, productImages[2], 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv5, productImages[3], 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pick
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
