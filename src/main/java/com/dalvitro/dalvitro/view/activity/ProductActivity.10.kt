package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import com.google.android.flexbox.FlexboxLayout

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var currentVariant: VariantEntity? = null

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var headBinding: ProductHeadViewBinding? = null
        private var sizes: List<String>? = null
        var context: Context? = null
        var productViewModule: ProductViewModule? = null
        private var variantColors: ArrayList<String>? = null
        private var currentIndex = 0
        private var currentVariant: VariantEntity? = null
        private var onVariantSelectListener: OnVariantSelectListener? = null

        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun showModelStature(modle: ModelInfoStature)
            fun showCoupons(coupons: List<Coupons>)
            fun webviewShowDialog(url: String)
            fun showDescription(html: String)
            fun onPromotionSwitch(type: Int)
            fun simpleMessageFree()
            fun addNotifyBuy(flag: Boolean)
        }

        /**
         * Color swatches are rebuilt on every call. Size chips are built only on a call where the
         * size row has at most one child; later calls take the else branch, which reapplies the
         * chosen size and the buy buttons.
         */
        private fun displayVariants() {
            if (headBinding != null && productViewModule != null) {
                // Clearing the color row first keeps repeated calls from stacking duplicate
                // swatches.
                headBinding!!.includeVariantSelect.flexColor.removeAllViews()
                var layoutParams: ViewGroup.LayoutParams
                if (variantColors?.size ?: 0 > 0) {
                    var width: Int
                    var height: Int
                    val appConfig = BaseApplication.mSession.appConfig
                    // A zero ratio would make the division below fail, so it falls back to the
                    // fixed x110 height. Example: width 82 with ratio 0.75 gives height 109.
                    if (appConfig != null && appConfig.aspectRatio != 0.0) {
                        width = context!!.resources.getDimension(R.dimen.x82).toInt()
                        height = (width / appConfig.aspectRatio).toInt()
                    } else {
                        width = context!!.resources.getDimension(R.dimen.x82).toInt()
                        height = context!!.resources.getDimension(R.dimen.x110).toInt()
                    }
                    // One LayoutParams instance is shared by every swatch in this pass.
                    layoutParams = FlexboxLayout.LayoutParams(width, height)
                    variantColors!!.forEachIndexed { index, variant ->
                        val imageView = createColorView(index)
                        imageView.layoutParams = layoutParams
                        // Only the swatch at currentIndex gets the dark background and sets the
                        // label. The label is the color, then "-" and the theme when the theme is
                        // non-empty, with the first letter upper-cased.
                        if (currentIndex == index) {
                            if (!TextUtils.isEmpty(productViewModule!!.productEntity.theme)) {
                                headBinding!!.includeVariantSelect.tvColorDec.text = UIUitls.toUpperCaseFirstOne(
                                        productViewModule!!.productEntity.variants[0].color + "-" + productViewModule!!.productEntity.theme)
                            } else {
                                headBinding!!.includeVariantSelect.tvColorDec.text = UIUitls.toUpperCaseFirstOne(productViewModule!!.productEntity.variants[0].color)
                            }
                            imageView.setBackgroundResource(R.color.color_222222)
                        }
                        Glide.with(context!!).load(UrlMapper.getSmallImage(variant)).into(imageView)
                        headBinding!!.includeVariantSelect.flexColor.addView(imageView)
                    }
                }
                // Sizes are computed once and cached; a later change to the product's variants is
                // not picked up here.
                if (sizes == null)
                    sizes = productViewModule?.productEntity?.allVariantSize()
                val flexbox = headBinding!!.includeVariantSelect.flexSize
                val childCount = flexbox.childCount
                if (sizes != null && childCount <= 1) {
                    val height = context!!.resources.getDimension(R.dimen.x55).toInt()
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                    for ((index, it) in sizes!!.withIndex()) {
                        val textView = createSizeView(index)
                        textView.text = it
                        textView.layoutParams = layoutParams
                        // Inserting at the loop index places the chips ahead of any child already
                        // in the row.
                        headBinding?.includeVariantSelect?.flexSize?.addView(textView, index)
                    }
                } else {
                    // -1 means no size is chosen; returning here leaves the buy buttons as they
                    // are.
                    if (currentSizeIndex == -1) return
                    switchSize(currentSizeIndex)
                    if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants.size > 0) {
                        currentVariant = productViewModule!!.productEntity.variants[0]
                        onVariantSelectListener?.onVariantSelect(currentVariant)
                        // Buy and add-to-cart are enabled only when status is 1 and the variant
                        // has inventory.
                        if (currentVariant != null && (productViewModule?.productEntity != null && productViewModule?.productEntity?.status == 1)
                                && currentVariant?.hasInventory() == true) {
                            headBinding?.btBuy?.isEnabled = true
                            headBinding?.btBuy?.setBackgroundResource(R.color.color_db5156)
                            headBinding?.btBuy?.text = context!!.resources.getString(R.string.buy_now)
                            headBinding?.btAddToCart?.setBackgroundResource(R.color.color_333333)
                            headBinding?.btAddToCart?.isEnabled = true
                        } else {
                            headBinding?.btBuy?.text = context!!.resources.getString(R.string.arrival_notice)
                            headBinding?.btAddToCart?.setBackgroundResource(R.color.color_cacaca)
                            headBinding?.btAddToCart?.isEnabled = false
                            // Out of stock, buy becomes an arrival notice. It stays enabled only
                            // while the cache holds no string under this variant id.
                            if (ACache.get(context)
                                            .getAsString(currentVariant!!.id) == null) {
                                headBinding?.btBuy?.isEnabled = true
                                headBinding?.btBuy?.setBackgroundResource(R.color.color_db5156)
                            } else {
                                headBinding?.btBuy?.isEnabled = false
                                headBinding?.btBuy?.setBackgroundResource(R.color.color_cacaca)
                            }
                        }
                        selectWareHouse(currentVariant)
                    }
                }
            }
        }
        /**
         * Starting at 0 makes the first else-branch pass select the first size.
         */
        private var currentSizeIndex = 0
    }
}
