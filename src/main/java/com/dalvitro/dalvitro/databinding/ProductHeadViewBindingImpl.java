/*
 * Connects a product-detail header layout to a ProductViewModule. The constructor puts each tagged
 * or id-bearing view into a numbered slot array and hands those slots to the parent class.
 * executeBindings then copies the product's texts, prices, image URL and show/hide choices onto
 * those views. Setting the product, or a change event from it or from either included layout, ORs
 * a bit into mDirtyFlags and schedules a rebind. Each pass first snapshots and clears those bits
 * under the lock, then refreshes the two includes and any stub that has been inflated.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.dalvitro.dalvitro.R;

/**
 * Binds one variable, the product. Three local fields are observed: the product as 0, the
 * variant-select include as 1 and the model-info include as 2, which matches the count 3 passed to
 * the parent constructor.
 */
public class ProductHeadViewBindingImpl extends ProductHeadViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The table size matches the slot count given to mapBindings below. setIncludes records
        // that the root at slot 0 holds two included layouts whose bindings land in slots 15 and
        // 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(58);
        sIncludes.setIncludes(0, 
            new String[] {"view_variant_select", "view_model_info"},
            new int[] {15, 16},
            new int[] {R.layout.view_variant_select,
                R.layout.view_model_info});
        // Maps views that have an id but no binding expression to their slots. These use 14 and 17
        // to 57, after the bound views at 0 to 13 and the include slots 15 and 16.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.include_review, 14);
        // vs_flash here and vs_pre at slot 27 are ViewStub views, which the constructor wraps in
        // ViewStubProxy instead of casting directly.
        sViewsWithIds.put(R.id.vs_flash, 17);
        sViewsWithIds.put(R.id.iv_promotion, 18);
        sViewsWithIds.put(R.id.web_afterpay, 19);
        sViewsWithIds.put(R.id.iv_share, 20);
        sViewsWithIds.put(R.id.line_first, 21);
        sViewsWithIds.put(R.id.tv_first, 22);
        sViewsWithIds.put(R.id.liner_aging, 23);
        sViewsWithIds.put(R.id.img_aging_view, 24);
        sViewsWithIds.put(R.id.tv_aging, 25);
        sViewsWithIds.put(R.id.tv_clearanceMsg, 26);
        sViewsWithIds.put(R.id.vs_pre, 27);
        sViewsWithIds.put(R.id.ll_shipping_promotion, 28);
        sViewsWithIds.put(R.id.iv_plane, 29);
        sViewsWithIds.put(R.id.tv_free_shipping, 30);
        sViewsWithIds.put(R.id.relative_coupons, 31);
        sViewsWithIds.put(R.id.view_coupons, 32);
        sViewsWithIds.put(R.id.tv_couponAll, 33);
        sViewsWithIds.put(R.id.tv_coupon01, 34);
        sViewsWithIds.put(R.id.tv_coupon02, 35);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_add_to_cart, 36);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.bt_buy, 37);
        sViewsWithIds.put(R.id.recyclerView_matchwith, 38);
        sViewsWithIds.put(R.id.img_free, 39);
        sViewsWithIds.put(R.id.rl_shipping_info, 40);
        sViewsWithIds.put(R.id.tv_shipping_to, 41);
        sViewsWithIds.put(R.id.iv_shippingin, 42);
        sViewsWithIds.put(R.id.tv_freeShippingMs, 43);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_return_policy, 44);
        sViewsWithIds.put(R.id.iv_policy, 45);
        sViewsWithIds.put(R.id.tv_easyReturnMsg, 46);
        sViewsWithIds.put(R.id.view_rank, 47);
        sViewsWithIds.put(R.id.iv_best01, 48);
        sViewsWithIds.put(R.id.rl_description, 49);
        sViewsWithIds.put(R.id.tv_1, 50);
        sViewsWithIds.put(R.id.ib_description, 51);
        sViewsWithIds.put(R.id.ll_review_container, 52);
        sViewsWithIds.put(R.id.linear_review_by, 53);
        sViewsWithIds.put(R.id.tv_review_by, 54);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.tv_ratings, 55);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.sv_rating, 56);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rcv_reviews, 57);
    }
    /**
     * Slots 0, 10 and 12 are tagged views that the parent class exposes no field for. Slot 10
     * receives the category name in executeBindings, while slots 0 and 12 only have their tags
     * cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView12;

    /**
     * mapBindings walks the root view and returns a 58-entry array. Each view sits at the slot
     * given by its binding tag, the include table or sViewsWithIds, and the private constructor
     * then casts the slots to their view types.
     */
    public ProductHeadViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 58, sIncludes, sViewsWithIds));
    }
    private ProductHeadViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the parent constructor's parameters exactly. Each cast
        // must match the view type in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.Button) bindings[13]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[39]
            , (android.view.View) bindings[14]
            , (com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding) bindings[15]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[57]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RatingBar) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[32]
            , (com.dalvitro.dalvitro.databinding.ViewModelInfoBinding) bindings[16]
            , (android.view.View) bindings[47]
            , new ViewStubProxy((ViewStub) bindings[17])
            , new ViewStubProxy((ViewStub) bindings[27])
            , (android.webkit.WebView) bindings[19]
            );
        // Once the slots are filled, the layout tags that mapBindings used to find bound views are
        // no longer needed, so each bound view's tag is reset to null.
        this.btViewMoreReview.setTag(null);
        this.ivBest.setTag(null);
        this.ivCrown.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.RelativeLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.relativeButFree.setTag(null);
        this.rlBest.setTag(null);
        this.rlSizeChart.setTag(null);
        this.tvDiscount.setTag(null);
        this.tvFreeBuy.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        // Gives each stub proxy this binding as its container; the proxy uses it when the stub is
        // later inflated into its own binding.
        this.vsFlash.setContainingBinding(this);
        this.vsPre.setContainingBinding(this);
        // setRootTag stores this binding on the root so it can be looked up from the view later.
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it also clears bits 0 to 2 and replaces the
                // all-ones starting value of the field. Bit 3 alone is enough: executeBindings
                // tests 0x9, so it still reapplies every product-driven view, plus the paint flags
                // that only 0x8 triggers.
                mDirtyFlags = 0x8L;
        }
        // Included bindings keep their own dirty state, so they are invalidated separately before
        // requestRebind schedules this binding's pass.
        includeVariantSelect.invalidateAll();
        viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means this binding has dirty bits or either include has pending work. The two
        // stubs are not consulted here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        if (viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is routed to setProduct. Any other id returns false, telling the
        // caller this layout has no such variable.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule product) {
        // Registers local field 0 on the new product, replacing any earlier registration, so
        // change events from it return through onFieldChange case 0.
        updateRegistration(0, product);
        this.mProduct = product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding hear that variable 22 changed. requestRebind then schedules
        // executeBindings instead of applying values right away.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
        viewModel.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches by the slot used when the object was registered. Returning true asks for a
     * rebind; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding) object, fieldId);
            case 2 :
                return onChangeViewModel((com.dalvitro.dalvitro.databinding.ViewModelInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule Product, int fieldId) {
        // Only fieldId 0, the whole-object change id, marks the product dirty. Events for a single
        // named property return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which no branch in executeBindings tests. The pass it causes changes none of
     * this layout's own views and reaches the include only through executeBindingsOn.
     */
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewVariantSelectBinding IncludeVariantSelect, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as the variant-select handler, using bit 0x4 for the model-info include.
     */
    private boolean onChangeViewModel(com.dalvitro.dalvitro.databinding.ViewModelInfoBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and reset under the lock. A change that arrives mid-pass therefore
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults of null, false and 0 mean that a null product clears every text to null and
        // turns every optional view GONE, since each false boolean maps to View.GONE.
        java.lang.String productCategoyName = null;
        java.lang.String discount = null;
        int productShowSizeChart = 0;
        java.lang.String productEntityMaxPrice = null;
        java.lang.String productEntityMinPrice = null;
        boolean productEntityPromotionId = false;
        boolean productBoutique = false;
        java.lang.String buyFree = null;
        int productShowMaxPrice = 0;
        int ggToRanking = 0;
        com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule product = mProduct;
        boolean productShowSizeChartBoolean = false;
        int productPromotionVisibility = 0;
        boolean productProductRank = false;
        com.garrivan.domain.entity.ProductEntity productEntity = null;
        int productBuyFreeVisibility = 0;
        boolean productShowMaxPriceBoolean = false;
        int productBoutiqueVisibility = 0;
        java.lang.String productProductRankMediumImageUrl = null;
        java.lang.String productEntityName = null;
        boolean buyFreeBoolean = false;

        // 0x9 combines bit 0 (product set or changed) and bit 3 (full invalidation). Either one
        // recomputes every product-derived value.
        if ((dirtyFlags & 0x9L) != 0) {


                // A null product skips all reads and keeps the defaults. productEntity is read as
                // a plain field and may itself be null, so its name is taken further down only
                // when it is non-null.
                if (product != null) {
                    // read product.getProductCategoyName()
                    productCategoyName = product.getProductCategoyName();
                    // read product.getDiscount()
                    discount = product.getDiscount();
                    // read product.sizeChart()
                    productShowSizeChartBoolean = product.sizeChart();
                    // read product.getMaxPrice()
                    productEntityMaxPrice = product.getMaxPrice();
                    // read product.getMinPrice()
                    productEntityMinPrice = product.getMinPrice();
                    // read product.hasPromotion()
                    productEntityPromotionId = product.hasPromotion();
                    // read product.isBoutiqueV1()
                    productBoutique = product.isBoutiqueV1();
                    // read product.getBuyFree()
                    buyFree = product.getBuyFree();
                    // read product.maxPriceVisible()
                    productShowMaxPriceBoolean = product.maxPriceVisible();
                    // read product.productEntity
                    productEntity = product.productEntity;
                    // read product.isProductProductRank()
                    productProductRank = product.isProductProductRank();
                    // read product.getMediumImageUrl()
                    productProductRankMediumImageUrl = product.getMediumImageUrl();
                    // read product.buyFreeBoolean()
                    buyFreeBoolean = product.buyFreeBoolean();
                }
                // Each of these branches ORs one bit of a pair into the local copy to record which
                // side of a conditional was taken. For example, sizeChart() true adds 0x800 and
                // false adds 0x400. No later test in this method reads bits 4 to 15.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productShowSizeChartBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productEntityPromotionId) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productBoutique) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productShowMaxPriceBoolean) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if(productProductRank) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // After these branches, each boolean becomes View.VISIBLE when true and View.GONE
                // when false. For example, buyFreeBoolean() false gives GONE for the free-gift
                // row.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(buyFreeBoolean) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read product.sizeChart() ? View.VISIBLE : View.GONE
                    productShowSizeChart = ((productShowSizeChartBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.hasPromotion() ? View.VISIBLE : View.GONE
                    productPromotionVisibility = ((productEntityPromotionId) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.isBoutiqueV1() ? View.VISIBLE : View.GONE
                    productBoutiqueVisibility = ((productBoutique) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.maxPriceVisible() ? View.VISIBLE : View.GONE
                    productShowMaxPrice = ((productShowMaxPriceBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.isProductProductRank() ? View.VISIBLE : View.GONE
                    ggToRanking = ((productProductRank) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.buyFreeBoolean() ? View.VISIBLE : View.GONE
                    productBuyFreeVisibility = ((buyFreeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read product.productEntity.name
                    productEntityName = productEntity != null ? productEntity.name : null;
        }

        // Only invalidateAll sets bit 0x8. So the underline on the view-more-reviews button and
        // the strike-through on the max price are applied on the first pass and after each full
        // invalidation, not on ordinary product changes. setPaintFlags replaces the whole flag set
        // with that one flag.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btViewMoreReview.setPaintFlags(android.graphics.Paint.UNDERLINE_TEXT_FLAG);
            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Hands the same product to the variant-select include; its own pass then runs through
            // executeBindingsOn below.
            this.includeVariantSelect.setProduct(product);
                com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivBest, productProductRankMediumImageUrl, 0);
            // The crown, the free-gift row, the best-rank row and the size-chart row are each
            // shown or removed from layout by one product boolean.
            this.ivCrown.setVisibility(productBoutiqueVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, productCategoyName);
            this.relativeButFree.setVisibility(productBuyFreeVisibility);
            this.rlBest.setVisibility(ggToRanking);
            this.rlSizeChart.setVisibility(productShowSizeChart);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDiscount, discount);
            // The discount text is written even when hasPromotion() is false; only its visibility
            // hides it.
            this.tvDiscount.setVisibility(productPromotionVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFreeBuy, buyFree);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productEntityMaxPrice);
            // As with the discount, the max price keeps its text when maxPriceVisible() is false,
            // and only its visibility changes.
            this.tvMaxPrice.setVisibility(productShowMaxPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productEntityMinPrice);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productEntityName);
        }
        // Both includes are run on every pass, after this layout's own views, whether or not bit
        // 0x9 was set.
        executeBindingsOn(includeVariantSelect);
        executeBindingsOn(viewModel);
        // A stub has a binding only after it has been inflated. Before that getBinding returns
        // null and the stub is skipped.
        if (vsFlash.getBinding() != null) {
            executeBindingsOn(vsFlash.getBinding());
        }
        if (vsPre.getBinding() != null) {
            executeBindingsOn(vsPre.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): includeVariantSelect
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): product.isProductProductRank() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): product.isProductProductRank() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): product.isBoutiqueV1() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): product.isBoutiqueV1() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): product.buyFreeBoolean() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): product.buyFreeBoolean() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): product.sizeChart() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): product.sizeChart() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): product.maxPriceVisible() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): product.maxPriceVisible() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): product.hasPromotion() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): product.hasPromotion() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
