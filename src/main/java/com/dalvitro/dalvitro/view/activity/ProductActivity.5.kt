package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import java.util.ArrayList

import javax.inject.Inject

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
    ProductDetailView {

    private var productId: String? = null

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private var currentVariant: VariantEntity? = null
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
    private var isAlsolike = true

    class ProductAdapter(
        productDetailPresenter: ProductDetailPresenter, private var ib_bag:
        NotificationView, private var cv_product: ClockView2
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3
        var isAlsolike = true
        var defaultSizes = java.util.ArrayList<String>()
        private var productDetail: ProductDetailEntity? = null
        private var commentEntity: ProductCommentEntity? = null
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        var productViewModule: ProductViewModule? = null
            private set
        var data = ArrayList<ProductEntity>()
        var productMatchwith: List<ProductEntity>? = null
        /**
         * -1 means no product selected yet.
         */
        var currentIndex = -1
        var currentSizeIndex = -1
        var num = 1
        var headBinding: ProductHeadViewBinding? = null
        private var isReviewExpanded = true
        private var descriptionExpand = true
        var currentAfterpay = false
        var productId: String? = null
        var currentVariant: VariantEntity? = null
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        private var variantColors: ArrayList<String>? = null
        private var hasUpdateComments = false
        private var context: Context? = null
        lateinit var productDetailPresenter: ProductDetailPresenter

        init {
            this.productDetailPresenter = productDetailPresenter
        }

        fun setCommentEntity(commentEntity: ProductCommentEntity) {
            this.commentEntity = commentEntity
            // The comment view is filled once, and only after the head is bound. In every other
            // case the review container is hidden.
            if (headBinding != null && commentEntity.comments != null && !hasUpdateComments) {
                updateCommentView()
            } else {
                if (headBinding?.llReviewContainer != null)
                    headBinding?.llReviewContainer?.setVisibility(View.GONE)
            }
        }

        fun setProductDetail(productDetailEntity: ProductDetailEntity) {
            productDetail = productDetailEntity
            // A new list is made on each call so repeated calls don't stack colors.
            variantColors = java.util.ArrayList<String>()
            // currentIndex is set only while it is still -1, so the first matching product wins
            // and a selection made earlier survives later calls.
            productDetailEntity?.products.forEachIndexed { index, it ->
                if (it.id == productDetailEntity.selectedProductId && currentIndex == -1) {
                    currentIndex = index
                }
                // This reads variants[0], so every product needs at least one variant. An image is
                // added only when the color is non-empty, so variantColors can be shorter than
                // products and its indices need not match.
                if (!TextUtils.isEmpty(it.variants[0].color)) {
                    variantColors?.add(it.variants[0].image)
                }
            }
            // Runs after currentIndex and variantColors are filled.
            setDefaultProduct()
        }

        /**
         * Handler() takes the looper of the thread that builds the adapter, so construct it on a
         * looper thread. The message content is never read.
         */
        private val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (headBinding != null && headBinding!!.webAfterpay != null && klarnaOrAfterpayModule != null && klarnaOrAfterpayModule!!.afterpay != null) {
                    val htmlData: String = getHtmlData()
                    headBinding!!.webAfterpay.loadDataWithBaseURL(
                        "http://localhost/",
                        htmlData,
                        "text/html",
                        "utf-8",
                        null
                    )
                    // Same arguments as the load above, passed to SensorsData tracking; keep the
                    // two calls matching.
                    SensorsDataAutoTrackHelper.loadDataWithBaseURL2(
                        headBinding!!.webAfterpay,
                        "http://localhost/",
                        htmlData,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
            }
        }
    }
}
