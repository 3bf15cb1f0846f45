package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.Serializable
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 产品详情
 */

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var productDetailEntity: ProductDetailEntity? = null
    private var currentVariant: VariantEntity? = null
    //流程来源
    private var fromPage: String? = null
    //流量来源
    private var utm_source: String? = null
    private var utm_medium: String? = null
    private var utm_campaign: String? = null
    //产品ID
    private var productId: String? = null
    private var firstOrder = false
    //货币符号
    var currency: String? = null
    private var price: String? = null

    var mAdapter: ProductAdapter? = null

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    protected var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun createPresenter(): ProductDetailPresenter? {
        // Injection must run first. productDetailPresenter is lateinit and would throw if read
        // before this.
        DaggerProductDetailComponent.builder()
                .appComponent(BaseApplication.getAppComponent()!!)
                .build()
                .inject(this)
        // Currency and language are copied from the session once, when the presenter is created.
        productDetailPresenter.currencyCode = BaseApplication.mSession.currencyCode
        productDetailPresenter.lang = BaseApplication.mSession.lang
        return productDetailPresenter
    }

    private fun initPromotionButton() {
        // A missing M1068 message hides the promotion button. Its image is loaded only when the
        // message is enabled.
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            val messageEntity = BaseApplication.mSession.allMessages["M1068"]
            if (messageEntity == null) {
                findViewById<ImageButton>(R.id.ib_promotion).visibility = View.GONE
                return
            }
            findViewById<ImageButton>(R.id.ib_promotion).visibility = View.VISIBLE
            //网络读取
            if (messageEntity.enable) {
                Glide.with(this)
                        .load(messageEntity.imageUrl)
                        .centerCrop()
                        .into(findViewById<ImageButton>(R.id.ib_promotion))
            }
            findViewById<ImageButton>(R.id.ib_promotion).setOnClickListener {
                // An enabled M1220 opens the lottery dialog, adding the access token only for
                // logged-in users. Otherwise the click deep-links to M1068's message.
                if (BaseApplication.mSession.allMessages["M1220"] != null) {
                    if (BaseApplication.mSession.allMessages["M1220"]!!.enable) {
                        val url = if (BaseApplication.mSession.hasLogin()) "https://www.shop.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.accessToken else "https://www.shop.example/i/lottery?isApp=true"
                        SimpleLuckyDrawWebViewDialog.forMessage(url)
                                .show(fragmentManager, "insuranceMsg")
                    } else {
                        AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome")
                        DeepLinkUtils.getInstance().deepLink(this@ProductActivity, messageEntity.message)
                    }
                } else {
                    AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome")
                    DeepLinkUtils.getInstance().deepLink(this@ProductActivity, messageEntity.message)
                }

            }
        }
    }


    private fun addToCart(isBuy: Boolean) {
        // Without a chosen variant nothing is added to the cart. If products were loaded, the flow
        // goes to onBuyProduct instead.
        if (productDetailEntity == null || currentVariant == null) {
            if (productDetailEntity != null && productDetailEntity!!.products.isNotEmpty()) {
                onBuyProduct(productId!!, 0, true)
            }
            return
        }
        // Status other than 1 or no inventory turns bt_buy into an arrival-notice request instead
        // of a purchase. That request needs a logged-in customer, because it is sent to their
        // communication email.
        if (mAdapter!!.productViewModule.productEntity.status != 1 || !currentVariant!!.hasInventory()) {
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn()
                return
            }
            (ApiConnection
                    .getInstance(BaseApplication.getContext())
                    .createApi(AppApi::class.java) as AppApi)
                    .productNotify(currentVariant!!.id, BaseApplication.mSession.customer.communicationEmail)
                    .enqueue(object : Callback<BaseResponse<*>> {
                        override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {
                            Log.e("tag", response.toString())
                            UIUitls.showToast("Success")
                            // 24 * 60 * 60 = 86400 seconds, so the variant id stays cached for one
                            // day. updatePrice reads this key to keep the arrival-notice button
                            // disabled for that time.
                            ACache.get(this@ProductActivity).put(currentVariant!!.id, currentVariant!!.id, 24 * 60 * 60)
                            mAdapter!!.notifyItemChanged(0)
                            findViewById<Button>(R.id.bt_buy).isEnabled = false
                            findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_cacaca)
                        }

                        override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                            Log.e("tag", t.toString())
                        }
                    })

            return
        }
        val num = mAdapter!!.num
        // The badge count is raised before productBuy runs, so it does not wait for the server
        // result.
        BaseApplication.mSession.shoppingCartItemCount = num + BaseApplication.mSession.shoppingCartItemCount
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
        // Once the clock reports timeOver the promotion flag is always false. Otherwise it is true
        // only when the product carries a limitedTimePurchasePromotion.
        var hasPromotionActivity = if (findViewById<ClockView2>(R.id.cv_product).timeOver) {
            false
        } else {
            mAdapter != null && mAdapter!!.productViewModule != null && mAdapter!!.productViewModule.productEntity != null && mAdapter!!.productViewModule.productEntity.limitedTimePurchasePromotion != null
        }
        //加购物车
        if (currentVariant!!.domesticDelivery.enabled) {
            productDetailPresenter.productBuy(currentVariant!!.id, num, currentVariant!!.unifiedId,
                    currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, hasPromotionActivity)
        } else {
            productDetailPresenter.productBuy(currentVariant!!.id, num, null, null, null, isBuy, hasPromotionActivity)
        }
        //向AF发送统计数据 加购物车
        val eventValue = HashMap<String, Any>()
        // Kotlin's toString on a null value yields the text "null", so these fields are never
        // missing from the event map.
        eventValue[AFInAppEventParameterName.CONTENT_ID] = productId.toString()
        eventValue[AFInAppEventParameterName.PRICE] = price.toString()
        eventValue[AFInAppEventParameterName.CURRENCY] = currency.toString()
        eventValue[AFInAppEventParameterName.QUANTITY] = num.toString()
        AppsFlyerLib.getInstance().logEvent(this, AFInAppEventType.ADD_TO_CART,
                eventValue)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every return to the foreground, not only on first creation.
        reLoad()
    }

    fun isAddCart(isBuy: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, mAdapter!!.productViewModule.minPriceEntity.unit)
            bundle.putString(FirebaseAnalytics.Param.PRICE, mAdapter!!.productViewModule.minPriceEntity.amount)
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, mAdapter!!.productViewModule.minPriceEntity.amount.toDouble())
            if (!TextUtils.isEmpty(fromPage)) bundle.putString(FirebaseAnalytics.Param.LOCATION, fromPage)
            var type: String?
            if (isBuy) {
                type = AmazonEventName.PRODUCT_BUY
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, bundle)
            } else {
                type = AmazonEventName.ADD_TO_CART
                //火鸟统计
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
            }

            var event = BaseApplication.analytics.eventClient.createEvent(type)
                    .withAttribute("relatedId", productId)
                    .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)
            if (BaseApplication.mSession.customer != null)
                event = event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            if (!TextUtils.isEmpty(fromPage))
                event = event.withAttribute("frontPage", fromPage)
            // UTM values map in a fixed order: source to info1, campaign to info2, medium to
            // info3. Empty values are left out.
            if (!TextUtils.isEmpty(utm_source))
                event = event.withAttribute("info1", utm_source)
            if (!TextUtils.isEmpty(utm_campaign))
                event = event.withAttribute("info2", utm_campaign)
            if (!TextUtils.isEmpty(utm_medium))
                event = event.withAttribute("info3", utm_medium)
            BaseApplication.recordAmazonEvent(event)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 记录最近15个阅览过的产品
     */
    private fun saveRecentView(productId: String) {
        // Keeps the 15 most recently viewed products, newest first. Viewing b in [a, b, c] gives
        // [b, a, c]. A 16th new id drops the oldest.
        var array: MutableList<String>? = ACache.get(this@ProductActivity).getAsObject("viewed_product") as ArrayList<String>?
        if (array == null)
            array = ArrayList(15)
        if (!array!!.contains(productId)) {
            array!!.add(0, productId)
        } else {
            array!!.remove(productId)
            array!!.add(0, productId)
        }

        if (array!!.size > 15) {
            // subList is a view of the backing list. Copying it into a new ArrayList gives a
            // standalone list that can be stored as Serializable.
            array = ArrayList(array!!.subList(0, 15))
        }
        try {
            // A failed write is only logged, so the recent list is simply not updated.
            ACache.get(this@ProductActivity).remove("viewed_product")
            ACache.get(this@ProductActivity).put("viewed_product", array as Serializable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun updatePrice(variant: VariantEntity?) {
        // Purchase buttons are enabled only for status 1 with inventory. Every other case,
        // including a null variant or adapter, falls through to the sold-out state.
        if (variant != null && mAdapter != null && mAdapter!!.productViewModule != null
                && mAdapter!!.productViewModule.productEntity != null
                && mAdapter!!.productViewModule.productEntity.status == 1
                && variant.hasInventory()) {
            findViewById<Button>(R.id.bt_buy).isEnabled = true
            findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_db5156)
            findViewById<TextView>(R.id.bt_add_to_cart).isEnabled = true
            findViewById<TextView>(R.id.bt_add_to_cart).setBackgroundResource(R.color.color_333333)
            initAppflyer(variant)
            findViewById<Button>(R.id.bt_buy).text = resources.getString(R.string.buy_now)
            findViewById<TextView>(R.id.tv_sold_out).visibility = View.GONE
            // firstOrder is pushed to the adapter only when true, so it never clears a flag
            // already set there.
            if (firstOrder && mAdapter != null) {
                mAdapter!!.firstOrder = firstOrder
            }
            return
        }
        findViewById<TextView>(R.id.tv_sold_out).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linear_buy).visibility = View.GONE
        findViewById<TextView>(R.id.bt_add_to_cart).isEnabled = false
        findViewById<Button>(R.id.bt_buy).text = resources.getString(R.string.arrival_notice)
        findViewById<TextView>(R.id.bt_add_to_cart).setBackgroundResource(R.color.color_cacaca)
        // A cached entry under the variant id means an arrival notice was already sent for it
        // within the last day. No entry leaves the button active so one can be sent.
        if (ACache.get(this@ProductActivity).getAsString(variant!!.id) == null) {
            findViewById<Button>(R.id.bt_buy).isEnabled = true
            findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_db5156)
        } else {
            findViewById<Button>(R.id.bt_buy).isEnabled = false
            findViewById<Button>(R.id.bt_buy).setBackgroundResource(R.color.color_cacaca)
        }

    }


}
