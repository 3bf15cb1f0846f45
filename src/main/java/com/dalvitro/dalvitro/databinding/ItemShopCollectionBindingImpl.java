/*
 * Fills a collection tile from a CollectionEntity. setColletion stores the entity and sets dirty
 * bit 0x1, and invalidateAll sets bit 0x2. executeBindings runs once a rebind is due, reads the
 * name and the first three entries of mainImages, and pushes them into four child views. No ids
 * are mapped, so mapBindings finds the views by their binding tags and gives them slots 0 (the
 * root) to 4. Either bit triggers the same full refresh, so every pass rewrites all four views
 * whatever changed.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Binds the colletion variable of item_shop_collection: main images 0 to 2 and the name.
 */
public class ItemShopCollectionBindingImpl extends ItemShopCollectionBinding {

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
    private final android.widget.TextView mboundView4;

    public ItemShopCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots hold the root and the four bound children. They are located by tag because
        // sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemShopCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 rather than 0x1 queues a full refresh even when no entity was ever
                // set. The assignment also overwrites the all-ones initial value during
                // construction.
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
        // Returns false for any id other than BR.colletion, so callers can tell the variable was
        // not taken. A value of another type under that id fails the cast with a
        // ClassCastException.
        boolean variableSet = true;
        if (com.dalvitro.dalvitro.BR.colletion == variableId) {
            setColletion((com.garrivan.domain.entity.CollectionEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setColletion(@Nullable com.garrivan.domain.entity.CollectionEntity Colletion) {
        // There is no equality check, so passing the same entity again, or null, still marks the
        // binding dirty and causes a full rebind.
        this.mColletion = Colletion;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.dalvitro.dalvitro.BR.colletion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Fields of the entity are not observed. A change inside an entity that is already set
        // shows up only after setColletion or invalidateAll is called.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // A setColletion that arrives while this pass runs sets a fresh bit after the clear,
            // so it gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        com.garrivan.domain.entity.CollectionEntity colletion = mColletion;
        java.util.List<java.lang.String> colletionMainImages = null;
        java.lang.String colletionName = null;
        java.lang.String colletionMainImages0 = null;
        java.lang.String colletionMainImages1 = null;
        java.lang.String colletionMainImages2 = null;

        // 0x3 covers both the variable bit and the invalidate-all bit. For a null entity, all five
        // locals stay null, so each image view gets UrlMapper.getImageUrl(null) and the name text
        // is set to null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (colletion != null) {
                    // read colletion.mainImages
                    colletionMainImages = colletion.mainImages;
                    // read colletion.name
                    colletionName = colletion.name;
                }
                if (colletionMainImages != null) {
                    // read colletion.mainImages[0] to [2]; past the end of the list gives null
                    colletionMainImages0 = getFromList(colletionMainImages, 0);
                    colletionMainImages1 = getFromList(colletionMainImages, 1);
                    // If mainImages has 2 entries, this read yields null, so the third ImageView
                    // receives getImageUrl(null).
                    colletionMainImages2 = getFromList(colletionMainImages, 2);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Null entries are passed to UrlMapper.getImageUrl, not skipped, so that method's
            // handling of null decides what each ImageView loads.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(colletionMainImages0), 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(colletionMainImages1), 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView3, com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(colletionMainImages2), 0);
            // The name is set as-is, so a null name leaves the TextView with no text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, colletionName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
