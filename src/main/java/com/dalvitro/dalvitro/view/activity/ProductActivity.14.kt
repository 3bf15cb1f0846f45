package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
    ProductDetailView {

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var headBinding: ProductHeadViewBinding? = null
        private var footerViewHolder: FooterViewHolder? = null
        var productViewModule: ProductViewModule? = null
        private var imageAdapter: ProductImageAdapter? = null
        private var sizePopWindow: ListPopupWindow? = null
        private var cv_pre: ClockView? = null
        private var cv_sale: ClockView? = null

        private var height = 0
        private val defaultSizes = ArrayList<String>()
        private fun updateSizeDec(variant: VariantEntity?) {
            if (variant == null) {
                return
            }
            // The head binding must already be set when a non-null variant arrives.
            val headViewHolder = headBinding
            headViewHolder!!.let {
                val tvSizeSelect =
                    it.includeVariantSelect.tvSizeSelect
                tvSizeSelect.text = variant!!.size
                // An empty description hides the description line instead of showing blank text.
                if (!com.garrivan.domain.utils.TextUtils.isEmpty(variant!!.description)) {
                    val tvSizeDec =
                        it.includeVariantSelect.tvSizeDec
                    tvSizeDec.text =
                        Html.fromHtml(
                            UIUitls.getDescriptionHtml(variant.description)
                        )
                    tvSizeDec.visibility = View.VISIBLE
                } else {
                    val tvSizeDec =
                        it.includeVariantSelect.tvSizeDec
                    tvSizeDec.visibility = View.GONE
                }
            }
        }

        //根据选择的国家，变更sizesize的显示
        private fun changeSizeChart(position: Int) {
            // The selected country's labels are written into the size chips. Without a size chart
            // the chips keep their current text.
            if (productViewModule!!.productEntity.sizeChart2 == null) {
                return
            }
            if (sizePopWindow != null) {
                sizePopWindow?.dismiss()
            }
            // `position` indexes `supportCountries`, so it must be within that list's range.
            val countryMessage =
                productViewModule!!.productEntity.sizeChart2.supportCountries[position]
            // The default sizes are collected only once: every distinct variant size, in
            // first-seen order. Entry i matches child i of `flexSize`, so the chips must have been
            // laid out in the same order.
            if (defaultSizes.size == 0) {
                for (variant in productViewModule!!.productEntity.variants) {
                    if (!defaultSizes.contains(variant.size)) {
                        defaultSizes.add(variant.size)
                    }
                }
            }
            if (defaultSizes.size > 0) {
                for (i in defaultSizes.indices) {
                    val countryAndSizes =
                        productViewModule!!.productEntity.sizeChart2.countryAndSizesList
                    val rows = countryAndSizes.size
                    // For each default size, the first row that contains it and also has an entry
                    // for the country wins. A row with the size but no entry for that country is
                    // skipped, and the search goes on to later rows. If no row matches, that chip
                    // keeps its old text.
                    var outerBreak = false
                    for (k in 0 until rows) {
                        val row = countryAndSizes[k]
                        var existDefaultSize = false
                        for (currentSize in row) {
                            if (currentSize.size == defaultSizes[i]) {
                                existDefaultSize = true
                                break
                            }
                        }
                        if (existDefaultSize) {
                            for (currentSize in row) {
                                if (currentSize.country == countryMessage) {
                                    val tv =
                                        headBinding!!.includeVariantSelect.flexSize.getChildAt(i) as TextView
                                    tv.text = currentSize.size
                                    outerBreak = true
                                    break
                                }
                            }
                        }
                        if (outerBreak) {
                            break
                        }
                    }
                }
            }
        }

        /**
         * 设置脚布局状态
         * status 0 加载中 1没有更多
         */
        fun setFooterStatus(status: Int) {
            // Only 0 (loading) and 1 (no more data) are handled, and any other value is ignored.
            // The status is stored even before the footer holder exists.
            when (status) {
                0 -> {
                    reFreshStatus = 0
                    if (null != footerViewHolder) {
                        footerViewHolder!!.pb_load?.visibility = View.VISIBLE
                        footerViewHolder!!.tv_no_data?.visibility = View.GONE
                    }
                }
                1 -> {
                    reFreshStatus = 1
                    if (null != footerViewHolder) {
                        footerViewHolder!!.pb_load?.visibility = View.GONE
                        footerViewHolder!!.tv_no_data?.visibility = View.VISIBLE
                    }
                }
            }
        }

        var reFreshStatus = 0
        var context: Context? = null
        var onButtonClickListener: OnButtonClickListener? = null
        var onVariantSelectListener: OnVariantSelectListener? = null


        interface OnButtonClickListener {
            fun onLogin()
            fun onSave(position: Int, id: String, like: Boolean)
            fun onBuy(productEntity: ProductEntity, position: Int)
            fun onFinish()
            fun onShare()

        }

        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun showCoupons(coupons: List<Coupons>)
            fun showDescription(html: String)
            fun simpleMessageFree()
            fun addNotifyBuy(flag: Boolean)
            fun webviewShowDialog(url: String)
            fun onPromotionSwitch(type: Int)
            fun showModelStature(modle: ModelInfoStature)
        }

        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) :
            RecyclerView.ViewHolder(binding.root) {


            fun bind() {
                // With no main images the pager keeps its previous adapter and size. Otherwise
                // each bind builds a new image adapter.
                if (productViewModule?.productMainImages != null) {
                    imageAdapter = ProductImageAdapter(
                        productViewModule?.productMainImages,
                        context,
                        productViewModule?.productOrginalMainImages,
                        productViewModule?.videoUrl()
                    )
                    binding.vpProductImage.setAdapter(imageAdapter)
                    val lp: ViewGroup.LayoutParams = binding.vpProductImage.layoutParams
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    if (BaseApplication.mSession.appConfig != null) {
                        // The height is the screen width divided by the configured ratio. For
                        // example, width 1080 with ratio 0.75 gives 1440.
                        val aspect = BaseApplication.mSession.appConfig.aspectRatio
                        // A ratio of zero would make the division yield infinity, so it falls back
                        // to the same height as a missing config.
                        if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                            lp.height =
                                (ScreenUtils.getScreenWidth() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                        } else {
                            // The fallback is a 3:4 box, where width 1080 gives height 1440.
                            lp.height = (ScreenUtils.getScreenWidth() * 4 / 3f).toInt()
                        }
                    } else {
                        lp.height = (ScreenUtils.getScreenWidth() * 4 / 3f).toInt()
                    }
                    binding.vpProductImage.layoutParams = lp
                    binding.executePendingBindings()
                }
            }
        }


        inner class HeadViewHolder(var binding: ProductHeadViewBinding) :
            RecyclerView.ViewHolder(binding.root) {

        }

        //停止计时器
        fun closeTimeCountDown() {
            cv_pre?.stop("timer_pre")
            cv_sale?.stop("timer_flash_deal")

        }


    }
}
