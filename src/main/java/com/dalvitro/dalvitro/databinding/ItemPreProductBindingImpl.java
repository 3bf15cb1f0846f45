/*
 * Binds a product list view model to a product card: two prices, three pre-off texts, a sale text,
 * four image loads and three visibility toggles. setViewModule registers the model as observed
 * field 0, stores it, sets dirty bit 0x1 and requests a rebind; a whole-object change notification
 * from the model reaches onFieldChange and sets the same bit. invalidateAll sets bit 0x2 instead,
 * which also applies the strike-through on tv2. executeBindings copies and clears the flags under
 * the lock, reads every value from the model into locals, then writes them to the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;

public class ItemPreProductBindingImpl extends ItemPreProductBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Three views are located by id into slots 12 to 14 of the 15-slot array, and the rest
        // come from binding tags; line1 resolves from cn.bar.R, not this package's R.
        sViewsWithIds.put(R.id.gradientProgressBar, 12);
        sViewsWithIds.put(cn.bar.R.id.line1, 13);
        sViewsWithIds.put(R.id.line2, 14);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;

    /**
     * mapBindings collects 15 slots (0 to 14); slot 0 is the root card and slot 2 an image view
     * kept in a private field.
     */
    public ItemPreProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemPreProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields, matching the single slot setViewModule registers.
        // Each cast must agree with the slot mapBindings filled, e.g. bindings[12] is the
        // gradientProgressBar view.
        super(bindingComponent, root, 1
            , (com.dalvitro.dalvitro.view.customview.GradientProgressBar) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tags of the tagged views once each is held in a field.
        this.icList.setTag(null);
        this.imageView.setTag(null);
        this.imgView.setTag(null);
        this.linearAll.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        this.tv4.setTag(null);
        this.tv5.setTag(null);
        this.tvSale.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x2. The bit lies inside the 0x3 mask, so all values
                // are rebound, and it is also the only bit that reapplies the strike-through.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True until executeBindings clears the flags after a setViewModule, a model change or
        // invalidateAll.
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
        // Only id 9 is accepted and its value is cast to ProductListViewModule; any other id
        // returns false.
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
        // Swaps the observed object in slot 0, moving the change listener from any previous model
        // to this one; passing null just removes it.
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
        // Routes change callbacks by observed slot; slot 0 is the only one registered.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModule((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModule(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule ViewModule, int fieldId) {
        // fieldId 0 is the whole-object change id; a notification for a specific property id
        // returns false, so no rebind is requested from here.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ViewModuleBooleanIsOffValue = false;
        java.lang.String ViewModuleGetPreOffOK1 = null;
        com.garrivan.domain.entity.PriceEntity javaLangStringValueOfViewModuleGetMaxPrice = null;
        com.garrivan.domain.entity.PriceEntity javaLangStringValueOfViewModuleGetMinPrice = null;
        java.lang.String ViewModuleGetMaxPriceString = null;
        java.lang.String ViewModuleGetMinPriceString = null;
        int ViewModuleBooleanIsOffViewGONEViewVISIBLE = 0;
        int ViewModuleBooleanFreeViewGONEViewVISIBLE = 0;
        java.lang.String ViewModuleGetPreOffOK0 = null;
        java.lang.String ViewModuleFreeImageUrl = null;
        boolean ViewModuleIconProOrderVisibilityValue = false;
        int ViewModuleIconProOrderVisibilityViewGONEViewVISIBLE = 0;
        java.lang.String ViewModuleGetPreOffOK2 = null;
        java.lang.String ViewModulePromotionStyleIcon = null;
        java.lang.String ViewModuleMediumImageUrl = null;
        boolean ViewModuleBooleanFreeValue = false;
        java.lang.String ViewModulePromotionProrderIcon = null;
        // Read once into a local, so every value in this pass comes from the same model even if
        // setViewModule runs meanwhile.
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule viewModule = mViewModule;
        java.lang.String ViewModuleDiscount1 = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all booleans stay false and all strings and prices stay null,
                // so every toggled view becomes GONE and every text view receives null.
                if (viewModule != null) {
                    // read ViewModule.booleanIsOff()
                    ViewModuleBooleanIsOffValue = viewModule.booleanIsOff();
                    // read ViewModule.getPreOff(0)
                    ViewModuleGetPreOffOK1 = viewModule.getPreOff(0);
                    // read ViewModule.getMaxPrice()
                    javaLangStringValueOfViewModuleGetMaxPrice = viewModule.getMaxPrice();
                    // read ViewModule.getMinPrice()
                    javaLangStringValueOfViewModuleGetMinPrice = viewModule.getMinPrice();
                    // read ViewModule.getPreOff(1)
                    ViewModuleGetPreOffOK0 = viewModule.getPreOff(1);
                    // read ViewModule.booleanFree()
                    ViewModuleBooleanFreeValue = viewModule.booleanFree();
                    // read ViewModule.getFreeImageUrl()
                    ViewModuleFreeImageUrl = viewModule.getFreeImageUrl();
                    // read ViewModule.iconProOrderVisibility()
                    ViewModuleIconProOrderVisibilityValue = viewModule.iconProOrderVisibility();
                    // read ViewModule.getPreOff(2)
                    ViewModuleGetPreOffOK2 = viewModule.getPreOff(2);
                    // read ViewModule.promotionStyleIcon()
                    ViewModulePromotionStyleIcon = viewModule.promotionStyleIcon();
                    // read ViewModule.getMediumImageUrl()
                    ViewModuleMediumImageUrl = viewModule.getMediumImageUrl();
                    // read ViewModule.promotionProrderIcon()
                    ViewModulePromotionProrderIcon = viewModule.promotionProrderIcon();
                    // read ViewModule.getDiscount1()
                    ViewModuleDiscount1 = viewModule.getDiscount1();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ViewModuleBooleanIsOffValue ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ViewModuleBooleanFreeValue ? 0x8L : 0x4L;
                }
                if ((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= ViewModuleIconProOrderVisibilityValue ? 0x80L : 0x40L;
                }


                // read ViewModule.booleanIsOff() ? View.VISIBLE : View.GONE
                ViewModuleBooleanIsOffViewGONEViewVISIBLE = ((ViewModuleBooleanIsOffValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModule.booleanFree() ? View.VISIBLE : View.GONE
                ViewModuleBooleanFreeViewGONEViewVISIBLE = ((ViewModuleBooleanFreeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read ViewModule.iconProOrderVisibility() ? View.VISIBLE : View.GONE
                ViewModuleIconProOrderVisibilityViewGONEViewVISIBLE = ((ViewModuleIconProOrderVisibilityValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // A null price leaves its text null; otherwise PriceEntity.toString() supplies the
                // shown text.
                if(javaLangStringValueOfViewModuleGetMaxPrice != null) {
                    // read ViewModule.getMaxPrice().toString()
                    ViewModuleGetMaxPriceString = javaLangStringValueOfViewModuleGetMaxPrice.toString();
                }
                if(javaLangStringValueOfViewModuleGetMinPrice != null){
                    // read ViewModule.getMinPrice().toString()
                    ViewModuleGetMinPriceString = javaLangStringValueOfViewModuleGetMinPrice.toString();
                }
        }
        // Model URLs go to loadImageFromUrl unchanged, with 0 as the last argument. Min price
        // fills tv1 and max price tv2; getPreOff(0), (1) and (2) fill tv3, tv4 and tv5;
        // getDiscount1() fills tvSale.
        if ((dirtyFlags & 0x3L) != 0) {

            // Each flag maps true to VISIBLE and false to GONE: icList follows
            // iconProOrderVisibility, linearAll follows booleanIsOff and mboundView2 follows
            // booleanFree. For example, booleanFree false hides the free image and its space.
            this.icList.setVisibility(ViewModuleIconProOrderVisibilityViewGONEViewVISIBLE);
            ImageViewBindingAdapter.loadImageFromUrl(this.icList, ViewModulePromotionProrderIcon, 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.imageView, ViewModuleMediumImageUrl, 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.imgView, ViewModulePromotionStyleIcon, 0);
            this.linearAll.setVisibility(ViewModuleBooleanIsOffViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(ViewModuleBooleanFreeViewGONEViewVISIBLE);
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView2, ViewModuleFreeImageUrl, 0);
            TextViewBindingAdapter.setText(this.tv1, ViewModuleGetMinPriceString);
            TextViewBindingAdapter.setText(this.tv2, ViewModuleGetMaxPriceString);
            TextViewBindingAdapter.setText(this.tv3, ViewModuleGetPreOffOK1);
            TextViewBindingAdapter.setText(this.tv4, ViewModuleGetPreOffOK0);
            TextViewBindingAdapter.setText(this.tv5, ViewModuleGetPreOffOK2);
            TextViewBindingAdapter.setText(this.tvSale, ViewModuleDiscount1);
        }
        // Bit 0x2 is set only by invalidateAll, including the call in the constructor, so the
        // strike-through is applied on the first bind and after later invalidateAll calls, but not
        // on setViewModule alone.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tv2.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
