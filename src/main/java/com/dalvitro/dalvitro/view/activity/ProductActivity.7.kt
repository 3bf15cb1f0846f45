package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    var currency: String? = null
    private var currentVariant: VariantEntity? = null

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        lateinit var context: Context
        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3
        private var VIEW_TYPE_IMAGES = 0
        private var footerViewHolder: FooterViewHolder? = null
        private var data: ArrayList<ProductEntity> = ArrayList()
        var headBinding: ProductHeadViewBinding? = null
        var currentVariant: VariantEntity? = null
        var productViewModule: ProductViewModule? = null
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        lateinit var productDetailPresenter: ProductDetailPresenter
        private var num = 0
        private var ib_bag: NotificationView? = null
        private var cv_product: ClockView2? = null


        interface OnButtonClickListener {
            fun onBuy(productEntity: ProductEntity, position: Int)
            fun onFinish()
            fun onShare()
            fun onSave(position: Int, id: String, like: Boolean)
            fun onLogin()

        }

        interface OnVariantSelectListener {
            fun addNotifyBuy(flag: Boolean)
            fun onPromotionSwitch(type: Int)
            fun onVariantSelect(variant: VariantEntity?)
            fun showCoupons(coupons: List<Coupons>)
            fun showDescription(html: String)
            fun showModelStature(modle: ModelInfoStature)
            fun simpleMessageFree()
            fun webviewShowDialog(url: String)
        }

        var onButtonClickListener: OnButtonClickListener? = null

        var onVariantSelectListener: OnVariantSelectListener? = null

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val lp = holder.itemView.layoutParams
            val type = holder.itemViewType
            // The pager, head and footer rows must span every column of the staggered grid.
            // Product items keep a single column.
            if ((type == VIEW_TYPE_FOOTER || type == VIEW_TYPE_HEAD || type == VIEW_TYPE_IMAGES) && lp is StaggeredGridLayoutManager.LayoutParams) {
                // 表明此view是被添加到全行
                lp.isFullSpan = true
            }
        }

        override fun getItemCount(): Int {
            // Row 0 is the image pager, row 1 the head and the last row the footer, so 5 products
            // give 8 rows.
            return data.size + 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The context is set here and used later by addToCart's cache write. Because it is
            // lateinit, reading it before the first holder is created throws.
            context = parent.context
            var inflater = LayoutInflater.from(context)
            if (viewType == VIEW_TYPE_IMAGES) {
                val binding = ViewViewPagerBinding.inflate(inflater, parent, false)
                return ImagesViewHolder(binding)
            } else if (viewType == VIEW_TYPE_HEAD) {
                val headBinding = ProductHeadViewBinding.inflate(inflater, parent, false)
                return HeadViewHolder(headBinding)
            } else if (viewType == VIEW_TYPE_FOOTER) {
                val view = inflater.inflate(R.layout.view_load_footer, parent, false)
                // Kept so the footer can be reached after it is created. Only the latest footer
                // holder is held.
                footerViewHolder = FooterViewHolder(view)
                return footerViewHolder!!
            } else {
                val binding = ItemProductViewBinding.inflate(inflater, parent, false)
                return ItemProductViewHolder(binding)

            }
        }


        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemViewType = getItemViewType(position)
            if (itemViewType == VIEW_TYPE_IMAGES) {
                (holder as ImagesViewHolder).bind()
            } else if (itemViewType == VIEW_TYPE_HEAD) {
                (holder as HeadViewHolder).bind()
            } else if (itemViewType == VIEW_TYPE_FOOTER) {
            } else {
                val holder = holder as ItemProductViewHolder
                // Rows 0 and 1 come before the products, so row 2 maps to data[0].
                val productEntity: ProductEntity? = data.get(position-2)
                holder.bind(productEntity,position)
            }
        }

        /**
         * Keep in step with getItemCount and the position-2 offset in onBindViewHolder. With 5
         * products, rows 2 to 6 are items and row 7 is the footer.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == 0) {
                VIEW_TYPE_IMAGES
            } else if (position == 1) {
                VIEW_TYPE_HEAD
            } else if (position == data.size + 2) {
                VIEW_TYPE_FOOTER
            } else {
                VIEW_TYPE_ITEMS
            }
        }

        /**
         * Needs both klarnaOrAfterpayModule and productViewModule to be set, or the !! calls
         * throw. Each placeholder is swapped only when its provider section is present; otherwise
         * it stays in the page as written.
         */
        fun getHtmlData(): String? {
            var htmldata = "<!doctype html>\n" +
                    "<html>\n" +
                    "  <head>\n" +
                    "   <script\n" +
                    "       src=\"https://js.afterpay.com/afterpay-1.x.js\"\n" +
                    "       async>\n" +
                    "   </script>\n" +
                    "   <script\n" +
                    "        async\n" +
                    "        src=\"https://naxx-library.klarnaservices.com/lib.js\"\n" +
                    "        data-client-id=\"00000000-0000-0000-0000-xxxxxx\"\n" +
                    "    ></script>\n" +
                    "    <style >\n" +
                    "      afterpay-placement {\n" +
                    "        --logo-badge-width: 65px;\n" +
                    "        font-family: SlatePro,\"Open Sans\",Arial,\"Helvetica Neue\",Helvetica,sans-serif;\n" +
                    "        margin-top: 0;\n" +
                    "        margin-bottom: 0;\n" +
                    "      }\n" +
                    "    </style>\n" +
                    "  </head>\n" +
                    "  <body style=\"background-color:#f7f7f7;\">\n" +
                    "   \n" +
                    "    <!-- Placement v2 -->\n" +
                    "    <klarna-placement\n" +
                    "        data-key=\"credit-promotion-auto-size\"\n" +
                    "        data-locale=\"en-USv1\"\n" +
                    "        data-purchase-amount=\"purchasexxxx\"\n" +
                    "    ></klarna-placement>\n" +
                    "    <!-- end Placement -->\n" +
                    "    <!-- Afterpay Messaging Placement-->\n" +
                    "    <afterpay-placement\n" +
                    "     data-locale=\"en_USxx\"\n" +
                    "     data-currency=\"currencyxxx\"\n" +
                    "     data-amount=\"amountxxxx\"\n" +
                    "     data-logo-type=\"lockup\"\n" +
                    "     data-size=\"xs\">\n" +
                    "     </afterpay-placement>\n" +
                    "\n" +
                    "  </body>\n" +
                    "</html>"
            if (klarnaOrAfterpayModule!!.afterpay != null) {
                htmldata = htmldata.replace(
                    "en_USxx",
                    klarnaOrAfterpayModule!!.afterpay.locale,
                    false
                )
                htmldata = htmldata.replace(
                    "amountxxxx",
                    productViewModule!!.productEntity.minPrice.amount,
                    false
                )
                htmldata = htmldata.replace(
                    "currencyxxx",
                    productViewModule!!.productEntity.minPrice().currency,
                    false
                )
            }
            if (klarnaOrAfterpayModule!!.klarna != null) {
                htmldata = htmldata.replace(
                    "00000000-0000-0000-0000-xxxxxx",
                    klarnaOrAfterpayModule!!.klarna.clientId,
                    false
                )
                // Klarna takes the amount in minor units, so "12.99" becomes 1299. The Int
                // conversion truncates toward zero instead of rounding.
                htmldata = htmldata.replace(
                    "purchasexxxx",
                    ((productViewModule!!.productEntity.minPrice.amount.toFloat() * 100).toInt().toString()),
                    false
                )
                htmldata = htmldata.replace(
                    "en-USv1",
                    klarnaOrAfterpayModule!!.klarna.locale,
                    false
                )
                // This rewrites the region part of the Klarna script host. It runs after the other
                // Klarna tokens have already been replaced.
                htmldata = htmldata.replace(
                    "naxx",
                    klarnaOrAfterpayModule!!.klarna.region,
                    false
                )
            }
            Log.e("klarnahtml", htmldata)
            return htmldata
        }

        /**
         * 加入购物车
         *
         * @param isBuy 是否购买
         */
        internal fun addToCart(isBuy: Boolean) {
            // Nothing happens until a variant is chosen.
            if (currentVariant == null) return
            // The product can be bought only when it has status 1 and the chosen variant has
            // stock. Otherwise the button asks to be notified when it is back.
            if (productViewModule!!.productEntity.status == 1 && currentVariant!!.hasInventory()) {
                // The badge count goes up by num before the request is sent and does not wait for
                // the presenter's result.
                BaseApplication.mSession.shoppingCartItemCount += num
                ib_bag!!.setNotificationNum(
                    BaseApplication.mSession.shoppingCartItemCount,
                    true
                )
                // The promotion flag is sent only while the countdown is still running and the
                // product has a limited-time promotion.
                val isPromotion =
                    !cv_product!!.timeOver && productViewModule?.productEntity?.limitedTimePurchasePromotion != null
                // Warehouse, unified id and country are passed only for domestic delivery.
                // Otherwise all three go as null.
                if (currentVariant!!.domesticDelivery.enabled) {
                    productDetailPresenter.productBuy(
                        currentVariant!!.id,
                        num,
                        currentVariant!!.unifiedId,
                        currentVariant!!.domesticDelivery.warehouseId,
                        currentVariant!!.domesticDelivery.countryCode,
                        isBuy,
                        isPromotion
                    )
                } else {
                    productDetailPresenter.productBuy(
                        currentVariant!!.id,
                        num,
                        null,
                        null,
                        null,
                        isBuy,
                        isPromotion
                    )
                }
            } else {
                // A restock notice is tied to the customer's email, so a guest is sent to login
                // first.
                if (!BaseApplication.mSession.hasLogin()) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onLogin()
                    }
                } else {
                    ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
                        .productNotify(
                            currentVariant!!.id,
                            BaseApplication.mSession.customer.communicationEmail
                        ).enqueue(object : Callback<BaseResponse<*>?> {
                            // Retrofit calls onResponse for every HTTP reply that arrives,
                            // whatever its status code.
                            override fun onResponse(
                                call: Call<BaseResponse<*>?>?,
                                response: Response<BaseResponse<*>?>?
                            ) {
                                // 预约成功
                                UIUitls.showToast("Success")
                                // Disabling the button stops repeat sign-ups for the same variant
                                // while this view lives.
                                headBinding?.btBuy!!.isEnabled = false
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                                onVariantSelectListener!!.addNotifyBuy(true)
                                // Stores the variant id under its own key for 86400 seconds, one
                                // day, as a record that a notice was requested.
                                ACache.get(context)
                                    .put(
                                        currentVariant!!.id,
                                        currentVariant!!.id,
                                        86400
                                    )
                            }

                            // A network failure is only logged. The button stays enabled, so the
                            // user can try again.
                            override fun onFailure(call: Call<BaseResponse<*>?>?, t: Throwable?) {
                                Log.e("tag", t.toString())
                            }
                        })
                }
            }
        }
    }
}
