/*
 * Binds one product card to a ProductListViewModule: the module's image URL and discount go to the
 * image and the discount text, and its product entity's name, lowest price and highest price go to
 * three TextViews. The module is observed in slot 0, and setViewModule and change callbacks set
 * bits in mDirtyFlags and request a rebind. executeBindings takes the bits and refreshes only the
 * groups whose mask matches. Bit 0x1 stands for the whole module and 0x2 for one of its
 * properties, and 0x4, set only by invalidateAll, also applies the strike-through on the highest
 * price.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.geeko.bellewholesale.R;

public class ItemZoneProductBindingImpl extends ItemZoneProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The buy button is the only view found by id alone; the five tagged child views take
        // slots 1 to 5, so with root in slot 0 and this one in slot 6, mapBindings is asked for 7.
        sViewsWithIds.put(R.id.bt_buy, 6);
    }
    @NonNull
    private final androidx.cardview.widget.CardView rootCard;
    @NonNull
    private final TextView tvDiscount;

    public ItemZoneProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemZoneProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is the module's slot; the arguments are the button (slot 6),
        // the image (1), tv1 (2), tv2 (3) and tv3 (4), and tvDiscount (slot 5) is kept in this
        // class.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.imageView2.setTag(null);
        this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
        this.rootCard.setTag(null);
        this.tvDiscount = (android.widget.TextView) bindings[5];
        this.tvDiscount.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        // invalidateAll is the only place that sets 0x4, so the first pass after construction is
        // the one that applies the strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is contained in both the 0x7 and the 0x5 masks, so a full invalidation also
                // rewrites every text and reloads the image.
                mDirtyFlags = 0x4L;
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
        // Only id 9 is accepted; any other id returns false so the caller knows it is not a
        // variable of this layout.
        if (9 == variableId) {
            setViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule) {
        // Moves the slot-0 listener from the previous module to this one, or removes it when the
        // argument is null, so the module's property changes reach onFieldChange.
        updateRegistration(0, ViewModule);
        this.mViewModule = ViewModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule executeBindings; an unknown slot returns
        // false and changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // fieldId 0 means the whole module changed and sets 0x1, which every mask includes;
        // fieldId 11 sets 0x2, which only the 0x7 mask includes; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 11) {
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
            // Copying and clearing under the lock lets changes that arrive during the pass set
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        com.garrivan.domain.entity.PriceEntity productEntityMinPrice = null;
        java.lang.String viewModuleDiscount1 = null;
        com.garrivan.domain.entity.PriceEntity productEntityMaxPrice = null;
        java.lang.String productEntityMinPriceToString = null;
        java.lang.String productEntityMaxPriceToString = null;
        java.lang.String productEntityName = null;
        java.lang.String viewModuleMediumImageUrl = null;

        // Example: a change with fieldId 11 leaves 0x2; 0x2 & 0x7 is nonzero, so the entity is
        // read again, while 0x2 & 0x5 and 0x2 & 0x4 are 0, so the image, the discount and the
        // paint flags are left untouched.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModule != null) {
                    // read viewModule.productEntity
                    productEntity = viewModule.getProductEntity();
                }


                // The name is read as a public field and the prices through methods; a null module
                // or a null entity leaves all three values null.
                if (productEntity != null) {
                    // read viewModule.productEntity.minPrice()
                    productEntityMinPrice = productEntity.minPrice();
                    // read viewModule.productEntity.maxPrice()
                    productEntityMaxPrice = productEntity.maxPrice();
                    // read viewModule.productEntity.name
                    productEntityName = productEntity.name;
                }


                // Each price is converted on its own, so a missing price gives null text for that
                // view only.
                if (productEntityMinPrice != null) {
                    // read viewModule.productEntity.minPrice().toString()
                    productEntityMinPriceToString = productEntityMinPrice.toString();
                }
                if (productEntityMaxPrice != null) {
                    // read viewModule.productEntity.maxPrice().toString()
                    productEntityMaxPriceToString = productEntityMaxPrice.toString();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {



                if (viewModule != null) {
                    // read viewModule.mediumImageUrl
                    viewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read viewModule.discount1
                    viewModuleDiscount1 = viewModule.getDiscount1();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The URL and the literal 0 are passed to the project's image adapter as they are.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.imageView2, viewModuleMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, viewModuleDiscount1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, productEntityName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, productEntityMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, productEntityMaxPriceToString);
        }
        // Runs only on a full invalidation, not after setViewModule alone; setPaintFlags sets the
        // paint flags to exactly STRIKE_THRU_TEXT_FLAG.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tv3.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
