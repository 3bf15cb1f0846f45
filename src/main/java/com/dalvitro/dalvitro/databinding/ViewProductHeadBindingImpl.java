/*
 * Binds the product detail header. A ProductDetailViewModule supplies the label, prices, rating,
 * save state, description and review counts, and a ProductDetailPresenter is passed on to the
 * included variant selector binding. Setters and observable callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears the bits, recomputes only the value groups
 * whose masks meet them, and writes those views. It then runs the included binding and, once the
 * stub is inflated, the promotion stub's binding. The included binding follows this one for
 * invalidation, pending checks and lifecycle owner.
 */
package com.dalvitro.dalvitro.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.RatingBarBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.dalvitro.dalvitro.view.customview.LikeButton;
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter;
import com.garrivan.domain.entity.CommentEntity;
import com.garrivan.domain.entity.CommentSumaryEntity;
import com.garrivan.domain.entity.ProductCommentEntity;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;

import java.util.ArrayList;

public class ViewProductHeadBindingImpl extends ViewProductHeadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(27);
        // The root (index 0) contains a single include, the view_product_select layout, whose
        // binding lands in slot 14 of the bindings array.
        sIncludes.setIncludes(0, 
            new String[] {"view_product_select"},
            new int[] {14},
            new int[] {R.layout.view_product_select});
        sViewsWithIds = new SparseIntArray();
        // Views that have ids only take slots 15 to 26. The views bound by expressions or passed
        // by index come from slots 1 to 13.
        sViewsWithIds.put(R.id.ll_share, 15);
        sViewsWithIds.put(R.id.ll_save, 16);
        sViewsWithIds.put(R.id.vs_promotion, 17);
        sViewsWithIds.put(R.id.ll_shipping_promotion, 18);
        sViewsWithIds.put(R.id.iv_plane, 19);
        sViewsWithIds.put(R.id.tv_free_shipping, 20);
        sViewsWithIds.put(R.id.rl_description, 21);
        sViewsWithIds.put(R.id.tv_1, 22);
        sViewsWithIds.put(R.id.ib_description, 23);
        sViewsWithIds.put(R.id.ib_review, 24);
        sViewsWithIds.put(R.id.ll_comments, 25);
        sViewsWithIds.put(com.geeko.bellewholesale.R.id.rl_return_policy, 26);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final RatingBar mboundView9;

    public ViewProductHeadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 slots cover indices 0 to 26 read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ViewProductHeadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable local slots: slot 0 for the product and slot 1 for the
        // included selector, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageButton) bindings[23]
            , (ImageButton) bindings[24]
            , (ViewProductSelectBinding) bindings[14]
            , (ImageView) bindings[19]
            , (LikeButton) bindings[2]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[18]
            , (RelativeLayout) bindings[21]
            , (RelativeLayout) bindings[26]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[10]
            , new ViewStubProxy((ViewStub) bindings[17])
            );
        this.ivSave.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (RatingBar) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDescription.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvReviewNum.setTag(null);
        // Links the promotion stub to this binding so that, once the stub is inflated, its binding
        // is reachable through getBinding() and is rebound at the end of executeBindings.
        this.vsPromotion.setContainingBinding(this);
        setRootTag(root);
        // Starts with the full rebind bit so the paint flags and every bound view are set on the
        // first execution.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 5 alone. Every view group mask in executeBindings includes 0x20, so
                // this one bit refreshes all of them.
                mDirtyFlags = 0x20L;
        }
        // Propagated so the included selector is also fully rebound in the same cycle.
        includeVariantSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind inside the include counts as pending here too, because executeBindings
        // always runs the include at its end.
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 22 routes to setProduct and id 2 to setHandler. Any other id returns false.
        if (22 == variableId) {
            setProduct((ProductDetailViewModule) variable);
        }
        else if (2 == variableId) {
            setHandler((ProductDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetailViewModule Product) {
        // Registers the product in observable slot 0 so its property changes reach
        // onChangeProduct. This replaces whatever object that slot watched before.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable ProductDetailPresenter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 2 only drives the handler hand-off to the include (mask 0x24). No view of this
            // layout depends on it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe with one lifecycle.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the product and 1 is the
        // included selector.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((ViewProductSelectBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(ProductDetailViewModule Product, int fieldId) {
        // fieldId 0 is handled like a brand-new product (bit 0), so every product-driven group is
        // recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVariantSelect(ViewProductSelectBinding IncludeVariantSelect, int fieldId) {
        // Only fieldId 0 from the include sets bit 1. Bit 1 keeps hasPendingBindings true until
        // the next executeBindings clears it.
        if (fieldId == 0) {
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
            // Flags are read and zeroed under the lock. The local copy then also gains branch bits
            // (0x40 and up) that exist only for this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProductDetailViewModule product = mProduct;
        ProductDetailPresenter handler = mHandler;
        ProductCommentEntity reviews = null;
        boolean productReviewsCommentsSizeInt99 = false;
        int productReviewsInt0Visibility = 0;
        java.lang.String productReviewsProductReviewedBy = null;
        java.lang.String productDiscount = null;
        java.lang.String productLabelHtml = null;
        int productLabelVisibility = 0;
        float productRating = 0;
        java.lang.String productTitle = null;
        java.lang.String productMaxPrice = null;
        java.lang.String productMinPrice = null;
        Drawable productSaveDrawable = null;
        java.lang.String productDescription = null;
        java.lang.String productSaveText = null;
        java.lang.String productReviewsCommentSummarySumRatings = null;

        // 0x39 covers the product (bit 0), fields 14 and 12 (bits 3 and 4) and full rebind (bit
        // 5). Each inner block narrows this to its own mask.
        if ((dirtyFlags & 0x39L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {

                // Each step tolerates null, so a missing product, reviews object or comment list
                // yields a count of 0, review containers set to GONE, and '(0)' in the reviewed_by
                // text.
                if (product != null) {
                    // read product.reviews
                    reviews = product.getCommentEntity();
                }

                ArrayList<CommentEntity> productReviewsComments = null;
                if (reviews != null) {
                    // read product.reviews.comments
                    productReviewsComments = reviews.comments;
                }

                int productReviewsCommentsSize = 0;
                if (productReviewsComments != null) {
                    // read product.reviews.comments.size()
                    productReviewsCommentsSize = productReviewsComments.size();
                }

                // read product.reviews.comments.size() > 0
                boolean productReviewsCommentsSizeInt0 = (productReviewsCommentsSize) > (0);
                // read product.reviews.comments.size() > 99
                productReviewsCommentsSizeInt99 = (productReviewsCommentsSize) > (99);
            // Branch bits record which side of each comparison was taken: 0x800/0x400 for more
            // than 0 comments and 0x200/0x100 for more than 99. Only 0x100 is read later, to
            // decide whether the rating sum is needed.
            if((dirtyFlags & 0x31L) != 0) {
                if(productReviewsCommentsSizeInt0) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // Example: 150 comments makes both review containers VISIBLE, puts '(150)' into the
            // reviewed_by text, sets 0x200 and later shows '(99)'. 40 comments sets 0x100 and
            // shows the summary's rating sum instead, such as '(12)' when sumRatings() returns 12.
            if((dirtyFlags & 0x31L) != 0) {
                if(productReviewsCommentsSizeInt99) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

                // read product.reviews.comments.size() > 0 ? View.VISIBLE : View.GONE
                productReviewsInt0Visibility = ((productReviewsCommentsSizeInt0) ? (View.VISIBLE) : (View.GONE));
                // read @string/reviewed_by ('(' + product.reviews.comments.size() + ')')
                productReviewsProductReviewedBy = mboundView13.getResources().getString(R.string.reviewed_by, "(" + productReviewsCommentsSize + ")");
            }
                // Mask 0x21 means these plain product values are refreshed only for a new product
                // or a full rebind, never for a change to field 12 or 14.
                if((dirtyFlags & 0x21L) != 0) {
                    boolean productIsWishList = false;
                    // With a null product, every value keeps its default: null strings, rating 0
                    // and not wish-listed, so the ic_unlike drawable is shown.
                    if (product != null) {
                        // read product.discount
                        productDiscount = product.getDiscount();
                        productLabelHtml = product.getLabelHtml();
                        // read product.rating
                        productRating = product.getRating();
                        // read product.isWishList
                        productIsWishList = product.isWishList();
                        // read product.maxPrice
                        productMaxPrice = product.getMaxPrice();
                        // read product.minPrice
                        productMinPrice = product.getMinPrice();
                    }
                    if((dirtyFlags & 0x21L) != 0) {
                        // 0x2000/0x1000 here and 0x80/0x40 below only mark the branch chosen;
                        // nothing later in this method tests them.
                        if(productIsWishList) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                    // Label visibility depends only on null, so an empty HTML string still leaves
                    // the label VISIBLE.
                    boolean productLabelHtmlNull = productLabelHtml == null;
                    // read productIsWishList ? @drawable/ic_save_red : @drawable/ic_unlike
                    productSaveDrawable = ((productIsWishList) ? (getDrawableFromResource(ivSave, R.drawable.ic_save_red)) : (getDrawableFromResource(ivSave, R.drawable.ic_unlike)));
                    if((dirtyFlags & 0x21L) != 0) {
                        if(productLabelHtmlNull) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                    productLabelVisibility = ((productLabelHtmlNull) ? (View.GONE) : (View.VISIBLE));
                }
            // Mask 0x29 adds bit 3 (field 14), so a change to that field refreshes the save text,
            // description and name without touching prices or reviews.
            if((dirtyFlags & 0x29L) != 0) {

                ProductDetailEntity productProductDetailEntity = null;
                if (product != null) {
                        // read product.productDetailEntity
                        productProductDetailEntity = product.getProductDetailEntity();
                }

                ProductEntity productProductDetailEntityProduct = null;
                if (productProductDetailEntity != null) {
                // read product.productDetailEntity.product
                        productProductDetailEntityProduct = productProductDetailEntity.product;
                }

                // The save count defaults to 0, so without a product entity the text still reads
                // the save string followed by '(0)'.
                int productProductDetailEntityProductNumberSaves = 0;
                    if (productProductDetailEntityProduct != null) {
                        // read product.productDetailEntity.product.numberSaves
                        productProductDetailEntityProductNumberSaves = productProductDetailEntityProduct.numberSaves;
                        // read product.productDetailEntity.product.descriptionStr
                        productDescription = productProductDetailEntityProduct.getDescriptionStr();
                        // read product.productDetailEntity.product.name
                        productTitle = productProductDetailEntityProduct.name;
                    }

                // read @string/save + '(' + product.productDetailEntity.product.numberSaves + ')'
                productSaveText = mboundView3.getResources().getString(R.string.save) + "(" + productProductDetailEntityProductNumberSaves + ")";
            }
        }

        // 0x100 is set only inside the 0x31 block when there are 99 or fewer comments, so reviews
        // has already been read when this runs. Above 99 comments, the sum is skipped because
        // '(99)' is shown instead.
        if ((dirtyFlags & 0x100L) != 0) {
                CommentSumaryEntity productReviewsCommentSummary = null;
                if (reviews != null) {
                    // read product.reviews.commentSummary
                    productReviewsCommentSummary = reviews.commentSummary;
                }

                // A null comment summary gives '(0)'.
                int sumRatings = 0;
                if(productReviewsCommentSummary != null) {
                    // read product.reviews.commentSummary.sumRatings()
                    sumRatings = productReviewsCommentSummary.sumRatings();
                }

                // read ('(' + product.reviews.commentSummary.sumRatings() + ')')
                productReviewsCommentSummarySumRatings = "(" + sumRatings + ")";
        }

        java.lang.String productReviewNum = null;
        // Uses the same 0x31 mask as the block that set productReviewsCommentsSizeInt99, so the
        // flag is only read after it was computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {
            productReviewNum = (productReviewsCommentsSizeInt99) ? ("(99)") : (productReviewsCommentSummarySumRatings);
        }

        // Mask 0x24 means the handler is pushed into the include on a handler change or a full
        // rebind.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includeVariantSelect.setHandler(handler);
        }
        // The include receives the product here, and its own bindings then run through
        // executeBindingsOn below in the same pass.
        if ((dirtyFlags & 0x21L) != 0) {
            this.includeVariantSelect.setProduct(product);
            ImageViewBindingAdapter.setImageDrawable(this.ivSave, productSaveDrawable);
            this.mboundView1.setVisibility(productLabelVisibility);
            TextViewBindingAdapter.setHtmlText(this.mboundView1, productLabelHtml);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, productDiscount);
            RatingBarBindingAdapter.setRating(this.mboundView9, productRating);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both review containers share one visibility value, so they appear and disappear
            // together.
            this.mboundView12.setVisibility(productReviewsInt0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, productReviewsProductReviewedBy);
            this.mboundView8.setVisibility(productReviewsInt0Visibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReviewNum, productReviewNum);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productSaveText);
            TextViewBindingAdapter.setHtmlText(this.tvDescription, productDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productTitle);
        }
        // Runs only on a full rebind, because these paint flags do not depend on the data.
        if ((dirtyFlags & 0x20L) != 0) {
            // strike-through for the old price, underline for the review count
            this.tvMaxPrice.setPaintFlags(16);
            this.tvReviewNum.setPaintFlags(8);
        }
        // Runs the include's pending bindings right after its variables were set above, instead of
        // waiting for its own scheduled rebind.
        executeBindingsOn(includeVariantSelect);
        // The stub's binding stays null until the stub is inflated; only then is it rebound here.
        if (this.vsPromotion.getBinding() != null) {
            executeBindingsOn(this.vsPromotion.getBinding());
        }
    }
    // bit 0: product, bit 1: includeVariantSelect, bit 2: handler,
    // bits 3-4: product fields, bit 5: full rebind, higher bits: evaluated branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
