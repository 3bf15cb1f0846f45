/*
 * Turns a PruductsGalsModule into five image URLs and hands each to
 * ImageViewBindingAdapter.loadImageFromUrl. setPick or invalidateAll sets a dirty bit and requests
 * a rebind; executeBindings then takes a snapshot of the flags and of mPick and reloads all five
 * images when either bit is set. Unlike the other bindings here, every view is found by position,
 * since sViewsWithIds is null.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;

/**
 * Binds a PruductsGalsModule: the first personal photo in iv1 and the first four product images in
 * iv2 to iv5. Missing images load nothing.
 */
public class ItemGalsViewBindingImpl extends ItemGalsViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemGalsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are the root plus iv1 to iv5, found by position in the layout because no view
        // ids are registered.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemGalsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the image views' tags frees them after mapBindings has located them.
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-rebind bit; bit 0x1L belongs to pick.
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
        // Only BR.pick is accepted; any other id returns false so the caller sees the variable was
        // not set.
        if (BR.pick == variableId) {
            setPick((com.garrivan.domain.entity.PruductsGalsModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPick(@Nullable com.garrivan.domain.entity.PruductsGalsModule pick) {
        // The field is written before the flag is set under the lock, so a pass triggered by the
        // flag sees the new module.
        this.mPick = pick;
        synchronized(this) {
            // ORs in the pick bit instead of assigning, which keeps any pending full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.pick);
        // Schedules executeBindings; repeated setPick calls before the pass run merge into one
        // rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and clears them under the lock, so changes made during this pass set
        // bits again and trigger another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading mPick once keeps the whole pass on one module even if setPick runs meanwhile.
        com.garrivan.domain.entity.PruductsGalsModule pick = mPick;

        // 0x3L covers both bits. For example, the constructor leaves 0x2L, and setPick makes it
        // 0x3L; either way the test passes and all five images reload.
        if ((dirtyFlags & 0x3L) != 0) {
            java.lang.String personalImage = null;
            java.lang.String productImage0 = null;
            java.lang.String productImage1 = null;
            java.lang.String productImage2 = null;
            java.lang.String productImage3 = null;
            // A null pick leaves all five URLs null, so each ImageView is given a null URL.
            if (pick != null) {
                // read pick.personalImages[0]
                personalImage = pick.personalImages != null ? getFromList(pick.personalImages, 0) : null;
                // With two product images, slots 0 and 1 get values and slots 2 and 3 stay null,
                // so iv4 and iv5 receive null.
                if (pick.productImages != null) {
                    // read pick.productImages[0] to [3]
                    productImage0 = getFromList(pick.productImages, 0);
                    productImage1 = getFromList(pick.productImages, 1);
                    productImage2 = getFromList(pick.productImages, 2);
                    productImage3 = getFromList(pick.productImages, 3);
                }
            }
            // The personal photo goes through getShoingMediumImageUrl and the products through
            // getMediumBitmapUrl; the mapper is called only for non-null names.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv1, personalImage != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getShoingMediumImageUrl(personalImage) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv2, productImage0 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage0) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv3, productImage1 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage1) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv4, productImage2 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage2) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv5, productImage3 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage3) : null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pick
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
