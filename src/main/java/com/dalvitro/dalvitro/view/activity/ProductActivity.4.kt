package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.adapter.ProductMatchWithAdapter
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapterV2
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.PurchasePromotionDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.FaceBookEventModule
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.facebook.CallbackManager
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import javax.inject.Inject
import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var productId: String? = null
    var listAttribute: String? = null
    private var position: String? = null
    var sorter: String? = null
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private var productDetailEntity: ProductDetailEntity? = null
    private var mAdapter: ProductAdapter? = null


    private var mLayoutManager: StaggeredGridLayoutManager? = null

    private var last: IntArray? = null

    var totalDy: Int = 0

    private var currentVariant: VariantEntity? = null

    private var isLoading: Boolean = false

    private var currency: String = ""

    private var callbackManager: CallbackManager? = null

    var subscribe: Disposable? = null

    override fun productBuy(isBuy: Boolean) {
        // return@run leaves only this block, so a limited-time purchase skips the buy-now
        // navigation but still scrolls, runs isAddCart and logs the add-to-cart event below.
        run {
            //如果不是倒计时结束再判断是否是限时购，是限时购显示购买模式选择框
            if (!findViewById<ClockView2>(R.id.cv_product).timeOver) {
                val promotion = mAdapter?.getProductViewModule()?.productEntity?.limitedTimePurchasePromotion
                if (promotion != null) {
                    showPurchaseDialog(isBuy)
                    return@run
                }
            }

            if (isBuy) {
                // Without a sorter the list context is unknown, so empty strings are sent for
                // sorter, attribute and position.
                if (!TextUtils.isEmpty(sorter)) {
                    AmazonEventNameUtils.SensorsSuperBuyNowDetail(sorter, listAttribute, position, productId)
                } else {
                    AmazonEventNameUtils.SensorsSuperBuyNowDetail("", "", "", productId)
                }
                AmazonEventNameUtils.SensorsSuperBuyNowClick("product", "product", "true", "")
                startActivity(Intent(this, ShoppingCartActivity::class.java))
            }
        }
        // totalDy is reset to zero after the jump to position 2, so the scroll listener's running
        // offset starts over from that position.
        findViewById<RecyclerView>(R.id.rcv_product).scrollToPosition(2)
        totalDy = 0
        isAddCart(isBuy)
        recordAddToCartEvent()

    }

    private fun recordAddToCartEvent() {
        // Requires a selected variant. A null currentVariant throws here because this method has
        // no catch.
        val variant = currentVariant!!
        val amount = variant.minPrice().amount.toDouble()
        // The value is the variant's minimum price times the quantity, for example 19.99 × 2 =
        // 39.98.
        val price = (amount * mAdapter!!.num).toDouble()
        val parameters = Bundle()
        parameters.putString("fb_content_id", variant.id)
        parameters.putString("page", "detail")
        parameters.putString("fb_content_type", "product")
        parameters.putString("fb_content_id", productId)
        parameters.putString("fb_currency", variant.minPrice().currency)
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_add_to_cart", price, parameters)
    }

    private fun recordWISHLISTEvent() {
        // Any failure, including a null variant or adapter, is swallowed, so logging never
        // interrupts the wishlist action.
        try {
            val variant = currentVariant!!
            val amount = variant.minPrice().amount.toDouble()
            val price = amount * mAdapter!!.num
            val parameters = Bundle()
            parameters.putString("fb_content_id", variant.id)
            parameters.putString("page", "detail")
            parameters.putString("fb_content_type", "product")
            parameters.putString("fb_content_id", productId)
            parameters.putString("fb_currency", variant.minPrice().currency)
            BaseApplication.getFacebookLogger().logEvent("fb_mobile_add_to_wishlist", price, parameters)
        } catch (e: Exception) {
        }
    }

    /***
     * 限时购详情页购买
     */
    private fun showPurchaseDialog(enter2Cart: Boolean) {
        val originPrice = mAdapter!!.getProductViewModule()!!.productEntity
        val purchasePromotionDialog = PurchasePromotionDialog.forPurchase(originPrice)
        purchasePromotionDialog.show(supportFragmentManager, "promotionDialg")
        purchasePromotionDialog.setOnDismissListener(object : PurchasePromotionDialog.OnDismissListener {
            override fun dismiss() {
                // The cart opens on dismiss only for buy-now, not for add-to-cart.
                if (enter2Cart) {
                    startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java))
                }
            }
        })
        // The dialog cannot be cancelled, so it closes only through its own dismiss path, which
        // fires the listener above.
        purchasePromotionDialog.isCancelable = false
    }

    override fun refreshItem(position: Int) {
        // Calls made before the adapter exists are ignored.
        if (mAdapter != null) {
            mAdapter!!.notifyItemChanged(position)
        }

    }

    override fun likeSuccess(like: Boolean, position: Int, id: String) {
        if (like) {
            val listener = View.OnClickListener { startActivity(Intent(context(), WishListActivity::class.java)) }
            UIUitls.showToast(R.string.snack_add_wishlist)
        } else {
            UIUitls.showToast(R.string.remove_wishlist)
        }
        // Wishlist analytics are sent only when the page was opened with a list attribute.
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(listAttribute)) {
            AmazonEventNameUtils.SensorsHomeAddToWishListDetail(sorter, listAttribute, position.toString(), id)
        }
    }

    override fun showError(message: String?) {
        // A null or empty message shows no toast.
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(message)) {
            UIUitls.showToast(message)
        }

    }

    override fun getPresenter(): ProductDetailPresenter {
        return productDetailPresenter
    }


    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded to the Facebook callback manager only when one has been created.
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    protected override fun onDestroy() {
        super.onDestroy()
        if (mAdapter != null) {
            if (mAdapter!!.getProductViewModule() != null && mAdapter!!.getProductViewModule()!!.productEntity != null) {
                // The clock is stopped by product id, which needs both the view module and its
                // product entity.
                findViewById<ClockView2>(R.id.cv_product).stop(mAdapter!!.getProductViewModule()!!.productEntity!!.id)
            }

        }
        if (mAdapter != null)
            mAdapter!!.closeTimeCountDown()
        // The subscription is disposed and cleared so the timer cannot keep running after destroy.
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }

    fun onBuyProduct(id: String, position: Int, flag: Boolean) {
        showIndicator()
        // A null body is treated the same as a network failure: both show the out-of-stock toast.
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java).productDetail2(id, null)
                .enqueue(object : Callback<ProductDetailEntity> {
                    override fun onResponse(call: Call<ProductDetailEntity>, response: Response<ProductDetailEntity>) {
                        hideIndicator()
                        if (response.body() == null) {
                            UIUitls.showToast(R.string.stringOutOfStock)
                            return
                        }
                        // The Facebook buy event is sent only when the caller asks for it and the
                        // detail request succeeded.
                        if (flag) {
                            addFaceBookBuyEvent(id)
                        }
                        // The row is refreshed only after a successful response.
                        refreshItem(position)
                    }

                    override fun onFailure(call: Call<ProductDetailEntity>, t: Throwable) {
                        hideIndicator()
                        UIUitls.showToast(R.string.stringOutOfStock)
                    }
                })
    }

    fun addFaceBookBuyEvent(productIds: String) {
        val event_model = FaceBookEventModule()
        event_model.eventName = "AddToCart"
        // Each event gets a fresh random id, giving a value like "AddToCart_" followed by a UUID.
        var uuid = UUID.randomUUID()
        event_model.eventId = "AddToCart_" + uuid.toString()
        val model = FaceBookEventModule.customDataModule()
        model.content_ids.add(productIds)
        model.content_type = "product"
        // Requires productDetailEntity to be loaded. A null value throws.
        val productEntity = productDetailEntity!!
        val productEntities = productEntity.products
        // With no products, currency and value are left unset and the event is still sent.
        if (productEntities.size > 0) {
            model.currency = productEntities[0].minPrice.currency
            model.value = productEntities[0].minPrice.amount
        }
        event_model.customData = model
        addFaceBookAll(event_model)
    }

    fun addFaceBookEvent() {
        val event_model = FaceBookEventModule()
        event_model.eventName = "ViewContent"
        var uuid = UUID.randomUUID()
        event_model.eventId = "ViewContent_" + uuid.toString()
        val model = FaceBookEventModule.customDataModule()
        // productId is added as is, even if it is null.
        model.content_ids.add(productId)
        model.content_type = "product"
        val productEntity = productDetailEntity!!
        val productEntities = productEntity.products
        if (productEntities.size > 0) {
            model.currency = productEntities[0].minPrice.currency
            model.value = productEntities[0].minPrice.amount
        }
        event_model.customData = model
        addFaceBookAll(event_model)
    }

    fun addFaceBookAll(module: FaceBookEventModule) {
        // The event is sent as a JSON body with a UTF-8 charset.
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(module))
        // The application context is used, so the request does not hold on to this activity.
        ApiConnection.getInstance(
                BaseApplication.getContext()).createApi(AppApi::class.java).faceBookEvent(requestBody).enqueue(object : Callback<ResponseBody> {
            // the upload result is not used
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {}

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {}
        })
    }

    override fun hideRetry() {}

    override fun showRetry() {}

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        var lastVisibleItemPosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Holds the negated sum of vertical scroll deltas: scrolling down by 30 and then by 10
            // leaves -40.
            totalDy -= dy
            if (mLayoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    // Allocated once with one slot per span and reused on every scroll event.
                    last = IntArray((mLayoutManager as StaggeredGridLayoutManager).getSpanCount())
                }
                (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last!!)
                // Sorting puts the largest visible position last: spans reporting [14, 12] become
                // [12, 14], giving 14.
                Arrays.sort(last!!)
                lastVisibleItemPosition = last!!.get(last!!.size - 1)
            }
            // More related products are requested only while scrolling down with the last adapter
            // item visible. isLoading and reFreshStatus == 1 both block repeat requests.
            if (dy > 0 && lastVisibleItemPosition == mAdapter!!.getItemCount() - 1) {
                if (!isLoading && (mAdapter == null || mAdapter!!.reFreshStatus != 1)) {
                    isLoading = true
                    productDetailPresenter.getRelativeProduct(true)
                    mAdapter?.setFooterStatus(0)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // The timer restarts from the last visible position once scrolling stops. While the
            // list moves, the current subscription is disposed.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition)
            } else {
                if (subscribe != null) subscribe!!.dispose()
            }
        }

    }


    class ProductAdapter(context: Context, productId: String, calback: ProductAdapter.OnButtonClickListener, onVariantSelectListener: OnVariantSelectListener, position: String, listAttribute: String, sorter: String) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var context: Context = context
        private var firstOrder: Boolean = false
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        private var productViewModule: ProductViewModule? = null
        private var sizes: List<String>? = null
        private var commentEntity: ProductCommentEntity? = null
        private var productMatchwith: List<ProductEntity>? = null
        private var height: Int = 0
        private var isReviewExpanded: Boolean = false
        private var isDescriptionExpand: Boolean = false
        private var currentAfterpay: Boolean = false
        /**
         * Quantity starts at 1. Both Facebook events multiply the price by it.
         */
        var num = 1

        /**
         * A value of 1 stops the scroll listener from requesting more related products.
         */
        var reFreshStatus = 0

        private var footerViewHolder: FooterViewHolder? = null

        private var sizePopWindow: ListPopupWindow? = null


        /**
         * flashDeal 信息
         */
        private var cv_sale: ClockView? = null
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        private var cv_pre: ClockView? = null
        private var flashDealView: View? = null

        /**
         * View types: head 0, images 1, items 2, footer 3. Each value must stay distinct.
         */
        private var VIEW_TYPE_IMAGES: Int = 1
        private val VIEW_TYPE_HEAD = 0
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3
        private var currentVariant: VariantEntity? = null
        private var hasUpdateComments: Boolean = false
        private var headBinding: ProductHeadViewBinding? = null
        private var imageAdapter: ProductImageAdapter? = null
        private var layoutManager: StaggeredGridLayoutManager? = null
        private var mAdapter: ReviewAllAdapterV2? = null
        private var onButtonClickListener: OnButtonClickListener? = calback
        private var onVariantSelectListener: OnVariantSelectListener? = onVariantSelectListener
        var productDetail: ProductDetailEntity? = null
        private var productId: String? = productId
        private var productmatchWithAdapter: ProductMatchWithAdapter? = null
        private var variantColors: ArrayList<String>? = null
        private var isAlsolike: Boolean = false
        /**
         * This list starts empty and is never null.
         */
        private var data: ArrayList<ProductEntity> = ArrayList()
        private var currentIndex: Int = 0
        private var currentSizeIndex: Int = 0

        interface OnButtonClickListener {
            fun onBuy(productEntity: ProductEntity, position: Int)

            fun onSave(position: Int, id: String, like: Boolean)

            fun onLogin()

            fun onShare()

            fun onFinish()
        }

        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)

            fun onPromotionSwitch(type: Int)

            fun addNotifyBuy(flag: Boolean)

            fun simpleMessageFree()

            fun webviewShowDialog(url: String)

            fun showModelStature(modle: ModelInfoStature)

            fun showCoupons(coupons: List<Coupons>)

            fun showDescription(html: String)
        }
    }




}
