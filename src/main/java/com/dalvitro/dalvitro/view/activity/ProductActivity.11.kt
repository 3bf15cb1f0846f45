package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.MessageEntity
import com.garrivan.domain.entity.VariantEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    /**
     * context and productViewModule must be assigned, and headBinding bound, before these helpers
     * run, or the !! calls throw.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var context: Context? = null
        private var headBinding: ProductHeadViewBinding? = null
        private var height: Int = 0
        var productViewModule: ProductViewModule? = null

        /**
         * A null variant hides the shipping row. A variant without domesticDelivery falls back to
         * the general free-shipping message.
         */
        private fun selectWareHouse(selectedVariant: VariantEntity?) {
            selectedVariant?.let {
                val domesticDelivery = it.domesticDelivery
                if (domesticDelivery != null) {
                    // The row is hidden first and only shown again when the warehouse message is
                    // non-empty.
                    headBinding!!.llShippingPromotion.visibility = View.GONE
                    val msg = domesticDelivery.message
                    if (!TextUtils.isEmpty(msg)) {
                        headBinding!!.tvFreeShipping.text = Html.fromHtml(msg)
                        // Links in the HTML message are routed through DeepLinkUtils instead of
                        // the default link handling.
                        headBinding!!.tvFreeShipping.movementMethod = object : TextViewLinkHandler() {
                            override fun onLinkClick(url: String) {
                                DeepLinkUtils.getInstance().deepLink(context, url)
                            }
                        }
                        headBinding!!.tvFreeShipping.visibility = View.VISIBLE
                        headBinding!!.llShippingPromotion.visibility = View.VISIBLE
                    } else {
                        headBinding!!.llShippingPromotion.visibility = View.GONE
                        headBinding!!.tvFreeShipping.visibility = View.GONE
                    }
                    val icon = domesticDelivery.icon
                    if (!TextUtils.isEmpty(icon)) {
                        headBinding!!.ivPlane.visibility = View.VISIBLE
                        //设置iv_plane的宽
                        val layoutParams: LinearLayout.LayoutParams = headBinding!!.ivPlane.layoutParams as LinearLayout.LayoutParams
                        // Only the width is set here, to x112. The free-shipping path below sets
                        // both sides to x50, so the same view switches size between the two cases.
                        layoutParams.width = context!!.resources.getDimension(R.dimen.x112).toInt()
                        headBinding!!.ivPlane.layoutParams = layoutParams
                        // A failed image load is swallowed, and the icon view stays visible either
                        // way.
                        try {
                            Glide.with(context!!).load(icon).into(headBinding!!.ivPlane)
                        } catch (ignored: Exception) {
                        }
                        headBinding!!.ivPlane.visibility = View.VISIBLE
                    } else {
                        headBinding!!.ivPlane.visibility = View.GONE
                    }
                } else {
                    //没有仓库信息
                    mapperFreeShipping()
                }
            } ?: run {
                //页面没有选中的sku
                headBinding!!.llShippingPromotion.visibility = View.GONE
            }
        }

        private fun mapperFreeShipping() {
            //判断是否免邮
            if (productViewModule!!.isFreeShipping) {
                val freeMessage: MessageEntity? = BaseApplication.mSession.allMessages["M1080"]
                // If the session has no "M1080" message, the row's visibility and contents are
                // left as they were.
                freeMessage?.apply {
                    headBinding!!.tvFreeShipping.text = Html.fromHtml(message)
                    headBinding!!.tvFreeShipping.movementMethod = object : TextViewLinkHandler() {
                        override fun onLinkClick(url: String) {
                            // Inside apply the receiver is the MessageEntity, so the qualifier
                            // makes sure the adapter's context is used.
                            DeepLinkUtils.getInstance().deepLink(this@ProductAdapter.context, url)
                        }
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {
                        headBinding!!.ivPlane.visibility = View.VISIBLE
                        val layoutParams: LinearLayout.LayoutParams = headBinding!!.ivPlane.layoutParams as LinearLayout.LayoutParams
                        val dimen = context!!.resources.getDimension(R.dimen.x50).toInt()
                        layoutParams.width = dimen
                        layoutParams.height = dimen
                        headBinding!!.ivPlane.layoutParams = layoutParams
                        try {
                            Glide.with(context!!).load(imageUrl).into(headBinding!!.ivPlane)
                        } catch (ignored: Exception) {
                        }
                    } else {
                        headBinding!!.ivPlane.visibility = View.GONE
                    }
                    headBinding!!.tvFreeShipping.visibility = View.VISIBLE
                    headBinding!!.llShippingPromotion.visibility = View.VISIBLE
                }
            } else {
                headBinding!!.llShippingPromotion.visibility = View.GONE
            }
        }

        private fun createSizeView(index: Int): TextView {
            val textView = TextView(context!!)
            textView.setBackgroundResource(R.drawable.bg_black_rect2)
            val dimen = context!!.resources.getDimension(R.dimen.x9).toInt()
            textView.textSize = dimen.toFloat()
            textView.setTextColor(context!!.resources.getColor(R.color.color_999999))
            textView.gravity = Gravity.CENTER
            // Horizontal padding is four times the dimension, so 9 px gives 36 px on each side.
            textView.setPadding(dimen * 4, 0, dimen * 4, 0)
            textView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    //选中对应的选项
                    switchSize(index, true)
                    // Tracking runs after the selection has been applied.
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            return textView
        }

        private fun createColorView(index: Int): ImageView {
            val colorView = ImageView(context!!)
            // The 3 px padding is in raw pixels, not a dimension resource.
            colorView.setPadding(3, 3, 3, 3)
            // FIT_XY stretches the swatch image to fill the view, ignoring its aspect ratio.
            colorView.scaleType = ImageView.ScaleType.FIT_XY
            colorView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    //选中对应的颜色
                    switchColor(index)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            return colorView
        }

    }

}
