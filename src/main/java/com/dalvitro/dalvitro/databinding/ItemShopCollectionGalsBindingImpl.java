/*
 * Fills a customer-post card from a PruductsGalsModule. setColletion stores the module and sets
 * dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings reads the first personal image
 * and the first three product images and loads them into four ImageViews. No ids are mapped, so
 * mapBindings finds the views by binding tag, giving slot 0 to the root and slots 1 to 4 to the
 * images. Each path is mapped to a URL only when it is present; a missing one gives the view a
 * null URL.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the colletion variable of item_shop_collection_gals: the first personal image and
 * product images 0 to 2.
 */
public class ItemShopCollectionGalsBindingImpl extends ItemShopCollectionGalsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;

    public ItemShopCollectionGalsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root and the four bound ImageViews, all located by tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopCollectionGalsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings matched on that view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces the all-ones initializer during construction and queues
                // a full refresh even before any module is set.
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
        // Any other id returns false. A non-PruductsGalsModule value under BR.colletion fails the
        // cast.
        if (com.dalvitro.dalvitro.BR.colletion == variableId) {
            setColletion((com.garrivan.domain.entity.PruductsGalsModule) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColletion(@Nullable com.garrivan.domain.entity.PruductsGalsModule Colletion) {
        // There is no equality check, so every call, including one with null or the same module,
        // marks the binding dirty and schedules a full rebind.
        this.mColletion = Colletion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.colletion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the module are not observed. Editing its image lists in place updates the
        // views only after setColletion or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a setColletion that arrives mid-pass sets a
            // fresh bit and gets its own pass.
            mDirtyFlags = 0;
        }

        com.garrivan.domain.entity.PruductsGalsModule colletion = mColletion;
        java.lang.String personalImage = null;
        java.lang.String productImage0 = null;
        java.lang.String productImage1 = null;
        java.lang.String productImage2 = null;

        // Example: a null module leaves all four locals null, so every image view receives a null
        // URL.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colletion != null) {
                    // Each list is null-checked separately. A post whose personalImages is null
                    // but whose productImages has entries still fills the three product views.
                    if (colletion.personalImages != null) {
                        // read colletion.personalImages[0]
                        personalImage = getFromList(colletion.personalImages, 0);
                    }
                    if (colletion.productImages != null) {
                        // read colletion.productImages[0] to [2]
                        productImage0 = getFromList(colletion.productImages, 0);
                        productImage1 = getFromList(colletion.productImages, 1);
                        productImage2 = getFromList(colletion.productImages, 2);
                    }
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The personal photo goes through getShoingMediumImageUrl and the products through
            // getMediumBitmapUrl. A null path skips the mapper, and the view gets a null URL.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, personalImage != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getShoingMediumImageUrl(personalImage) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, productImage0 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage0) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView3, productImage1 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage1) : null, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView4, productImage2 != null ? com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(productImage2) : null, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
