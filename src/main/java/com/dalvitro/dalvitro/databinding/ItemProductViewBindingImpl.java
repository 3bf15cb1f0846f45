/*
 * Binds one ProductListViewModule to the views of a product list item. The constructor locates the
 * views and calls invalidateAll to schedule the first pass. setProduct and whole-object change
 * notifications from the observed product only OR bits into mDirtyFlags under a lock and request a
 * rebind. executeBindings later snapshots and clears those bits, reads each needed getter once,
 * turns the booleans into visibility constants, and pushes text, image URL and visibility into the
 * views. The strike-through on the max price is applied only on passes that carry the initial-bind
 * bit.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemProductViewBindingImpl extends ItemProductViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get slots after the expression-bound
        // views 0-11. Here linear_discount takes slot 12 and recycler_color takes slot 13, and the
        // private constructor passes both to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_discount, 12);
        sViewsWithIds.put(R.id.recycler_color, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView9;
    // bit 0x1: product changed, bit 0x2: initial bind
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemProductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 14-slot array: tagged views by their tag
        // index, and the two id-only views through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemProductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-object slots, matching slot 0 used in setProduct. Each
        // cast must match the index mapBindings gave that view, or the superclass field receives
        // the wrong view or the cast fails.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find each bound view; setRootTag then marks the
        // root with this binding.
        this.ivBuy.setTag(null);
        this.ivProduct.setTag(null);
        this.ivViewmore.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.saleText.setTag(null);
        this.tvCombinatorialTitle.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        setRootTag(root);
        // Schedules the first full bind so the views are filled even if setProduct is never
        // called. With a null product they receive null text and the false-branch visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending product bit is dropped. 0x2
                // alone still satisfies the 0x3 mask, so every view is rewritten and the
                // strike-through is applied again.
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
        // 8 is the only variable id accepted, the same id setProduct reports through
        // notifyPropertyChanged. Any other id returns false and changes nothing.
        if (8 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves the slot-0 listener from the old product to the new one, so later notifications
        // from it reach onFieldChange with localFieldId 0.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // The bit is set under the same lock executeBindings uses to snapshot and clear. A
            // change that races a bind pass is therefore carried into the next pass rather than
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // Only field id 0, the whole-object notification, marks the product dirty. A notification
        // for any single property id returns false and does not trigger a rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits set by notifications after this snapshot belong to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        // variables
        java.lang.String productMediumImageUrl = null;
        int productViewMoreVisible = 0;
        boolean iconColorVisibility = false;
        int productColorVisible = 0;
        int productCombinatorialVisible = 0;
        java.lang.String productMinPrice = null;
        int ProductIsPriceViewGone = 0;
        java.lang.String productDiscount = null;
        java.lang.String productMaxPrice = null;
        boolean priceFlag = false;
        boolean isviewmore = false;
        com.garrivan.domain.entity.PriceEntity maxPriceEntity = null;
        boolean isComibintion = false;
        boolean isflag = false;
        com.garrivan.domain.entity.PriceEntity minPriceEntity = null;
        int productIsVisibileGone = 0;
        java.lang.String productDiscountV1 = null;
        boolean iconv1 = false;
        int ProductIconV1Visible = 0;
        java.lang.String productPromotion = null;

        // Mask 0x3 means the product was set or this is an initial or invalidated bind. Both cases
        // recompute every derived value from scratch.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null product every boolean stays false and every string stays null. For
                // example, tvMaxPrice, ivBuy and tvMinPrice come out VISIBLE, while the promotion,
                // view-more, color and icon views come out GONE.
                if (product != null) {
                    // read product.iscombinatorialPromotion()
                    isComibintion = product.iscombinatorialPromotion();
                    // read product.isViewMore()
                    isviewmore = product.isViewMore();
                    // read product.discount
                    productDiscount = product.getDiscount();
                    // read product.isPrice()
                    priceFlag = product.isPrice();
                    // read product.isColorVisibility()
                    iconColorVisibility = product.isColorVisibility();
                    // read product.discountV1
                    productDiscountV1 = product.getDiscountV1();
                    // read product.maxPrice
                    maxPriceEntity = product.getMaxPrice();
                    // read product.promotion
                    productPromotion = product.getPromotion();
                    // read product.minPrice
                    minPriceEntity = product.getMinPrice();
                    // read product.isCollectionFlag()
                    isflag = product.isCollectionFlag();
                    // read product.mediumImageUrl
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read product.iconV1()
                    iconv1 = product.iconV1();
                }


                // The bits ORed into the local dirtyFlags below record which branch each boolean
                // took. The view updates further down test only 0x3 and 0x2.
                if((dirtyFlags & 0x3L) != 0) {
                    if(isComibintion) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(isviewmore) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(priceFlag) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(iconColorVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(isflag) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                if((dirtyFlags & 0x3L) != 0) {
                    if(iconv1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read product.iscombinatorialPromotion() ? View.VISIBLE : View.GONE
                productCombinatorialVisible = ((isComibintion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.isViewMore() ? View.VISIBLE : View.GONE
                productViewMoreVisible = ((isviewmore) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.isPrice() ? View.GONE : View.VISIBLE
                ProductIsPriceViewGone = ((priceFlag) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read product.isColorVisibility() ? View.VISIBLE : View.GONE
                productColorVisible = ((iconColorVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read product.isCollectionFlag() ? View.INVISIBLE : View.VISIBLE
                productIsVisibileGone = ((isflag) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read product.iconV1() ? View.VISIBLE : View.GONE
                ProductIconV1Visible = ((iconv1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null price entity leaves the text null. Otherwise the displayed string is
                // whatever PriceEntity.toString returns, with no formatting added here.
                if (maxPriceEntity != null) {
                    // read product.maxPrice.toString()
                    productMaxPrice = maxPriceEntity.toString();
                }

                if (minPriceEntity != null) {
                    // read product.minPrice.toString()
                    productMinPrice = minPriceEntity.toString();
                }

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // ivBuy and tvMinPrice share one value. When isCollectionFlag is true, both become
            // INVISIBLE, which keeps their layout space, rather than GONE.
            this.ivBuy.setVisibility(productIsVisibileGone);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            this.ivViewmore.setVisibility(productViewMoreVisible);
            this.mboundView3.setVisibility(ProductIconV1Visible);
            // The promotion string goes to both mboundView5 and tvCombinatorialTitle. Both use
            // productCombinatorialVisible, so they appear and disappear together.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, productPromotion);
            this.mboundView5.setVisibility(productCombinatorialVisible);
            this.mboundView9.setVisibility(productColorVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCombinatorialTitle, productPromotion);
            this.tvCombinatorialTitle.setVisibility(productCombinatorialVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, productDiscountV1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            // tvMaxPrice is inverted relative to the other views: isPrice true hides it with GONE,
            // and false shows it.
            this.tvMaxPrice.setVisibility(ProductIsPriceViewGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            this.tvMinPrice.setVisibility(productIsVisibileGone);
        }
        // Only passes carrying 0x2 reach this block, meaning the constructor's pass or a later
        // invalidateAll. A setProduct alone sets 0x1 and leaves the paint flags untouched.
        if ((dirtyFlags & 0x2L) != 0) {

            // setPaintFlags replaces the whole flag set, so strike-through becomes the only paint
            // flag on tvMaxPrice.
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
}
