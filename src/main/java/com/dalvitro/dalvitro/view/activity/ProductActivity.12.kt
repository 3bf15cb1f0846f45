package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import java.util.ArrayList

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var currentVariant: VariantEntity? = null

    /**
     * switchColor needs headBinding, productDetail, productViewModule and context set first, since
     * each is dereferenced with !!.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

        constructor() : super()

        private var sizes: MutableList<String>? = null
        private var headBinding: ProductHeadViewBinding? = null;
        private var currentVariant: VariantEntity? = null
        var productViewModule: ProductViewModule? = null
        var context: Context? = null

        private var currentIndex: Int = 0
        private var currentSizeIndex: Int = 0

        var productDetail: ProductDetailEntity? = null

        var onVariantSelectListener: OnVariantSelectListener? = null

        private var defaultSizes: ArrayList<String> = ArrayList()

        /**
         * Callbacks raised from the header, so the activity can react to variant, promotion,
         * coupon and model selections.
         */
        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun addNotifyBuy(flag: Boolean)
            fun showModelStature(modle: ModelInfoStature)
            fun onPromotionSwitch(type: Int)
            fun showDescription(html: String)
            fun showCoupons(coupons: List<Coupons>)
            fun simpleMessageFree()
            fun webviewShowDialog(url: String)
        }

        private fun switchColor(index: Int) {
            this.currentIndex = index
            // Sizes gathered for the previous color are dropped on every switch.
            defaultSizes.clear()
            // The index is used both for products and for the child position in flexColor, so the
            // swatches must be laid out in the same order as products.
            productViewModule!!.productEntity = productDetail!!.products[currentIndex]
            headBinding!!.tvName.text = productDetail!!.products[currentIndex].name
            val childCount = headBinding!!.includeVariantSelect.flexColor.childCount
            for (i in 0 until childCount) {
                // Every flexColor child must be an ImageView, or this cast throws.
                val imageView = headBinding!!.includeVariantSelect.flexColor.getChildAt(i) as ImageView
                if (currentIndex == i) {
                    imageView.setBackgroundResource(R.color.color_222222)
                    if (!TextUtils.isEmpty(productViewModule!!.productEntity.theme)) {
                        headBinding!!.includeVariantSelect.tvColorDec.setText(
                            UIUitls.toUpperCaseFirstOne(
                                productViewModule!!.productEntity.variants[0].color + "-" + productViewModule!!.productEntity.theme
                            )
                        )
                    } else {
                        headBinding!!.includeVariantSelect.tvColorDec.setText(
                            UIUitls.toUpperCaseFirstOne(
                                productViewModule!!.productEntity.variants[0].color
                            )
                        )
                    }
                    sizes = productViewModule?.productEntity?.allVariantSize()
                    //切换配色后保留当前尺码，超出范围则选第一个
                    if (sizes != null){

                        // A size index past the new color's size list falls back to 0, so with 2
                        // sizes a previous index of 3 becomes 0 while index 1 is kept.
                        if (currentSizeIndex > sizes!!.size - 1) currentSizeIndex = 0
                        switchSize(currentSizeIndex,false)
                    }else{
                        // With no size list, the first variant stands in for the whole product and
                        // nothing is selected when variants is empty.
                        if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants.size>0){
                            currentVariant = productViewModule!!.productEntity.variants[0]
                            onVariantSelectListener?.onVariantSelect(currentVariant)
                            // Buying and adding to cart are enabled only when the product status
                            // is 1 and the variant has inventory.
                            if (currentVariant != null && productViewModule?.productEntity?.status==1 && currentVariant!!.hasInventory()) {
                                headBinding!!.btBuy.isEnabled = true//默认只有一个尺码，使用status判断是否售卖
                                headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                                headBinding!!.btBuy.text =
                                    context!!.resources.getString(R.string.buy_now)
                                headBinding!!.btAddToCart.setBackgroundResource(R.color.color_333333)
                                headBinding!!.btAddToCart.isEnabled = true
                            } else {
                                headBinding!!.btBuy.text =
                                    context!!.resources.getString(R.string.arrival_notice)
                                headBinding!!.btAddToCart.setBackgroundResource(R.color.color_cacaca)
                                headBinding!!.btAddToCart.isEnabled = false
                                // A cached string under the variant id disables the arrival-notice
                                // button, and no entry leaves it enabled.
                                val acache = ACache.get(context)
                                val result = acache.getAsString(currentVariant!!.id)
                                if (result?.let { it } == null) {
                                    headBinding!!.btBuy.isEnabled = true
                                    headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                                }else{
                                    headBinding!!.btBuy.isEnabled = false
                                    headBinding!!.btBuy.setBackgroundResource(R.color.color_cacaca)
                                }
                            }
                            //切换配色后重新查询仓库
                            selectWareHouse(currentVariant)
                            updatePrice(currentVariant)
                        }
                    }
                } else {
                    imageView.setBackgroundResource(R.color.white)
                }
            }
            //更新价格view显示
            notifyItemChanged(0)
            handlerPromotion()
            //model info模卡数据
            swipeModelInfo()
        }


        private fun updatePrice(currentVariant: VariantEntity?) {
            headBinding!!.tvMaxPrice.text = "${currentVariant?.maxPrice()}"
            headBinding!!.tvMinPrice.text = "${currentVariant?.minPrice()}"
            headBinding!!.tvDiscount.text = currentVariant?.discount2

            // The discount text is set for every variant but shown only while the view module
            // reports a promotion.
            if (productViewModule?.hasPromotion() == true) {
                headBinding!!.tvDiscount.visibility = View.VISIBLE
            } else {
                headBinding!!.tvDiscount.visibility = View.GONE
            }
        }

        private fun swipeModelInfo() {
            val modelStature = productViewModule?.productEntity?.modelStature
            if (modelStature == null) {
                headBinding!!.viewModel.getRoot().visibility = View.GONE
            } else {
                headBinding!!.viewModel.getRoot().visibility = View.GONE//TODO 给个灰色
                headBinding!!.viewModel.getRoot().setOnClickListener {
                    onVariantSelectListener!!.showModelStature(modelStature)
                }
            }
        }
    }
}
