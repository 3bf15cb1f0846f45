/*
 * Concrete binding for item_image that keeps the root ImageView and loads the URL into it through
 * ImageViewBindingAdapter.loadImageFromUrl. setImageUrl and setVariable record the URL and set bit
 * 0x1, invalidateAll sets bit 0x2, and each of them requests a rebind. executeBindings takes and
 * clears the flags under the lock and calls the loader when either bit is present. A freshly built
 * binding therefore loads once with a null URL, unless a URL is set before that pass runs.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.BR;

/**
 * Loads the bound imageUrl into the root image view.
 */
public class ItemImageBindingImpl extends ItemImageBinding {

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
    private final android.widget.ImageView mboundView0;

    public ItemImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ItemImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. Any pending 0x1 is folded into the
                // 0x2 full-rebind bit, which executeBindings also accepts.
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
        // Any other id returns false, telling the caller this layout does not declare it. A
        // non-String value for imageUrl throws ClassCastException at the cast.
        if (BR.imageUrl == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(@Nullable java.lang.String imageUrl) {
        this.mImageUrl = imageUrl;
        synchronized(this) {
            // ORing keeps a pending full-rebind bit. Setting a URL right after construction leaves
            // 0x3, and one pass handles both bits.
            mDirtyFlags |= 0x1L;
        }
        // Callbacks registered on this binding hear of the change before the view updates, because
        // the rebind is only scheduled here.
        notifyPropertyChanged(BR.imageUrl);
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
        // The URL is read once, after the flags are taken. A set that lands after the lock is
        // released sets 0x1 again and causes a later pass.
        java.lang.String imageUrl = mImageUrl;

        // The mask 0x3 covers both bits. After construction the flags are 0x2, and after
        // setImageUrl they are 0x1 or 0x3. Each of these values calls the loader.
        if ((dirtyFlags & 0x3L) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView0, imageUrl, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): imageUrl
        flag 1 (0x2L): full rebind
    flag mapping end*/
}
