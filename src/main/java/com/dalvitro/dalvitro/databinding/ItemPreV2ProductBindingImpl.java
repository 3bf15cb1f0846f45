/*
 * Binds a product list view model to a product card. It fills an image, min and max price, a
 * discount text, an icon, a reviews text and a rating bar, and five boolean flags choose which
 * parts show. setViewModule registers the model as observed field 0, stores it, marks bit 0x1 and
 * requests a rebind; a whole-object change notification from the model reaches onFieldChange and
 * marks the same bit. invalidateAll marks bit 0x2, which also reapplies the strike-through on tv2.
 * executeBindings snapshots and clears the flags under the lock, reads all values, then writes
 * them to the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;
import com.garrivan.domain.entity.PriceEntity;
import com.geeko.bellewholesale.R;

public class ItemPreV2ProductBindingImpl extends ItemPreV2ProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // liner_01 resolves from com.geeko.bellewholesale.R, the other four ids from
        // com.dalvitro.dalvitro.R. They fill slots 10 to 14 of the 15-slot array, and those
        // slots must match the casts in the constructor.
        sViewsWithIds.put(R.id.liner_01, 10);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.iv_01, 11);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.liner_back, 12);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_percentage, 13);
        sViewsWithIds.put(com.dalvitro.dalvitro.R.id.tv_off, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Four views without a field in the base type are held here: slot 4 follows
     * isReviewsVisibility, slot 6 shows the reviews text, slot 7 follows discountVisible, and slot
     * 9 shows the icon.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings fills a 15-slot array: slot 0 is the root card, 1 to 9 come from binding tags,
     * and 10 to 14 from the id table.
     */
    public ItemPreV2ProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPreV2ProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the observed-field count, matching slot 0 used by updateRegistration. Each
        // index must match the mapped slot, e.g. bindings[5] is the RatingBar and bindings[10] is
        // the liner_01 LinearLayout.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags on each tagged view once it is held in a field.
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.svRating.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tvDiscount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2, which is inside the 0x3 mask, so all views are
                // rewritten and tv2 gets the strike-through again.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings clears the flags after a setViewModule, a model change or
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false and change nothing.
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
        // Moves the change listener from any previous model to this one; passing null just removes
        // it.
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
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the binding dirty; a notification for
        // a single property id returns false and triggers no rebind.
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
        // Copying and zeroing the flags under the lock means a setViewModule during this pass
        // leaves a new bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all values in this pass come from one model instance.
        ProductListViewModule viewModule = mViewModule;
        boolean ViewModuleIsReviewsValue = false;
        int ViewModuleIsReviewsViewVISIBLEViewINVISIBLE = 0;
        java.lang.String ViewModuleGetReviews = null;
        float ViewModuleGetReviewsAverageScore = 0.0f;
        boolean viewModuleMaxPriceVisibleValue = false;
        int ViewModuleMaxPriceVisibleViewVISIBLEViewGONE = 0;
        boolean viewModuleDiscountVisibleValue = false;
        int ViewModuleDiscountVisibleViewVISIBLEViewGONE = 0;
        boolean viewModuleIsReviewsVisibilityValue = false;
        int viewModuleIsReviewsVisibilityViewVISIBLEViewGONE = 0;
        boolean ViewModuleIconV2Value = false;
        int ViewModuleIconV2ViewVISIBLEViewGONE = 0;
        PriceEntity ViewModuleGetMaxPrice = null;
        PriceEntity ViewModuleGetMinPrice = null;
        java.lang.String viewModuleGetMaxPriceToString = null;
        java.lang.String viewModuleGetMinPriceProductPriceToString = null;
        java.lang.String ViewModuleICONS_IMG = null;
        java.lang.String ViewModuleDiscount = null;
        java.lang.String ViewModuleDiscount0 = null;
        java.lang.String ViewModuleMediumImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null model every flag stays false, prices and strings stay null and the score
            // stays 0.0f. Then tv2, mboundView4, mboundView7 and mboundView9 become GONE, the
            // rating bar and reviews text become INVISIBLE with rating 0, and every text view
            // receives null.
            if (viewModule != null) {
                // read ViewModule.isReviews()
                ViewModuleIsReviewsValue = viewModule.isReviews();
                // read ViewModule.maxPriceVisible()
                viewModuleMaxPriceVisibleValue = viewModule.maxPriceVisible();
                // read ViewModule.getMaxPrice()
                ViewModuleGetMaxPrice = viewModule.getMaxPrice();
                // read ViewModule.getMinPrice()
                ViewModuleGetMinPrice = viewModule.getMinPrice();
                // read ViewModule.iconImg()
                ViewModuleICONS_IMG = viewModule.iconImg();
                // read ViewModule.getReviewAverageScore()
                ViewModuleGetReviewsAverageScore = viewModule.getReviewAverageScore();
                // read ViewModule.discountVisible()
                viewModuleDiscountVisibleValue = viewModule.discountVisible();
                // read ViewModule.getDiscount1()
                ViewModuleDiscount = viewModule.getDiscount1();
                // read ViewModule.isReviewsVisibility()
                viewModuleIsReviewsVisibilityValue = viewModule.isReviewsVisibility();
                // read ViewModule.getMediumImageUrl()
                ViewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                // read ViewModule.iconV2()
                ViewModuleIconV2Value = viewModule.iconV2();
                // read ViewModule.getReviews()
                ViewModuleGetReviews = viewModule.getReviews();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ViewModuleIsReviewsValue ? 0x20L : 0x10L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModuleMaxPriceVisibleValue ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModuleDiscountVisibleValue ? 0x80L : 0x40L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= viewModuleIsReviewsVisibilityValue ? 0x8L : 0x4L;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= ViewModuleIconV2Value ? 0x200L : 0x100L;
            }

            // read ViewModule.isReviews() ? View.VISIBLE : View.INVISIBLE
            ViewModuleIsReviewsViewVISIBLEViewINVISIBLE = ((ViewModuleIsReviewsValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            // read ViewModule.maxPriceVisible() ? View.VISIBLE : View.GONE
            ViewModuleMaxPriceVisibleViewVISIBLEViewGONE = ((viewModuleMaxPriceVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewModule.discountVisible() ? View.VISIBLE : View.GONE
            ViewModuleDiscountVisibleViewVISIBLEViewGONE = ((viewModuleDiscountVisibleValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewModule.isReviewsVisibility() ? View.VISIBLE : View.GONE
            viewModuleIsReviewsVisibilityViewVISIBLEViewGONE = ((viewModuleIsReviewsVisibilityValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ViewModule.iconV2() ? View.VISIBLE : View.GONE
            ViewModuleIconV2ViewVISIBLEViewGONE = ((ViewModuleIconV2Value) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

            // A null price leaves its text null; otherwise PriceEntity.toString() gives the shown
            // text, min into tv1 and max into tv2.
            if(ViewModuleGetMaxPrice != null) {
                // read ViewModule.getMaxPrice().toString()
                viewModuleGetMaxPriceToString = ViewModuleGetMaxPrice.toString();
            }
            if(ViewModuleGetMinPrice != null){
                // read ViewModule.getMinPrice().toString()
                viewModuleGetMinPriceProductPriceToString = ViewModuleGetMinPrice.toString();
            }
            // getDiscount1() already returns a String, so toString() yields the same text; a null
            // discount leaves tvDiscount receiving null.
            if(ViewModuleDiscount != null) {
                // read ViewModule.getDiscount1().toString()
                ViewModuleDiscount0 = ViewModuleDiscount.toString();
            }
        }
    // getMediumImageUrl() supplies the main image and iconImg() the icon for mboundView9; both go
    // to loadImageFromUrl with 0 as the last argument.
    if ((dirtyFlags & 0x3L) != 0) {

        ImageViewBindingAdapter.loadImageFromUrl(this.imageView, ViewModuleMediumImageUrl, 0);
        this.mboundView4.setVisibility(viewModuleIsReviewsVisibilityViewVISIBLEViewGONE);
        // isReviews drives both the reviews text and the rating bar with INVISIBLE, so when false
        // they vanish but keep their space; mboundView4 follows the separate isReviewsVisibility
        // flag with GONE.
        this.mboundView6.setVisibility(ViewModuleIsReviewsViewVISIBLEViewINVISIBLE);
        TextViewBindingAdapter.setText(this.mboundView6, ViewModuleGetReviews);
        this.mboundView7.setVisibility(ViewModuleDiscountVisibleViewVISIBLEViewGONE);
        this.mboundView9.setVisibility(ViewModuleIconV2ViewVISIBLEViewGONE);
        ImageViewBindingAdapter.loadImageFromUrl(this.mboundView9, ViewModuleICONS_IMG, 0);
        this.svRating.setVisibility(ViewModuleIsReviewsViewVISIBLEViewINVISIBLE);
        // The adapter skips the call when the bar already shows the same rating.
        RatingBarBindingAdapter.setRating(this.svRating, ViewModuleGetReviewsAverageScore);
        TextViewBindingAdapter.setText(this.tv1, viewModuleGetMinPriceProductPriceToString);
        TextViewBindingAdapter.setText(this.tv2, viewModuleGetMaxPriceToString);
        // tv2 always gets its text before its visibility, so a hidden max price still holds the
        // latest value.
        this.tv2.setVisibility(ViewModuleMaxPriceVisibleViewVISIBLEViewGONE);
        TextViewBindingAdapter.setText(this.tvDiscount, ViewModuleDiscount0);
    }
        // Bit 0x2 comes only from invalidateAll, including the constructor's call, so the
        // strike-through lands on the first bind and after later invalidateAll calls, not on
        // setViewModule alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tv2.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
