package com.dalvitro.dalvitro.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var productId: String? = null

    private var productDetailEntity: ProductDetailEntity? = null
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private var adsTime: Int = 0
    var subscribe: Disposable? = null

    internal var currency: String? = null

    private var isLoading: Boolean = false

    private var price: String? = null

    private var firstOrder: Boolean = false
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
    internal var mAdapter: ProductAdapter? = null

    /**
     * The id is read from the intent once and then cached. With no id, the screen closes as sold
     * out and "" is returned, so callers must handle an empty id.
     */
    override fun getProductId(): String {
        if (!TextUtils.isEmpty(productId)) {
            return productId!!
        }
        productId = intent.getStringExtra("productId")
        if (TextUtils.isEmpty(productId)) {
            finish()
            UIUitls.showToast(getString(R.string.sold_out))
            return ""
        }
        return productId!!
    }

    fun initAppflyer(variant: VariantEntity?) {
        var eventMap = HashMap<String, Any>()
        // price and currency are kept from the variant's minimum price. variant must not be null.
        price = variant!!.minPrice().toAmountString()
        currency = variant.minPrice().currency
        eventMap.put(AFInAppEventParameterName.CONTENT_ID, productId.toString())
        eventMap.put(AFInAppEventParameterName.PRICE, variant!!.minPrice().toAmountString())
        eventMap.put(AFInAppEventParameterName.CURRENCY, currency!!)
        AppsFlyerLib.getInstance().logEvent(this, AFInAppEventType.CONTENT_VIEW, eventMap)
    }

    override fun showLoading() {
        showDialogProgressBar()
    }

    override fun hideLoading() {
        hidedialogProgressBar()
    }

    fun getAdsTime(): Int {
        return adsTime
    }

    fun setAdsTime(adsTime: Int) {
        this.adsTime = adsTime
    }

    // Reports the exposure of the "you may also like" list once the countdown has run out.
    fun setTimeLong(lastVisibleItemPosition: Int) {
        // Starting at 1 means the first tick (after 1 s) only decrements, and the report fires on
        // the second tick, about 2 s after the call. Setting adsTime again before that postpones
        // the report.
        adsTime = 1
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            // subscribe is assigned only after subscribe() returns. This check
                            // keeps a tick from reporting when there is no handle to dispose. The
                            // handle is disposed right after reporting, so the exposure is sent
                            // once per timer.
                            if (subscribe != null) {
                                var jsonObject = JSONObject()
                                jsonObject.put("column", "you may also like");
                                jsonObject.put("resource_content", "you may also like");
                                jsonObject.put("resource_type", "you may also like");
                                jsonObject.put("page_sort", "product");
                                jsonObject.put("pdetai_product_id", productId);
                                AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter!!.getData(), lastVisibleItemPosition, null, jsonObject)
                                subscribe!!.dispose()
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable?) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })

    }

    override fun productDetail(productDetailEntity: ProductDetailEntity) {
        this.productDetailEntity = productDetailEntity

        // A detail with no products is treated as sold out and closes the screen.
        if (productDetailEntity.products == null || productDetailEntity.products.isEmpty()) {
            this@ProductActivity.finish()
            UIUitls.showToast(getString(R.string.sold_out))
            return
        }

        addFaceBookEvent()
        mAdapter?.setProductDetail(productDetailEntity)
        // Type 0 skips both special branches and goes straight to the limited-time purchase check.
        handlerLimitPromotion(0)
        if (BaseApplication.mSession.hasLogin()) {
            var list = BaseApplication.mSession.allWannalistIds
            if (list.contains(mAdapter!!.getProductViewModule()!!.productEntity.id)) {
                findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_save_red)
            } else {
                findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
            }
        } else {
            findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
        }

        findViewById<ImageView>(R.id.iv_like_all).setOnClickListener { view ->
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn();
            } else {
                var list = BaseApplication.mSession.allWannalistIds
                if (!list.contains(mAdapter!!.getProductViewModule()!!.productEntity.id)) {
                    // The icon is flipped before the request, based on the wishlist ids as they
                    // are now.
                    findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_save_red)
                } else {
                    findViewById<ImageView>(R.id.iv_like_all).setImageResource(R.drawable.ic_black)
                }
                recordWISHLISTEvent()
                // The last argument is true when the product is not yet in the wishlist, so it
                // adds the product. It is false when the product is already there.
                productDetailPresenter.saveProduct(1, mAdapter!!.getProductViewModule()!!.productEntity.id, !BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.getProductViewModule()!!.productEntity.id))
            }
        }
    }

    private fun handlerLimitPromotion(type: Int) {
        val productViewModule = mAdapter?.getProductViewModule() ?: return
        val productEntity = productViewModule.productEntity
        // Type -1 hides the banner only when there is no limited-time promotion. Otherwise it
        // falls through to the limited-time handling below.
        if (type == -1) {
            if (productEntity.limitedTimePurchasePromotion == null) {
                findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
                return
            }
        }

        // Type 6 shows the regular promotion countdown from leftTime() and returns before any
        // limited-time logic runs.
        if (type == 6) {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(productEntity.promotion.icon2)) {
                Glide.with(this).load(productEntity.promotion.icon2).into(findViewById<ImageView>(R.id.iv_limit));
                findViewById<ImageView>(R.id.iv_limit).visibility = View.VISIBLE;
            }
            findViewById<ClockView2>(R.id.cv_product).setTime(productViewModule.leftTime(), productEntity.id);
            findViewById<ClockView2>(R.id.cv_product).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.promotion.description
            return;
        }

        if (productEntity.limitedTimePurchasePromotion != null && productEntity.limitedTimePurchasePromotion.enabled) {
            var productId = productEntity.id
            // Time the product was first seen; the countdown runs from there.
            var time = SPUtils.getLong(this, "limit_purchase", productId)
            // A stored value of 0 means this product has no recorded first-view time yet. Store
            // the current time and show the full countdown.
            if (time == 0L) {
                SPUtils.saveInfo(this, "limit_purchase", productId, Date().time)
                findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
                findViewById<ClockView2>(R.id.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000, productEntity.id)
                findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                Glide.with(this).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit))
            } else {
                val currentTime = Date().time
                // The stored time and Date().time are in milliseconds, so limitTime is scaled by
                // 1000. For example, with limitTime 3600 and a first view 600,000 ms ago,
                // 3,000,000 ms remain and the banner stays visible.
                if (currentTime - time < productEntity.limitedTimePurchasePromotion.limitTime * 1000) {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.VISIBLE
                    // Remaining time is limitTime*1000 minus the time elapsed since the first
                    // view. With the numbers above, this is 3,600,000 - 600,000 = 3,000,000 ms.
                    findViewById<ClockView2>(R.id.cv_product).setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000 - currentTime + time, productEntity.id);
                    findViewById<TextView>(R.id.tv_promotion_des).text = productEntity.limitedTimePurchasePromotion.description
                    Glide.with(this).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit))
                } else {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
                }
            }
            // The banner hides itself when the countdown reaches zero, whichever branch started
            // it.
            findViewById<ClockView2>(R.id.cv_product).setTimeOverListener(object : ClockView2.TimeOverListener {
                override fun onTimeOver() {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
                }
            });
        } else {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion).visibility = View.GONE
        }
    }


    override fun relativeProduct(productEntities: MutableList<ProductEntity>?, isLoadMore: Boolean) {
        // Cleared before the empty check so another page can be requested even when this one was
        // empty.
        isLoading = false
        if (productEntities == null || productEntities.size == 0) {
            mAdapter?.setFooterStatus(1)
            return
        }
        var productList = productEntities as ArrayList<ProductEntity>
        var infoList = ProductListViewItem.getLstInfoList(this, productList) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (isLoadMore) {
            val aLong = mAdapter?.getData()?.size
            mAdapter?.getData()?.addAll(infoList)
            // The position is the old data size plus the same offset of 2 used for a fresh list.
            // Only one insertion is signalled, even when several items are added.
            mAdapter?.notifyItemInserted(aLong!! + 2);
        } else {
            mAdapter?.setData(infoList)
            mAdapter?.notifyItemInserted(2);
        }
    }

    override fun relativeProduct(productEntities: MutableList<ProductEntity>?) {
        var productMatchwith = productEntities as ArrayList<ProductEntity>
        mAdapter?.setProductMatchwith(productMatchwith)
        mAdapter?.notifyItemRangeChanged(1, 2);
    }

    override fun productFirst(like: Boolean) {
        // Only a true result is applied. A false one never clears firstOrder.
        if (like) {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
    }

    override fun productKlarna(klarnaOrAfterpayModule: KlarnaOrAfterpayModule?) {
        this.klarnaOrAfterpayModule = klarnaOrAfterpayModule
        mAdapter?.setKlarnaOrAfterpayModule(klarnaOrAfterpayModule!!)
    }

    /**
     * The event is sticky, so a login posted before onStart registers this screen is still
     * delivered, and the product data reloads.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            productDetailPresenter.getProductData()
        }
    }

    override fun onStart() {
        super.onStart()
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun productComments(commentEntity: ProductCommentEntity?) {
        // A null result keeps whatever comments the adapter already has.
        if (commentEntity == null) {
            return
        }
        mAdapter?.setCommentEntity(commentEntity)
    }

}
