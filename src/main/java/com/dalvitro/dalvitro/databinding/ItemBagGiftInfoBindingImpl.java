/*
 * Fills a gift row from a BagGift. setGift stores the model and sets dirty bit 0x1, invalidateAll
 * sets bit 0x2, and both request a rebind. executeBindings later takes and clears the flags under
 * the object lock, then reads the gift's first flag and its BagVariantEntity to set the divider
 * visibility, the image, the name, both prices and an "X"-prefixed quantity. A null price shows as
 * empty text. The strike-through paint flag on tvProductPrice is applied only when bit 0x2 is set,
 * so only on a full invalidation such as the one the constructor triggers.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.modules.BagGift;
import com.garrivan.domain.entity.BagVariantEntity;

public class ItemBagGiftInfoBindingImpl extends ItemBagGiftInfoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The root is scanned for 7 bound views, indexed 0 to 6. With no includes and no id map, every
     * slot comes from the layout's binding tags.
     */
    public ItemBagGiftInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The index order of these casts must line up with the base class's constructor parameters; a
     * view of the wrong type throws ClassCastException here. Each captured view then has its tag
     * cleared, and invalidateAll schedules the first full bind.
     */
    private ItemBagGiftInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.divideView.setTag(null);
        this.ivGit.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvGiftName.setTag(null);
        this.tvGiftPrice.setTag(null);
        this.tvGiftQuantity.setTag(null);
        this.tvProductPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are replaced rather than OR-ed, so they become just 0x2. The 0x3 mask in
        // executeBindings treats that as rebind everything, and it alone triggers the
        // strike-through.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, whether from setGift or invalidateAll, means executeBindings has not yet
        // consumed the change.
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
        // Only variable id 1 is accepted; any other id returns false. A value of the wrong type
        // throws ClassCastException in the cast.
        if (1 == variableId) {
            setGift((BagGift) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable BagGift Gift) {
        // The flag bit is set under the same lock that executeBindings uses to snapshot and clear
        // the flags, so the next pass reads this gift.
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed together, so a setGift arriving during the bind sets a
        // fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String giftName = null;
        com.garrivan.domain.entity.PriceEntity itemPrice = null;
        java.lang.String stringValueOfGiftQuantity = null;
        boolean showTopDivide = false;
        BagVariantEntity gift = null;
        int giftQuantity = 0;
        java.lang.String itemPriceString = null;
        java.lang.String itemPriceText = null;
        com.garrivan.domain.entity.PriceEntity realPrice = null;
        boolean itemPriceNull = false;
        com.dalvitro.dalvitro.modules.BagGift Gift = mGift;
        java.lang.String urlImage = null;
        java.lang.String realPriceString = null;
        java.lang.String realPriceText = null;
        boolean realPriceNull = false;
        int giftGone = 0;

        // Mask 0x3 covers both a new gift (0x1) and a full invalidation (0x2); with neither bit
        // set, nothing is recomputed or written.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null Gift leaves showTopDivide false and gift null, so the divider is hidden
                // and the texts fall back to null, empty or "X0".
                if (Gift != null) {
                    // read Gift.first
                    showTopDivide = Gift.first;
                    // read Gift.gift
                    gift = Gift.gift;
                }

                // Bits 0x80 and 0x40 record which branch of showTopDivide was taken; nothing later
                // in this method reads them.
                if ((dirtyFlags & 0x3L) != 0) {
                    if(showTopDivide) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read showTopDivide ? View.VISIBLE : View.GONE
                giftGone = showTopDivide ? android.view.View.VISIBLE : android.view.View.GONE;
            // A null gift leaves quantity at 0, so the quantity label reads "X0".
            if (gift != null) {
                // read gift.productName
                giftName = gift.productName;
                // read gift.itemPrice
                itemPrice = gift.itemPrice;
                // read gift.quantity
                giftQuantity = gift.quantity;
                // read gift.realPrice
                realPrice = gift.realPrice;
                // read gift.imageUrl
                urlImage = gift.imageUrl;
            }

            // Example: a quantity of 3 yields "X3". The null checks decide below whether each
            // price's toString runs.
            itemPriceNull = (itemPrice) == (null);
            // read ("X") + (giftQuantity)
            stringValueOfGiftQuantity = ("X") + (giftQuantity);
            realPriceNull = (realPrice) == (null);

            // Bit 0x4 marks itemPrice as present and 0x8 as absent; 0x10 and 0x20 do the same for
            // realPrice. The toString blocks below run only on the "present" bits.
            if ((dirtyFlags & 0x3L) != 0) {
                if(itemPriceNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if(realPriceNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // realPrice.toString runs only when bit 0x10 was set in this pass, that is, when realPrice
        // is non-null.
        if ((dirtyFlags & 0x10L) != 0) {

                if (realPrice != null) {
                    // read gift.realPrice.toString()
                    realPriceString = realPrice.toString();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

                if (itemPrice != null) {
                    // read gift.itemPrice.toString()
                    itemPriceString = itemPrice.toString();
                }
        }

        if ((dirtyFlags & 0x3L) != 0) {

                // A null price becomes "" rather than null, which clears the TextView.
                itemPriceText = itemPriceNull ? "" : itemPriceString;

                realPriceText = realPriceNull ? "" : realPriceString;
        }
        // All six views are written together whenever bit 0x1 or 0x2 was set. ivGit goes through
        // the app's ImageViewBindingAdapter with the url and a third argument of 0.
        if ((dirtyFlags & 0x3L) != 0) {

            this.divideView.setVisibility(giftGone);
            ImageViewBindingAdapter.loadImageFromUrl(this.ivGit, urlImage, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftName, giftName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftPrice, realPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGiftQuantity, stringValueOfGiftQuantity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvProductPrice, itemPriceText);
        }
        // Bit 0x2 is set only by invalidateAll, so setGift alone never reapplies this. The value
        // 16 replaces any other paint flags the view had.
        if ((dirtyFlags & 0x2L) != 0) {
            // strike-through text
            this.tvProductPrice.setPaintFlags(16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
