/*
 * Binds one pick-collection entity to a card item: the name goes into two text views, plus an item
 * count and up to five image paths. setPick stores the entity and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both request a rebind. executeBindings later takes and clears those
 * bits under the lock and writes every view when either bit is set. The entity is not observed, so
 * edits to its fields appear only after another setPick or invalidateAll.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.garrivan.domain.entity.PickColletionEntity;

public class ItemPickViewBindingImpl extends ItemPickViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only linear_top is found by id, into slot 9; mapBindings fills slots 0 to 8 from views
        // that carry binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_top, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemPickViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPickViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the observed-field count. Each index must match the slot mapBindings filled,
        // e.g. bindings[9] is linear_top.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // The binding tags used to find views are cleared once each view is held in a field.
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x2. That bit lies inside the 0x3 mask executeBindings tests,
     * so the next pass rewrites every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setPick or invalidateAll until executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 17 is accepted; any other id returns false and leaves the binding
     * unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (17 == variableId) {
            setPick((PickColletionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPick(@Nullable PickColletionEntity Pick) {
        this.mPick = Pick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    /**
     * Copying and zeroing the flags under the lock means a setPick made during this pass sets a
     * fresh bit for the following pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickNames = null;
        java.lang.String tv1androidStringPcsItemsTvjavaLangStringValueOf = null;
        int pickPickProductQuantity = 0;
        java.util.List<java.lang.String> pickPickPcImages = null;
        java.lang.String pickPickPcImagesGetPrimaryPathJavaLangO = null;
        java.lang.String pickPickPcImagesGetGrandChild1PathJavaL = null;
        java.lang.String pickPickPcImagesGetGrandFatherPathJavaL = null;
        java.lang.String pickPickPcImagesGetFatherPathJavaLangSt = null;
        java.lang.String pickPickPcImagesGetChildPathJavaLangStr = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (mPick != null) {
                    // read pick.name
                    pickNames = mPick.name;
                    // read pick.productQuantity
                    pickPickProductQuantity = mPick.productQuantity;
                    // read pick.pcImages
                    pickPickPcImages = mPick.pcImages;
                }


                // getFromList yields null for an index past the list end, so a pick with three
                // images feeds null paths for iv4 and iv5; indices 0 to 4 go to iv1 to iv5 in
                // order.
                if (pickPickPcImages != null) {
                    // read pick.pcImages[4]
                    pickPickPcImagesGetPrimaryPathJavaLangO = getFromList(pickPickPcImages, 4);
                    // read pick.pcImages[2]
                    pickPickPcImagesGetGrandChild1PathJavaL = getFromList(pickPickPcImages, 2);
                    // read pick.pcImages[0]
                    pickPickPcImagesGetGrandFatherPathJavaL = getFromList(pickPickPcImages, 0);
                    // read pick.pcImages[3]
                    pickPickPcImagesGetFatherPathJavaLangSt = getFromList(pickPickPcImages, 3);
                    // read pick.pcImages[1]
                    pickPickPcImagesGetChildPathJavaLangStr = getFromList(pickPickPcImages, 1);
                }
                // read pick.productQuantity + " items"
                tv1androidStringPcsItemsTvjavaLangStringValueOf = pickPickProductQuantity + " items";
        }
        // tv1 and tv2 both get the name; tv3 gets the count text, e.g. productQuantity 3 gives "3
        // items".
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.loadImageFromUrl(this.iv1, UrlMapper.getImageUrl(pickPickPcImagesGetGrandFatherPathJavaL), 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv2, UrlMapper.getImageUrl(pickPickPcImagesGetChildPathJavaLangStr), 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv3, UrlMapper.getImageUrl(pickPickPcImagesGetGrandChild1PathJavaL), 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv4, UrlMapper.getImageUrl(pickPickPcImagesGetFatherPathJavaLangSt), 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv5, UrlMapper.getImageUrl(pickPickPcImagesGetPrimaryPathJavaLangO), 0);
            TextViewBindingAdapter.setText(this.tv1, pickNames);
            TextViewBindingAdapter.setText(this.tv2, pickNames);
            TextViewBindingAdapter.setText(this.tv3, tv1androidStringPcsItemsTvjavaLangStringValueOf);
        }
    }

    /**
     * Always false, since nothing is registered for field changes.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
