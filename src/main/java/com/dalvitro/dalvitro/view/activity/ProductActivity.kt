/*
 * Shows one product's detail page as a RecyclerView whose ProductAdapter draws an image pager row,
 * a header row (variants, price, promotions, reviews, payment messaging), a grid of related
 * products and a loading footer. The activity is the presenter's view. onCreate injects the
 * presenter and asks it for first-order status, often-bought-with items and the product, and the
 * answers come back through productDetail, relativeProduct, productComments, productKlarna and
 * productBuy. Variant choices made in the header reach the activity through
 * OnVariantSelectListener, which keeps currentVariant and the bottom buy buttons in step, while
 * cart additions go through the presenter's productBuy. Analytics go to several SDKs on view,
 * share, wishlist and cart actions. ACache holds UTM values, recently viewed ids and per-variant
 * arrival-notice marks that both the activity and the adapter read.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageButton
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.amazonaws.mobileconnectors.amazonmobileanalytics.AnalyticsEvent
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.ShareBottomDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.dalvitro.dalvitro.view.customview.SimpleMessageWebViewDialog
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.dalvitro.view.showBottomDialog
import com.dalvitro.dalvitro.view.showCouponBottomDialog
import com.dalvitro.dalvitro.view.showWebViewBottomDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.Coupons
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.widget.ShareDialog
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_product.*
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.module.BaseResponse
import java.io.Serializable
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.widget.ImageView
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.data.utils.SPUtils
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import android.content.Context
import android.widget.ListPopupWindow
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.adapter.ProductMatchWithAdapter
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapterV2
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.customview.PurchasePromotionDialog
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.FaceBookEventModule
import java.util.ArrayList
import java.util.Arrays
import java.util.UUID
import okhttp3.MediaType
import okhttp3.RequestBody
import android.os.Handler
import android.os.Message
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import android.animation.ValueAnimator
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrivan.domain.entity.CommentEntity
import java.text.DecimalFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import android.graphics.Paint
import android.text.Html
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import androidx.databinding.DataBindingUtil
import com.dalvitro.dalvitro.utils.TextViewLinkHandler
import com.garrivan.domain.entity.PriceEntity
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.google.android.flexbox.FlexboxLayout
import android.view.Gravity
import com.garrivan.domain.entity.MessageEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import android.os.Build
import android.widget.ArrayAdapter
import com.dalvitro.dalvitro.utils.ScreenUtils
import android.net.Uri
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.jakewharton.rxbinding2.widget.RxTextView
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.adapter.ProductListColorAdapter

/**
 * 产品详情
 *
 * Product detail screen. It is opened through navigator(), whose extra keys name the fields below.
 */
class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
        ProductDetailView {

    /**
     * Filled by initializeInjector before super.onCreate; createPresenter injects again and
     * returns this same field, and the adapter receives it through its constructor so both issue
     * requests on one presenter.
     */
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    /**
     * Created and wired to callbackManager in initFaceBook; share results reach its callback only
     * because onActivityResult forwards them to callbackManager.
     */
    var shareDialog: ShareDialog? = null
    var shareBottomDialog: ShareBottomDialog? = null
    var isAlsolike: Boolean = true
    /**
     * Assigned inside initRecord, which onCreate runs last; the share callback and isAddCart
     * dereference it with !!, so they rely on initRecord having reached that assignment.
     */
    var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * listAttribute, sorter and position come only from intent extras that navigator does not set,
     * so they stay null unless the caller adds them; they feed the Sensors detail, buy-now and
     * wishlist events.
     */
    var listAttribute: String? = null
    var sorter: String? = null
    private var position: String? = null;
    //货币符号
    var currency: String? = null
    /**
     * Seconds left before the "you may also like" exposure is reported; setTimeLong resets it to 1
     * each time scrolling stops.
     */
    private var adsTime = 0
    /**
     * The running exposure interval from setTimeLong. It is disposed when the report fires, when
     * the interval errors, when scrolling resumes and in onDestroy.
     */
    private var subscribe: Disposable? = null
    //产品ID
    private var productId: String? = null
    //流量来源
    private var utm_source: String? = null
    /**
     * Like utm_source, utm_medium and utm_campaign fall back to the cached value when the intent
     * has none, so later analytics events still carry the last campaign.
     */
    private var utm_medium: String? = null
    private var utm_campaign: String? = null
    //流程来源
    private var fromPage: String? = null
    /**
     * Created in initFaceBook and fed every onActivityResult so the Facebook share dialog can
     * deliver its result.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * The activity's copy of the selected variant, set only through onVariantSelect; addToCart and
     * the Facebook cart and wishlist events read it, and it stays null until the header reports a
     * variant.
     */
    private var currentVariant: VariantEntity? = null
    /**
     * 是否首次下单
     */
    private var firstOrder: Boolean = false
    private var imageUrls: ArrayList<String>? = null
    /**
     * Blocks duplicate load-more requests: ScrollListener sets it before calling
     * getRelativeProduct, and relativeProduct clears it when any answer, even an empty one,
     * arrives.
     */
    private var isLoading: Boolean = false
    /**
     * Klarna 消息标注
     */
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
    /**
     * Reused buffer sized to the span count, filled by findLastVisibleItemPositions on every
     * scroll so no new array is allocated per event.
     */
    private var last: IntArray? = null
    var mAdapter: ProductAdapter? = null
    /**
     * Returned by RecyclerViewHelper.productDetailDisplay; ScrollListener computes the last
     * visible position only when it is a StaggeredGridLayoutManager.
     */
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    /**
     * Set by initAppflyer from the selected variant's minimum price, so the AppsFlyer cart event
     * in addToCart reports the price of the last variant shown as buyable.
     */
    private var price: String? = null
    /**
     * Stored by productDetail; addToCart treats null as "detail not loaded yet" and the Facebook
     * server events dereference it with !!.
     */
    private var productDetailEntity: ProductDetailEntity? = null
    private var relatedId3: String? = null
    /**
     * Running sum of the negated scroll deltas (scrolling down makes it negative); productBuy
     * resets it to 0 after jumping to position 2.
     */
    var totalDy: Int = 0


    /**
     * Order matters: the presenter is injected first, the layout must be set before the synthetic
     * views are read on the next lines, and intent extras are parsed before the adapter and
     * presenter need productId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        initializeActivity(savedInstanceState)

        // The adapter gets the toolbar bag badge and the countdown clock so its own addToCart can
        // bump the badge and check whether the limited-time offer has run out.
        mAdapter = ProductAdapter(productDetailPresenter, ib_bag, cv_product)
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(rcv_product, mAdapter)

        // Logged-in users ask the server through productFirstOder, whose answer arrives in
        // productFirst; guests are treated as first-order customers at once.
        if (BaseApplication.mSession.hasLogin()) {
            productDetailPresenter.productFirstOder()
        } else {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
        // Both requests answer through view callbacks (relativeProduct and productDetail among
        // them), so the adapter must already exist when they return.
        productDetailPresenter.getOftenBoughtWithProduct()
        productDetailPresenter.initialize()

        // initEvent uses mAdapter with !!, so it must run after the adapter is created above.
        initEvent()
        initFaceBook()
        recordViewProductEvent()
        initRecord()
    }

    /**
     * Refreshes the bag count each time the screen returns, since the cart may have changed on
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag)!!
                .setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        // Clears the adapter's currentAfterpay flag on every resume.
        mAdapter?.currentAfterpay = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    /**
     * Sends the product-click event to Amazon analytics and VIEW_ITEM to Firebase. Each optional
     * attribute is added only when non-empty; withAttribute returns the event, so the result is
     * reassigned. The try block keeps an analytics failure from breaking onCreate.
     */
    fun initRecord() {
        try {
            // relatedId is taken from the intent extra rather than the productId field; on a fresh
            // start both hold the same value.
            var event: AnalyticsEvent = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PRODUCT_CLICK).withAttribute("relatedId", intent.getStringExtra("productId"))
                    .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)
            if (BaseApplication.mSession.customer != null) {
                event = event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            }
            if (!TextUtils.isEmpty(fromPage)) {
                event = event.withAttribute("frontPage", fromPage)
            }
            if (!TextUtils.isEmpty(fromPage)) {
                event = event.withAttribute("frontPage", fromPage)
            }
            // The three UTM values go out as info1, info2 and info3, the same mapping isAddCart
            // uses.
            if (!TextUtils.isEmpty(utm_source)) {
                event = event.withAttribute("info1", utm_source)
            }
            if (!TextUtils.isEmpty(utm_campaign)) {
                event = event.withAttribute("info2", utm_campaign)
            }
            if (!TextUtils.isEmpty(utm_medium)) {
                event = event.withAttribute("info3", utm_medium)
            }
            BaseApplication.recordAmazonEvent(event)

            // This is the only assignment of mFirebaseAnalytics shown; later !! uses depend on it.
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            if (!TextUtils.isEmpty(fromPage)) {
                bundle.putString("location", fromPage)
            }
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Logs the Facebook standard content-view event with the product id from the intent, once per
     * onCreate.
     */
    private fun recordViewProductEvent() {
        val params = Bundle()
        params.putString("fb_content_type", "product")
        params.putString("fb_content_id", intent.getStringExtra("productId"))
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_content_view", params)
    }

    /**
     * A successful share tells the presenter (shareSuccess with "facebook") and logs the share to
     * Amazon and Firebase. A cancel is ignored, and an error message is shown through showError,
     * which skips empty text.
     */
    private fun initFaceBook() {
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                productDetailPresenter.shareSuccess("facebook")
                val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PRODUCT_SHARE).withAttribute("relatedId", productId)

                val mBundle = Bundle()
                mBundle.putString("content_type", "facebook")
                mBundle.putString("item_id", productId)
                // Reaches mFirebaseAnalytics with !!; a share can only finish after onCreate has
                // run initRecord.
                mFirebaseAnalytics!!.logEvent("share", mBundle)
                BaseApplication.recordAmazonEvent(event)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                showError(error.message)
            }
        })
    }

    /**
     * Builds the product-detail Dagger component over the application component and injects this
     * activity, filling productDetailPresenter.
     */
    private fun initializeInjector() {
        DaggerProductDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    /**
     * On a fresh start every tracking and routing extra is read from the intent and the UTM values
     * are cached. On re-creation only productId is taken from the saved bundle, so the other
     * fields stay null.
     */
    private fun initializeActivity(savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            productId = intent.getStringExtra("productId")
            utm_source = intent.getStringExtra("utm_source")
            utm_campaign = intent.getStringExtra("utm_campaign")
            utm_medium = intent.getStringExtra("utm_medium")
            fromPage = intent.getStringExtra("fromPage")
            relatedId3 = intent.getStringExtra("relatedId3")
            sorter = intent.getStringExtra("sorter")
            listAttribute = intent.getStringExtra("listAttribute")
            position = intent.getStringExtra("position")


            // Reports the detail page view to Sensors with the list context (sorter,
            // listAttribute, position) the caller passed.
            AmazonEventNameUtils.SensorsHomeProductDetaiPageView(sorter, listAttribute, position, productId);

            imageUrls = intent.getStringArrayListExtra("imageUrls")
            // utm_source is cached for 30 days, the others for one day
            if (!TextUtils.isEmpty(utm_source)) {
                // A non-empty utm_source replaces the cached one, so the newest campaign wins;
                // utm_campaign and utm_medium below follow the same pattern with a one-day
                // lifetime.
                ACache.get(this).put("utm_source", utm_source, 2592000)
            } else {
                // With no extra, the cached value is used; once the entry has expired the field
                // stays null and the analytics attribute is left out.
                utm_source = ACache.get(this).getAsString("utm_source")
            }

            if (!TextUtils.isEmpty(utm_campaign)) {
                ACache.get(this).put("utm_campaign", utm_campaign, 86400)
            } else {
                utm_campaign = ACache.get(this).getAsString("utm_campaign")
            }

            if (!TextUtils.isEmpty(utm_medium)) {
                ACache.get(this).put("utm_medium", utm_medium, 86400)
            } else {
                utm_medium = ACache.get(this).getAsString("utm_medium")
            }
            // productId must be present here, since !! throws otherwise; navigator always puts it.
            saveRecentView(productId!!)
        } else {
            // Only productId is restored; no UTM values, fromPage or list context come back from
            // the bundle.
            productId = savedInstanceState.getString("productId")
        }
    }

    /**
     * Wires the toolbar, the bottom buy buttons and the adapter callbacks; onCreate calls it after
     * the adapter exists because several lines use mAdapter with !!.
     */
    private fun initEvent() {
        initPromotionButton()
        // The adapter keeps its own copy of productId.
        mAdapter!!.productId = productId
        // The scroll listener drives both the load-more request and the exposure timer.
        rcv_product.addOnScrollListener(ScrollListener())

        include_toolbar.findViewById<ImageButton>(R.id.ib_back)!!.setOnClickListener { finish() }

        include_toolbar.findViewById<NotificationView>(R.id.ib_bag)!!
                .setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        // The bag icon opens the shopping cart.
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag)!!.setOnClickListener { startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java)) }

        // Both bottom buttons share addToCart; the flag only decides whether the cart screen opens
        // after the server confirms (see productBuy).
        bt_add_to_cart.setOnClickListener { addToCart(false) }

        bt_buy.setOnClickListener { addToCart(true) }

        if (mAdapter != null) {
            mAdapter!!.onButtonClickListener = InitEventListener(this)
        }
        if (mAdapter != null) {
            // The header reports variant, promotion and dialog events here; these handlers keep
            // the bottom bar and banners in line with what the header shows.
            mAdapter!!.onVariantSelectListener = object : ProductAdapter.OnVariantSelectListener {
                override fun onVariantSelect(variant: VariantEntity?) {
                    // Storing the variant before updatePrice lets addToCart and the Facebook
                    // events use the same variant the bottom bar now shows.
                    currentVariant = variant
                    updatePrice(variant)
                }

                // type is the product's promotion type, or -1 when no promotion has started;
                // handlerLimitPromotion shows or hides the limited-purchase banner from it.
                override fun onPromotionSwitch(type: Int) {
                    handlerLimitPromotion(type)
                }

                // Only true changes anything: the adapter sends it after an arrival-notice request
                // succeeded, and the bottom buy button greys out to match the header.
                override fun addNotifyBuy(flag: Boolean) {
                    if (flag) {
                        bt_buy.isEnabled = false
                        bt_buy.setBackgroundResource(R.color.color_cacaca)
                    }
                }

                // Shows the instalment page in a web view dialog.
                override fun webviewShowDialog(url: String) {
                    SimpleMessageWebViewDialog.forMessage(url).show(fragmentManager, "insuranceMsg")
                }

                // Shows the text of message key M1214 only when the session holds it with a
                // non-null message.
                override fun simpleMessageFree() {
                    val message = BaseApplication.mSession.allMessages["M1214"]
                    if (message != null && message.message != null) {
                        SimpleMessageDialog.forMessage(message.message).show(fragmentManager, "insuranceMsg")
                    }
                }

                // The model, coupon and description handlers each open a bottom sheet on this
                // activity.
                override fun showModelStature(modle: ModelInfoStature) {
                    showBottomDialog().BottomDialog(this@ProductActivity,modle)
                }

                override fun showCoupons(coupons: List<Coupons>) {
                    showCouponBottomDialog().BottomDialog(this@ProductActivity, coupons)
                }

                override fun showDescription(html: String) {
                    showWebViewBottomDialog().BottomDialog(this@ProductActivity, html)
                }
            }
        }
    }

    /**
     * Builds the component again and injects, then copies the session currency code and language
     * onto the presenter before handing it to the base class.
     */
    override fun createPresenter(): ProductDetailPresenter? {
        DaggerProductDetailComponent.builder()
                .applicationComponent(BaseApplication.getAppComponent()!!).productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
        productDetailPresenter.currencyCode = BaseApplication.mSession.currencyCode
        productDetailPresenter.lang = BaseApplication.mSession.lang
        return productDetailPresenter
    }

    /**
     * The floating promotion button appears only when message M1068 exists, and its image loads
     * only when that message is enabled. A tap opens the lucky-draw web dialog when M1220 exists
     * and is enabled; otherwise it logs a fixed-icon click and follows M1068's message as a deep
     * link.
     */
    private fun initPromotionButton() {
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            val messageEntity = BaseApplication.mSession.allMessages["M1068"]
            if (messageEntity == null) {
                findViewById<ImageButton>(R.id.ib_promotion)!!.visibility = View.GONE
                return
            }
            findViewById<ImageButton>(R.id.ib_promotion)!!.visibility = View.VISIBLE
            //网络读取
            if (messageEntity.enable) {
                Glide.with(this)
                        .load(messageEntity.imageUrl)
                        .centerCrop()
                        .into(findViewById<ImageButton>(R.id.ib_promotion)!!)
            }
            findViewById<ImageButton>(R.id.ib_promotion)!!.setOnClickListener {
                if (BaseApplication.mSession.allMessages["M1220"] != null) {
                    if (BaseApplication.mSession.allMessages["M1220"]!!.enable) {
                        // The session access token is added to the page address only for logged-in
                        // users.
                        val url = if (BaseApplication.mSession.hasLogin()) "https://www.shop.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.accessToken else "https://www.shop.example/i/lottery?isApp=true"
                        SimpleLuckyDrawWebViewDialog.forMessage(url)
                                .show(fragmentManager, "insuranceMsg")
                    } else {
                        AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome")
                        // The same deep-link path runs whether M1220 is missing or disabled.
                        DeepLinkUtils.getInstance().deepLink(this@ProductActivity, messageEntity.message)
                    }
                } else {
                    AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome")
                    DeepLinkUtils.getInstance().deepLink(this@ProductActivity, messageEntity.message)
                }

            }
        }
    }

    /**
     * Has three paths. Before the detail and a variant are known, it may fetch the first product
     * through onBuyProduct. When the product is not status 1 or the variant has no stock, the
     * button works as an arrival notice. Otherwise the cart badge is raised at once by num and
     * productBuy is sent to the presenter.
     */
    private fun addToCart(isBuy: Boolean) {
        if (productDetailEntity == null || currentVariant == null) {
            // The fallback runs only when the detail has loaded with products but no variant has
            // been picked yet.
            if (productDetailEntity != null && productDetailEntity!!.products.isNotEmpty()) {
                onBuyProduct(productId!!, 0, true)
            }
            return
        }
        // Status 1 with stock is the only purchasable case; everything else requests a
        // back-in-stock notice for the current variant.
        if (mAdapter!!.productViewModule!!.productEntity.status != 1 || !currentVariant!!.hasInventory()) {
            // The notice is sent to the customer's email, so guests are sent to log in instead.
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
                            // A null or non-2xx response leaves the UI unchanged.
                            if (response == null || !response.isSuccessful) return
                            UIUitls.showToast("Success")
                            // Caches the variant id for 24*60*60 = 86400 seconds; updatePrice and
                            // the adapter read this entry to keep the buy button greyed for that
                            // variant for a day.
                            ACache.get(this@ProductActivity).put(currentVariant!!.id, currentVariant!!.id, 24 * 60 * 60)
                            // Rebinds row 0 after the notice was recorded.
                            mAdapter!!.notifyItemChanged(0)
                            findViewById<Button>(R.id.bt_buy)!!.isEnabled = false
                            findViewById<Button>(R.id.bt_buy)!!.setBackgroundResource(R.color.color_cacaca)
                        }

                        override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                            Log.e("tag", t.toString())
                        }
                    })

            return
        }
        val num = mAdapter!!.num
        // The badge is raised before the server answers: with 3 items already in the cart and num
        // 2, it shows 5 at once.
        BaseApplication.mSession.shoppingCartItemCount = num + BaseApplication.mSession.shoppingCartItemCount
        findViewById<NotificationView>(R.id.ib_bag)!!.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
        // True only while the countdown clock is running and the product carries a limited-time
        // purchase promotion; an expired clock always sends false.
        var hasPromotionActivity = if (findViewById<ClockView2>(R.id.cv_product)!!.timeOver) {
            false
        } else {
            mAdapter != null && mAdapter!!.productViewModule != null && mAdapter!!.productViewModule!!.productEntity != null && mAdapter!!.productViewModule!!.productEntity.limitedTimePurchasePromotion != null
        }
        //加购物车
        if (currentVariant!!.domesticDelivery.enabled) {
            // Variants shipped from a domestic warehouse send the unified id, warehouse id and
            // country code; other variants send nulls for those three.
            productDetailPresenter.productBuy(currentVariant!!.id, num, currentVariant!!.unifiedId,
                    currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, hasPromotionActivity)
        } else {
            productDetailPresenter.productBuy(currentVariant!!.id, num, null, null, null, isBuy, hasPromotionActivity)
        }
        //向AF发送统计数据 加购物车
        val eventValue = HashMap<String, Any>()
        // The AppsFlyer add-to-cart values come from the price and currency fields initAppflyer
        // stored, and from the chosen quantity.
        eventValue[AFInAppEventParameterName.CONTENT_ID] = productId.toString()
        eventValue[AFInAppEventParameterName.PRICE] = price.toString()
        eventValue[AFInAppEventParameterName.CURRENCY] = currency.toString()
        eventValue[AFInAppEventParameterName.QUANTITY] = num.toString()
        AppsFlyerLib.getInstance().logEvent(this, AFInAppEventType.ADD_TO_CART,
                eventValue)
    }

    /**
     * The EventBus registration is paired with the unregister in onStop; the sticky login event is
     * delivered as soon as registration happens.
     */
    override fun onStart() {
        super.onStart()
        // reLoad runs on every start.
        reLoad()
        EventBus.getDefault().register(this)
    }

    fun isAddCart(isBuy: Boolean) {
        try {
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, productId)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, mAdapter!!.productViewModule!!.minPriceEntity.unit)
            bundle.putString(FirebaseAnalytics.Param.PRICE, mAdapter!!.productViewModule!!.minPriceEntity.amount)
            // VALUE needs a number, so the amount string is parsed; PRICE also carries the raw
            // string.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, mAdapter!!.productViewModule!!.minPriceEntity.amount.toDouble())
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

            // The event type picked above decides which Amazon event is recorded; customer and UTM
            // attributes are added only when present.
            var event = BaseApplication.analytics.eventClient.createEvent(type)
                    .withAttribute("relatedId", productId)
                    .withAttribute("currentPage", ChicMePage.PRODUCT_LIST)
            if (BaseApplication.mSession.customer != null)
                event = event.withAttribute("customerId", BaseApplication.mSession.customer.id)
            if (!TextUtils.isEmpty(fromPage))
                event = event.withAttribute("frontPage", fromPage)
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
        // Keeps a most-recent-first list of at most 15 ids under "viewed_product". Example: [a, b,
        // c] and viewing b gives [b, a, c]; viewing a new id on a full list prepends it and the
        // 16th, oldest id is dropped.
        var array: MutableList<String>? = ACache.get(this@ProductActivity).getAsObject("viewed_product") as ArrayList<String>?
        if (array == null)
            // A missing or expired cache entry starts an empty list.
            array = ArrayList(15)
        if (!array!!.contains(productId)) {
            array!!.add(0, productId)
        } else {
            // A repeat view moves the id to the front instead of adding a duplicate.
            array!!.remove(productId)
            array!!.add(0, productId)
        }

        if (array!!.size > 15) {
            // subList is only a view of the longer list, so it is copied into a new ArrayList
            // before being stored as a Serializable.
            array = ArrayList(array!!.subList(0, 15))
        }
        try {
            // The old entry is removed before the new list is written under the same key.
            ACache.get(this@ProductActivity).remove("viewed_product")
            ACache.get(this@ProductActivity).put("viewed_product", array as Serializable)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * When the product is status 1 and the variant has stock, both bottom buttons are enabled in
     * the buy colours, the AppsFlyer content view is logged and the sold-out label hidden.
     * Otherwise the sold-out label shows, the buy row is hidden and the buy button turns into an
     * arrival-notice button.
     */
    private fun updatePrice(variant: VariantEntity?) {
        if (variant != null && mAdapter != null && mAdapter!!.productViewModule != null
                && mAdapter!!.productViewModule!!.productEntity != null
                && mAdapter!!.productViewModule!!.productEntity.status == 1
                && variant.hasInventory()) {
            findViewById<Button>(R.id.bt_buy)!!.isEnabled = true
            findViewById<Button>(R.id.bt_buy)!!.setBackgroundResource(R.color.color_db5156)
            findViewById<TextView>(R.id.bt_add_to_cart)!!.isEnabled = true
            findViewById<TextView>(R.id.bt_add_to_cart)!!.setBackgroundResource(R.color.color_333333)
            // initAppflyer also stores price and currency for the later add-to-cart event.
            initAppflyer(variant)
            findViewById<Button>(R.id.bt_buy)!!.text = resources.getString(R.string.buy_now)
            findViewById<TextView>(R.id.tv_sold_out)!!.visibility = View.GONE
            // Re-sends the first-order flag so the header can show the first-order message.
            if (firstOrder && mAdapter != null) {
                mAdapter!!.setFirstOrder(firstOrder)
            }
            return
        }
        findViewById<TextView>(R.id.tv_sold_out)!!.visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.linear_buy)!!.visibility = View.GONE
        findViewById<TextView>(R.id.bt_add_to_cart)!!.isEnabled = false
        findViewById<Button>(R.id.bt_buy)!!.text = resources.getString(R.string.arrival_notice)
        findViewById<TextView>(R.id.bt_add_to_cart)!!.setBackgroundResource(R.color.color_cacaca)
        // A cached variant id means an arrival notice was already requested within the last day,
        // so the button stays disabled; without one it stays tappable.
        if (ACache.get(this@ProductActivity).getAsString(variant!!.id) == null) {
            findViewById<Button>(R.id.bt_buy)!!.isEnabled = true
            findViewById<Button>(R.id.bt_buy)!!.setBackgroundResource(R.color.color_db5156)
        } else {
            findViewById<Button>(R.id.bt_buy)!!.isEnabled = false
            findViewById<Button>(R.id.bt_buy)!!.setBackgroundResource(R.color.color_cacaca)
        }

    }


    /**
     * Returns the cached id, or reads it from the intent. With neither, the screen closes with a
     * sold-out toast and "" is returned, so callers must handle an empty id.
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

    /**
     * Stores the variant's minimum price and currency in the activity fields, then logs AppsFlyer
     * CONTENT_VIEW; variant must be non-null because of the !!.
     */
    fun initAppflyer(variant: VariantEntity?) {
        var eventMap = HashMap<String, Any>()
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

    /**
     * Accessors for the exposure countdown read by setTimeLong.
     */
    fun getAdsTime(): Int {
        return adsTime
    }

    fun setAdsTime(adsTime: Int) {
        this.adsTime = adsTime
    }

    // Reports the exposure of the "you may also like" list once the countdown has run out.
    fun setTimeLong(lastVisibleItemPosition: Int) {
        // With adsTime at 1, the first tick (about 1 s) drops it to 0 and the second tick (about 2
        // s) sends the report and disposes the interval, so exposure is only logged if the list
        // stays idle for about two seconds.
        adsTime = 1
        // Ticks are produced on the io scheduler but handled on the main thread, where the
        // adapter's data list is read.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(aLong: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            // The check guards against a tick arriving before subscribe has been
                            // assigned.
                            if (subscribe != null) {
                                var jsonObject = JSONObject()
                                jsonObject.put("column", "you may also like");
                                jsonObject.put("resource_content", "you may also like");
                                jsonObject.put("resource_type", "you may also like");
                                jsonObject.put("page_sort", "product");
                                jsonObject.put("pdetai_product_id", productId);
                                // Sends the related-product list, the last visible position and
                                // the tagged page context to AmazonEventNameUtils for exposure
                                // tracking.
                                AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter!!.data, lastVisibleItemPosition, null, jsonObject)
                                subscribe!!.dispose()
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable?) {
                        // On error the interval is disposed so no further ticks fire.
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })

    }

    /**
     * Closes the screen with a sold-out toast when the detail has no products. Otherwise it sends
     * the Facebook ViewContent server event, hands the detail to the adapter, evaluates the
     * limited-time banner and sets the wishlist heart from the session's saved ids.
     */
    override fun productDetail(productDetailEntity: ProductDetailEntity) {
        this.productDetailEntity = productDetailEntity

        if (productDetailEntity.products == null || productDetailEntity.products.isEmpty()) {
            this@ProductActivity.finish()
            UIUitls.showToast(getString(R.string.sold_out))
            return
        }

        // addFaceBookEvent dereferences productDetailEntity, so it must run after the assignment
        // above.
        addFaceBookEvent()
        mAdapter?.setProductDetail(productDetailEntity)
        // Type 0 is neither -1 nor 6, so the general limited-time promotion branch decides the
        // banner.
        handlerLimitPromotion(0)
        if (BaseApplication.mSession.hasLogin()) {
            var list = BaseApplication.mSession.allWannalistIds
            if (list.contains(mAdapter!!.productViewModule!!.productEntity.id)) {
                findViewById<ImageView>(R.id.iv_like_all)!!.setImageResource(R.drawable.ic_save_red)
            } else {
                findViewById<ImageView>(R.id.iv_like_all)!!.setImageResource(R.drawable.ic_black)
            }
        } else {
            findViewById<ImageView>(R.id.iv_like_all)!!.setImageResource(R.drawable.ic_black)
        }

        // Guests are sent to log in. For others the icon flips first from the current list, then
        // saveProduct is called with true when the id is not yet saved, meaning "add"; the session
        // list is still the old one at this point.
        findViewById<ImageView>(R.id.iv_like_all)!!.setOnClickListener { view ->
            if (!BaseApplication.mSession.hasLogin()) {
                loginIn();
            } else {
                var list = BaseApplication.mSession.allWannalistIds
                if (!list.contains(mAdapter!!.productViewModule!!.productEntity.id)) {
                    findViewById<ImageView>(R.id.iv_like_all)!!.setImageResource(R.drawable.ic_save_red)
                } else {
                    findViewById<ImageView>(R.id.iv_like_all)!!.setImageResource(R.drawable.ic_black)
                }
                recordWISHLISTEvent()
                productDetailPresenter.saveProduct(1, mAdapter!!.productViewModule!!.productEntity.id, !BaseApplication.mSession.allWannalistIds.contains(mAdapter!!.productViewModule!!.productEntity.id))
            }
        }
    }

    /**
     * Handles the limited-purchase banner. -1 hides it when there is no limited-time promotion, 6
     * shows the promotion's own countdown, and any other type, or -1 with a promotion, runs a
     * per-product timer. Example: limitTime 3600 and first seen at T; at T+1000 s the clock gets
     * 3,600,000 - 1,000,000 = 2,600,000 ms, and from T+3600 s the banner stays hidden.
     */
    private fun handlerLimitPromotion(type: Int) {
        // Nothing happens until the adapter has built its view module from the loaded detail.
        val productViewModule = mAdapter?.productViewModule ?: return
        val productEntity = productViewModule.productEntity
        if (type == -1) {
            if (productEntity.limitedTimePurchasePromotion == null) {
                findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.GONE
                return
            }
        }

        // Type 6 uses the promotion's icon2 and the module's leftTime instead of the stored
        // first-seen timestamp.
        if (type == 6) {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(productEntity.promotion.icon2)) {
                Glide.with(this).load(productEntity.promotion.icon2).into(findViewById<ImageView>(R.id.iv_limit)!!);
                findViewById<ImageView>(R.id.iv_limit)!!.visibility = View.VISIBLE;
            }
            findViewById<ClockView2>(R.id.cv_product)!!.setTime(productViewModule.leftTime(), productEntity.id);
            findViewById<ClockView2>(R.id.cv_product)!!.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_promotion_des)!!.text = productEntity.promotion.description
            return;
        }

        if (productEntity.limitedTimePurchasePromotion != null && productEntity.limitedTimePurchasePromotion.enabled) {
            var productId = productEntity.id
            // Time the product was first seen; the countdown runs from there.
            var time = SPUtils.getLong(this, "limit_purchase", productId)
            if (time == 0L) {
                SPUtils.saveInfo(this, "limit_purchase", productId, Date().time)
                findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.VISIBLE
                // limitTime is in seconds, so it is scaled to milliseconds for the clock.
                findViewById<ClockView2>(R.id.cv_product)!!.setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000, productEntity.id)
                findViewById<TextView>(R.id.tv_promotion_des)!!.text = productEntity.limitedTimePurchasePromotion.description
                Glide.with(this).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit)!!)
            } else {
                val currentTime = Date().time
                if (currentTime - time < productEntity.limitedTimePurchasePromotion.limitTime * 1000) {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.VISIBLE
                    // Remaining time is the full window minus the time elapsed since the stored
                    // first sight.
                    findViewById<ClockView2>(R.id.cv_product)!!.setTime(productEntity.limitedTimePurchasePromotion.limitTime * 1000 - currentTime + time, productEntity.id);
                    findViewById<TextView>(R.id.tv_promotion_des)!!.text = productEntity.limitedTimePurchasePromotion.description
                    Glide.with(this).load(productEntity.limitedTimePurchasePromotion.icon).into(findViewById<ImageView>(R.id.iv_limit)!!)
                } else {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.GONE
                }
            }
            // When the clock reaches zero the banner hides itself, and timeOver then makes
            // addToCart and productBuy skip the promotion path.
            findViewById<ClockView2>(R.id.cv_product)!!.setTimeOverListener(object : ClockView2.TimeOverListener {
                override fun onTimeOver() {
                    findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.GONE
                }
            });
        } else {
            findViewById<LinearLayout>(R.id.ll_add_card_promotion)!!.visibility = View.GONE
        }
    }

    /**
     * Always clears isLoading. An empty or null page switches the footer to "no more" (status 1),
     * which stops ScrollListener from asking again. Otherwise the page is passed through
     * ProductListViewItem.getLstInfoList and either appended or used to replace the list.
     */
    override fun relativeProduct(productEntities: MutableList<ProductEntity>?, isLoadMore: Boolean) {
        isLoading = false
        if (productEntities == null || productEntities.size == 0) {
            mAdapter?.setFooterStatus(1)
            return
        }
        var productList = productEntities as ArrayList<ProductEntity>
        var infoList = ProductListViewItem.getLstInfoList(this, productList) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (isLoadMore) {
            // Data rows start after the image and head rows; with 10 items loaded they sit at
            // 2..11, so the new block is inserted from position 12.
            val aLong = mAdapter?.data?.size
            mAdapter?.data?.addAll(infoList)
            // The position is the old data size plus the same offset of 2 used for a fresh list.
            mAdapter?.notifyItemRangeInserted(aLong!! + 2, infoList.size);
        } else {
            // A fresh page replaces the list and redraws everything.
            mAdapter?.data = infoList
            mAdapter?.notifyDataSetChanged();
        }
    }

    /**
     * Stores the often-bought-with products and refreshes positions 1 and 2 so the head row
     * rebinds and builds its match-with strip from them.
     */
    override fun relativeProduct(productEntities: MutableList<ProductEntity>?) {
        var productMatchwith = productEntities as ArrayList<ProductEntity>
        mAdapter?.productMatchwith = productMatchwith
        mAdapter?.notifyItemRangeChanged(1, 2);
    }

    /**
     * Only a true answer changes state; false keeps the default, which is not first order for
     * logged-in users.
     */
    override fun productFirst(like: Boolean) {
        if (like) {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
    }

    /**
     * The adapter refreshes rows 1 and 2 so the head row loads the payment-messaging web view with
     * this config.
     */
    override fun productKlarna(klarnaOrAfterpayModule: KlarnaOrAfterpayModule?) {
        this.klarnaOrAfterpayModule = klarnaOrAfterpayModule
        mAdapter?.setKlarnaOrAfterpayModule(klarnaOrAfterpayModule!!)
    }

    /**
     * Sticky and main-thread: a "login_in" event posted before registration is still delivered at
     * onStart, so product data is fetched again after a login made on another screen.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        if (event.message == "login_in") {
            productDetailPresenter.getProductData()
        }
    }

    /**
     * Paired with the register in onStart.
     */
    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A null result is ignored; otherwise the adapter updates or later builds the review block.
     */
    override fun productComments(commentEntity: ProductCommentEntity?) {
        if (commentEntity == null) {
            return
        }
        mAdapter?.setCommentEntity(commentEntity)
    }

    /**
     * Called after the server accepts the cart item. While the limited-time clock is still running
     * and the product has such a promotion, a purchase-mode dialog opens and handles the cart
     * navigation itself. Otherwise buy-now logs the Sensors buy events and opens the cart. Either
     * way the list jumps to position 2 and the cart analytics are logged.
     */
    override fun productBuy(isBuy: Boolean) {
        // return@run leaves only this block, so the scroll, reset and analytics below run on every
        // path.
        run {
            //如果不是倒计时结束再判断是否是限时购，是限时购显示购买模式选择框
            if (!findViewById<ClockView2>(R.id.cv_product)!!.timeOver) {
                val promotion = mAdapter?.productViewModule?.productEntity?.limitedTimePurchasePromotion
                if (promotion != null) {
                    showPurchaseDialog(isBuy)
                    return@run
                }
            }

            if (isBuy) {
                // Without list context the Sensors event gets empty strings instead of nulls.
                if (!TextUtils.isEmpty(sorter)) {
                    AmazonEventNameUtils.SensorsSuperBuyNowDetail(sorter, listAttribute, position, productId)
                } else {
                    AmazonEventNameUtils.SensorsSuperBuyNowDetail("", "", "", productId)
                }
                AmazonEventNameUtils.SensorsSuperBuyNowClick("product", "product", "true", "")
                startActivity(Intent(this, ShoppingCartActivity::class.java))
            }
        }
        // Position 2 is the first related-product row, just below the header.
        findViewById<RecyclerView>(R.id.rcv_product)!!.scrollToPosition(2)
        totalDy = 0
        isAddCart(isBuy)
        recordAddToCartEvent()

    }

    /**
     * The event value is the minimum price times the quantity: a price of 25.50 with num 2 is
     * logged as 51.0 in the variant's currency. It requires currentVariant and mAdapter to be
     * non-null.
     */
    private fun recordAddToCartEvent() {
        val variant = currentVariant!!
        val amount = variant.minPrice().amount.toDouble()
        val price = (amount * mAdapter!!.num).toDouble()
        val parameters = Bundle()
        parameters.putString("fb_content_id", variant.id)
        parameters.putString("page", "detail")
        parameters.putString("fb_content_type", "product")
        parameters.putString("fb_content_id", productId)
        parameters.putString("fb_currency", variant.minPrice().currency)
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_add_to_cart", price, parameters)
    }

    /**
     * Same value formula as the cart event. A missing variant or an unparsable amount throws, and
     * the empty catch skips the event.
     */
    private fun recordWISHLISTEvent() {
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
        // The whole product entity goes to the dialog. It cannot be cancelled, so it closes only
        // through its own actions, and closing it opens the cart when enter2Cart is true.
        val originPrice = mAdapter!!.productViewModule!!.productEntity
        val purchasePromotionDialog = PurchasePromotionDialog.forPurchase(originPrice)
        purchasePromotionDialog.show(supportFragmentManager, "promotionDialg")
        purchasePromotionDialog.onDismissListener = object : PurchasePromotionDialog.OnDismissListener {
            override fun dismiss() {
                if (enter2Cart) {
                    startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java))
                }
            }
        }
        purchasePromotionDialog.isCancelable = false
    }

    /**
     * Lets the presenter redraw one row by adapter position.
     */
    override fun refreshItem(position: Int) {
        if (mAdapter != null) {
            mAdapter!!.notifyItemChanged(position)
        }

    }

    /**
     * Shows an add or remove toast. The Sensors wishlist event is sent only when the screen was
     * opened with list context (non-empty listAttribute).
     */
    override fun likeSuccess(like: Boolean, position: Int, id: String) {
        if (like) {
            val listener = View.OnClickListener { startActivity(Intent(context(), WishListActivity::class.java)) }
            UIUitls.showToast(R.string.snack_add_wishlist)
        } else {
            UIUitls.showToast(R.string.remove_wishlist)
        }
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(listAttribute)) {
            AmazonEventNameUtils.SensorsHomeAddToWishListDetail(sorter, listAttribute, position.toString(), id)
        }
    }

    /**
     * Empty or null messages produce no toast.
     */
    override fun showError(message: String?) {
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(message)) {
            UIUitls.showToast(message)
        }

    }

    override fun getPresenter(): ProductDetailPresenter {
        return productDetailPresenter
    }


    /**
     * Forwards results to the Facebook callback manager so the share callback fires.
     */
    protected override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (callbackManager != null) {
            callbackManager!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Stops the ClockView2 timer keyed by the product id and the adapter's flash-deal and
     * pre-order clocks, then disposes the exposure interval so no tick runs after the screen is
     * gone.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        if (mAdapter != null) {
            if (mAdapter!!.productViewModule != null && mAdapter!!.productViewModule!!.productEntity != null) {
                findViewById<ClockView2>(R.id.cv_product)!!.stop(mAdapter!!.productViewModule!!.productEntity!!.id)
            }

        }
        if (mAdapter != null)
            mAdapter!!.closeTimeCountDown()
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }

    /**
     * Shows a progress indicator and fetches the product detail through the non-Rx API client;
     * BuyProductCallback gets the flag, position and id with the response.
     */
    fun onBuyProduct(id: String, position: Int, flag: Boolean) {
        showIndicator()
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java).productDetail2(id, null)
                .enqueue(BuyProductCallback(this, flag, position, id))
    }

    /**
     * Builds an AddToCart server event with a unique "AddToCart_" + random UUID id. Value and
     * currency are taken from the first product's minimum price when the detail has products.
     * productDetailEntity must already be loaded.
     */
    fun addFaceBookBuyEvent(productIds: String) {
        val event_model = FaceBookEventModule()
        event_model.eventName = "AddToCart"
        var uuid = UUID.randomUUID()
        event_model.eventId = "AddToCart_" + uuid.toString()
        val model = FaceBookEventModule.customDataModule()
        model.content_ids.add(productIds)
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

    /**
     * Same shape as addFaceBookBuyEvent but named ViewContent and keyed by the screen's productId;
     * productDetail calls it after storing the detail, which the !! below needs.
     */
    fun addFaceBookEvent() {
        val event_model = FaceBookEventModule()
        event_model.eventName = "ViewContent"
        var uuid = UUID.randomUUID()
        event_model.eventId = "ViewContent_" + uuid.toString()
        val model = FaceBookEventModule.customDataModule()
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

    /**
     * Serializes the event to JSON and posts it as an application/json body; the response goes to
     * AddFaceBookAllCallback.
     */
    fun addFaceBookAll(module: FaceBookEventModule) {
        val requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(module))
        ApiConnection.getInstance(
                BaseApplication.getContext()).createApi(AppApi::class.java).faceBookEvent(requestBody).enqueue(AddFaceBookAllCallback())
    }

    override fun hideRetry() {}

    override fun showRetry() {}

    /**
     * Tracks the last visible item to trigger load-more at the footer and to start or cancel the
     * exposure timer.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Kept between events so onScrollStateChanged can pass the last computed position to
         * setTimeLong.
         */
        var lastVisibleItemPosition: Int = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Downward scrolling has positive dy, so totalDy grows negative as the user moves
            // down.
            totalDy -= dy
            if (mLayoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((mLayoutManager as StaggeredGridLayoutManager).getSpanCount())
                }
                (mLayoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last!!)
                // Each span reports its own last visible position; after sorting, the largest is
                // taken. With two spans reporting [14, 13], the result is 14.
                Arrays.sort(last!!)
                lastVisibleItemPosition = last!!.get(last!!.size - 1)
            }
            // Only a downward scroll that reaches the footer (position data.size + 2, the last
            // row) asks for more, unless a request is already in flight or the footer says there
            // is no more.
            if (dy > 0 && lastVisibleItemPosition == mAdapter!!.getItemCount() - 1) {
                if (!isLoading && (mAdapter == null || mAdapter!!.reFreshStatus != 1)) {
                    isLoading = true
                    productDetailPresenter.getRelativeProduct(true)
                    // Shows the footer spinner while the next page loads.
                    mAdapter?.setFooterStatus(0)
                }
            }
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            // Stopping starts the two-second exposure countdown; any other scroll state cancels it
            // so only settled views are reported.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition)
            } else {
                if (subscribe != null) subscribe!!.dispose()
            }
        }

    }

    /***************************
     * Product Detail List Data
     ***************************/
    // 产品详情数据相关
    /**
     * Adapter for the product detail list. It holds a head row, product item rows and a footer
     * row.
     *
     * Holds the product header bindings and the lazily inflated countdown and pre-order views. It
     * forwards user actions through onVariantSelectListener.
     *
     * context and productViewModule must be assigned, and headBinding bound, before these helpers
     * run, or the !! calls throw.
     *
     * switchColor needs headBinding, productDetail, productViewModule and context set first, since
     * each is dereferenced with !!.
     */
    class ProductAdapter(
        productDetailPresenter: ProductDetailPresenter, private var ib_bag:
        NotificationView, private var cv_product: ClockView2
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Assigned in onCreateViewHolder; every helper that uses context!! depends on at least one
         * view holder having been created.
         */
        lateinit var context: Context
        /**
         * Read by handlerPromotion to show the M1131 first-order message when the product has no
         * coupon.
         */
        private var firstOrder = false
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        /**
         * Built by setDefaultProduct from the selected product and updated on each color switch;
         * only the adapter can replace it.
         */
        var productViewModule: ProductViewModule? = null
            private set
        /**
         * The size labels of the current product, loaded on first display and reloaded on color
         * switch; when null, switchSize falls back to the first variant.
         */
        private var sizes: List<String>? = null
        private var commentEntity: ProductCommentEntity? = null
        var productMatchwith: List<ProductEntity>? = null
        var currentAfterpay = false
        /**
         * Quantity for the cart, starting at 1; handlerNum, desCount and addCount change it, and
         * the activity reads it when adding to the cart.
         */
        var num = 1

        /**
         * Set to 1 by setFooterStatus(1); the activity's scroll listener then stops requesting
         * more related products.
         */
        var reFreshStatus = 0

        /**
         * The most recently created footer holder; setFooterStatus changes nothing until one
         * exists.
         */
        private var footerViewHolder: FooterViewHolder? = null

        /**
         * Country picker for size conversion, created once by switchSize and only given a fresh
         * adapter afterwards.
         */
        private var sizePopWindow: ListPopupWindow? = null


        /**
         * flashDeal 信息
         */
        private var cv_sale: ClockView? = null
        /**
         * Bound the first time the pre-order stub is inflated; the later visibility toggles and
         * the clock reuse it.
         */
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        /**
         * Countdown inside the pre-order view, keyed "timer_pre" and stopped by
         * closeTimeCountDown.
         */
        private var cv_pre: ClockView? = null
        /**
         * Root of the inflated flash-deal view, kept so it can be shown or hidden without
         * inflating the stub again.
         */
        private var flashDealView: View? = null

        /**
         * Rows are laid out as image pager at 0, head at 1, related items at 2 through data.size +
         * 1, and footer at data.size + 2; with 10 items that gives items 2..11, footer 12 and a
         * count of 13.
         */
        private var VIEW_TYPE_IMAGES: Int = 1
        private val VIEW_TYPE_HEAD = 0
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3
        /**
         * The adapter's own selected variant; onVariantSelect copies it to the activity each time
         * it changes.
         */
        var currentVariant: VariantEntity? = null
        private var hasUpdateComments: Boolean = false
        /**
         * Set by HeadViewHolder.bind; most header helpers dereference it with !!, so they run only
         * after the head row is bound.
         */
        var headBinding: ProductHeadViewBinding? = null
        private var imageAdapter: ProductImageAdapter? = null
        /**
         * Unlike the activity's mAdapter, this holds the review list that updateCommentView
         * builds.
         */
        private var mAdapter: ReviewAllAdapterV2? = null
        var onButtonClickListener: OnButtonClickListener? = null

        var onVariantSelectListener: OnVariantSelectListener? = null
        /**
         * The full detail with every color product; switchColor picks products[currentIndex] from
         * it.
         */
        internal var productDetail: ProductDetailEntity? = null
        var productId: String? = null
        private var productmatchWithAdapter: ProductMatchWithAdapter? = null
        /**
         * Swatch image URLs, only for products whose first variant has a color;
         * variantColorIndexes holds the product index for each swatch.
         */
        private var variantColors: ArrayList<String>? = null
        private var variantColorIndexes = ArrayList<Int>()
        /**
         * Related products drawn from position 2; the activity appends pages to it or replaces it.
         */
        var data = ArrayList<ProductEntity>()
        /**
         * Index into productDetail.products of the shown color product, -1 until setProductDetail
         * or setDefaultProduct picks one.
         */
        var currentIndex = -1
        /**
         * Index of the chosen size chip, also used as the index into the product's variants.
         */
        var currentSizeIndex = -1//当前尺码索引

        /**
         * Button callbacks for the host; within this adapter only onLogin is raised, by addToCart
         * for guests.
         */
        interface OnButtonClickListener {
            fun onBuy(productEntity: ProductEntity, position: Int)

            fun onSave(position: Int, id: String, like: Boolean)

            fun onLogin()

            fun onShare()

            fun onFinish()
        }

        /**
         * Callbacks from the header to its host: variant choice, dialogs, coupon lists and
         * promotion-type changes. A type of -1 means no started promotion.
         *
         * Callbacks raised from the header, so the activity can react to variant, promotion,
         * coupon and model selections.
         *
         * Callbacks for variant, promotion and info actions raised from the detail rows.
         */
        interface OnVariantSelectListener {

            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun showModelStature(modle: ModelInfoStature)

            /**
             * Called with true after an arrival-notice request succeeds so the host can grey its
             * own buy button.
             */
            fun addNotifyBuy(flag: Boolean)

            fun simpleMessageFree()

            fun showCoupons(coupons: List<Coupons>)

            /**
             * Receives the product's promotion type when a promotion has started, or -1 from
             * handlerPromotion otherwise.
             */
            fun onPromotionSwitch(type: Int)

            fun webviewShowDialog(url: String)
        }

        /**
         * Distinct variant sizes in variant order, filled lazily by changeSizeChart and cleared on
         * each color switch.
         */
        var defaultSizes = java.util.ArrayList<String>()
        lateinit var productDetailPresenter: ProductDetailPresenter

        init {
            // The constructor presenter is kept so addToCart can send productBuy.
            this.productDetailPresenter = productDetailPresenter
        }

        /**
         * Updates the review block at once if the head row is bound and comments exist; otherwise
         * the block hides. The entity is stored either way, so a later HeadViewHolder.bind can
         * still show it.
         */
        fun setCommentEntity(commentEntity: ProductCommentEntity) {
            this.commentEntity = commentEntity
            if (headBinding != null && commentEntity.comments != null && !hasUpdateComments) {
                updateCommentView()
            } else {
                if (headBinding?.llReviewContainer != null)
                    headBinding?.llReviewContainer?.setVisibility(View.GONE)
            }
        }

        /**
         * currentIndex takes the position of selectedProductId only while it is still -1, so a
         * later reload keeps the user's pick. Example: products [A red, B no color, C blue] with C
         * selected gives currentIndex 2, swatches [A, C] and variantColorIndexes [0, 2].
         */
        fun setProductDetail(productDetailEntity: ProductDetailEntity) {
            productDetail = productDetailEntity
            variantColors = java.util.ArrayList<String>()
            variantColorIndexes = ArrayList<Int>()
            productDetailEntity?.products?.forEachIndexed { index, it ->
                if (it.id == productDetailEntity.selectedProductId && currentIndex == -1) {
                    currentIndex = index
                }
                // This reads variants[0], so every product needs at least one variant. An image is
                // added only when the color is non-empty, so variantColors can be shorter than
                // products; variantColorIndexes keeps each swatch's product index.
                if (!TextUtils.isEmpty(it.variants[0].color)) {
                    // The swatch uses the first variant's image.
                    variantColors?.add(it.variants[0].image)
                    variantColorIndexes.add(index)
                }
            }
            // Builds or updates the view module from the chosen product and refreshes the top
            // rows.
            setDefaultProduct()
        }

        /**
         * On any message, reloads the payment-messaging web view from getHtmlData, provided the
         * head is bound and an afterpay config exists; the Sensors helper mirrors the same load
         * for its tracking.
         */
        val handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (headBinding != null && headBinding!!.webAfterpay != null && klarnaOrAfterpayModule != null && klarnaOrAfterpayModule!!.afterpay != null) {
                    val htmlData: String = getHtmlData()!!
                    headBinding!!.webAfterpay.loadDataWithBaseURL(
                        "http://localhost/",
                        htmlData,
                        "text/html",
                        "utf-8",
                        null
                    )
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

        /**
         * If no product matched selectedProductId but swatches exist, product 0 is used.
         * currentIndex must be a valid index before the products lookup below, so either the
         * selected id matched or at least one swatch exists.
         */
        private fun setDefaultProduct() {
            if (productDetail == null) {
                return
            }
            if (currentIndex == -1) {
                if (variantColors!!.size > 0) {
                    currentIndex = 0
                }
            }
            if (productViewModule == null) {
                productViewModule = ProductViewModule(productDetail!!.products[currentIndex])
            } else {
                productViewModule!!.setProductEntity(productDetail!!.products[currentIndex])
            }
            // Rows 0 and 1 are the image pager and the head, which both read productViewModule.
            notifyItemRangeChanged(0, 2)
        }


        /**
         * Builds a new review adapter and fills the header's ratings. The summary line and stars
         * appear only with a comment summary, and the fit bars only when the sizing recommendation
         * has ratings. Each bar's progress is its share times 100 out of 100, so a tooSmall of
         * 0.25 shows as 25.
         */
        private fun updateCommentView() {
            val reviews = commentEntity?.comments;
            mAdapter = ReviewAllAdapterV2();
            val manager = LinearLayoutManager(context)
            headBinding?.rcvReviews!!.layoutManager = manager
            headBinding?.rcvReviews!!.adapter = mAdapter
            // The comments list is cast to ArrayList, so the entity must hold that list type.
            mAdapter!!.products = reviews as ArrayList<CommentEntity>
            mAdapter!!.notifyDataSetChanged()
            mAdapter!!.setFooterStatus(2)
            // Opens the full review list for the current product.
            headBinding?.btViewMoreReview!!.setOnClickListener { view: View? -> enterReviewsPage() }

            // The rating count and scores are skipped when the product has no comment summary.
            if (commentEntity!!.commentSummary != null) {
                // Shows the total rating count in brackets after the label.
                headBinding?.tvReviewBy!!.text = context!!.resources.getString(R.string.reviewed_by) + "(" + commentEntity!!.commentSummary!!.sumRatings().toString() + ")"

                // One decimal place, with a decimal comma from the locale replaced by a dot, so an
                // average of 4.46 shows as "4.5" everywhere.
                val format = DecimalFormat("##0.0")
                headBinding?.tvRatings!!.text = format.format(commentEntity!!.commentSummary!!.averageScore()).replace(",", ".")
                headBinding?.svRating!!.rating = commentEntity!!.commentSummary!!.averageScorev2()
            }


            headBinding?.llReviewContainer?.setVisibility(View.VISIBLE)

            // A sizing recommendation with zero ratings is treated like a missing one and hides
            // the fit block.
            if (commentEntity!!.sizingRecommendation != null && commentEntity!!.sizingRecommendation.sumRatings() != 0) {
                headBinding?.includeReview!!.visibility = View.VISIBLE
                val progressBar_small: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_small)!!
                progressBar_small.max = 100
                val progressBar_goodfit: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_goodfit)!!
                progressBar_goodfit.max = 100
                val progressBar_large: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_large)!!
                progressBar_large.max = 100
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_small)!!.text = commentEntity!!.sizingRecommendation!!.tooSmallNumer
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_trueNumber)!!.text = commentEntity!!.sizingRecommendation!!.goodFitNumer
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_large)!!.text = commentEntity!!.sizingRecommendation!!.tooLargeNumer
                Log.e("sizingRecommendation",commentEntity!!.sizingRecommendation!!.tooLargeNumer)
                // Progress is the fraction times 100, truncated: 0.333 becomes 33.
                progressBar_small.progress = (100 * commentEntity!!.sizingRecommendation!!.tooSmall).toInt()
                progressBar_goodfit.progress = (100 * commentEntity!!.sizingRecommendation!!.goodFit).toInt()
                progressBar_large.progress = (100 * commentEntity!!.sizingRecommendation!!.tooLarge).toInt()
            } else {
                headBinding?.includeReview!!.visibility = View.GONE
            }
        }

        private fun animation(vi: View, vla: Int, i: Int) {
            // Animates vi's height from vla to i over 300 ms with acceleration, writing the value
            // into its layout params on each frame.
            val animation = ValueAnimator.ofInt(vla, i)
            // Applies the animated value as the view's height
            animation.addUpdateListener { animator ->
                val layoutParams = vi.layoutParams
                layoutParams.height = animator.animatedValue as Int
                vi.layoutParams = layoutParams
            }
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 300
            animation.start()
        }

        /**
         * Starts AllReviewActivity with the current product's id, name and the loaded comments;
         * commentEntity must be non-null.
         */
        private fun enterReviewsPage() {
            val intent = AllReviewActivity.navigator(
                    context!!,
                    productViewModule!!.productEntity.id,
                    productViewModule!!.productEntity.name,
                    commentEntity!!
            )
            context?.startActivity(intent)
        }

        fun setFirstOrder(firstOrder: Boolean) {
            this.firstOrder = firstOrder
        }

        /**
         * Refreshes positions 1 and 2 so HeadViewHolder.bind reloads the web view with the new
         * config.
         */
        fun setKlarnaOrAfterpayModule(klarnaOrAfterpayModule: KlarnaOrAfterpayModule) {
            this.klarnaOrAfterpayModule = klarnaOrAfterpayModule
            notifyItemRangeChanged(1, 2)
        }

        /**
         * In the staggered grid the image, head and footer rows take the full width, and only
         * related items share columns.
         */
        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val lp = holder.itemView.layoutParams
            val type = holder.itemViewType
            if ((type == VIEW_TYPE_FOOTER || type == VIEW_TYPE_HEAD || type == VIEW_TYPE_IMAGES) && lp is StaggeredGridLayoutManager.LayoutParams) {
                // 表明此view是被添加到全行
                lp.isFullSpan = true
            }
        }

        override fun getItemCount(): Int {
            // The three fixed rows (images, head, footer) are always present, even with no related
            // products.
            return data.size + 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Captures the context from the first parent, which the rest of the adapter reads.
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
                // The footer holder is kept so setFooterStatus can switch between spinner and "no
                // more".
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
                // Data starts at position 2, so position 2 binds data[0] and position 11 binds
                // data[9].
                val holder = holder as ItemProductViewHolder
                val productEntity: ProductEntity? = data.get(position-2)
                holder.bind(productEntity!!,position)
            }
        }

        /**
         * The footer position moves with data.size, so it must be recomputed after every data
         * change.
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
         * Fills the payment-messaging HTML template by text replacement. The afterpay tokens get
         * its locale, the product amount and currency. The klarna tokens get its client id, the
         * amount in minor units (truncated: 25.50 becomes 2550), its locale and its region in the
         * script host. A provider whose config is absent keeps its tokens, and
         * klarnaOrAfterpayModule must be set.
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
            // The afterpay amount uses the raw amount string, without scaling.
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
            // The region token sits inside the script host name, so replacing it chooses the
            // regional script.
            if (klarnaOrAfterpayModule!!.klarna != null) {
                htmldata = htmldata.replace(
                    "00000000-0000-0000-0000-xxxxxx",
                    klarnaOrAfterpayModule!!.klarna.clientId,
                    false
                )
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
            // Does nothing until a variant is chosen. Status 1 with stock adds to the cart through
            // the presenter after raising the badge. Otherwise guests are sent to log in and
            // logged-in users get an arrival-notice request for the variant.
            if (currentVariant == null) return
            if (productViewModule!!.productEntity.status == 1 && currentVariant!!.hasInventory()) {
                BaseApplication.mSession.shoppingCartItemCount += num
                ib_bag!!.setNotificationNum(
                    BaseApplication.mSession.shoppingCartItemCount,
                    true
                )
                // A running countdown together with a limited-time purchase promotion marks the
                // cart request as promotional.
                val isPromotion =
                    !cv_product!!.timeOver && productViewModule?.productEntity?.limitedTimePurchasePromotion != null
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
                            override fun onResponse(
                                call: Call<BaseResponse<*>?>?,
                                response: Response<BaseResponse<*>?>?
                            ) {
                                if (response == null || !response.isSuccessful) return
                                // 预约成功
                                UIUitls.showToast("Success")
                                // On success the header buy button greys out, the host is told
                                // through addNotifyBuy(true), and the variant id is cached for
                                // 86400 seconds, the mark that bind and switchSize check.
                                headBinding?.btBuy!!.isEnabled = false
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                                onVariantSelectListener!!.addNotifyBuy(true)
                                ACache.get(context)
                                    .put(
                                        currentVariant!!.id,
                                        currentVariant!!.id,
                                        86400
                                    )
                            }

                            override fun onFailure(call: Call<BaseResponse<*>?>?, t: Throwable?) {
                                Log.e("tag", t.toString())
                            }
                        })
                }
            }
        }

        /**
         * With a coupon block, the instalment row is hidden and up to two coupons are shown;
         * without one, the M1131 first-order message may show. A started promotion then sets its
         * icon, clearance text, instalment row and type view (1 flash deal, 4 pre-order, 6
         * neither) and returns. Otherwise inflated promotion views are hidden and the host gets
         * -1.
         */
        private fun handlerPromotion() {
            if (productDetail!!.coupon!=null) {
                headBinding!!.linerAging.visibility = View.GONE
                val couponMessage = productDetail!!.coupon
                headBinding!!.relativeCoupons.visibility = View.VISIBLE
                headBinding!!.tvCouponAll.setOnClickListener {
                    if (this.onVariantSelectListener != null) {
                        this.onVariantSelectListener!!.showCoupons(couponMessage!!.coupons)
                    }
                }
                // i counts only coupons that have both a description and a code, so the first two
                // usable ones fill the two lines and the rest are ignored.
                var i = 0
                for (coupons in couponMessage!!.coupons!!) {
                    if (com.garrivan.domain.utils.TextUtils.isEmpty(coupons.description) || com.garrivan.domain.utils.TextUtils.isEmpty(coupons.code)) {
                        continue
                    }
                    val string = SpannableString(coupons.description + "    " + coupons.code)
                    // The description is drawn at 15sp and the rest (four spaces and the code) at
                    // 16sp; for "10% OFF" the first span covers characters 0 to 7.
                    string.setSpan(AbsoluteSizeSpan(15, true), 0, coupons.description.length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    string.setSpan(AbsoluteSizeSpan(16, true), coupons.description.length, (coupons.description + "    " + coupons.code).length, android.text.Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    if (i == 0) {
                        headBinding!!.tvCoupon01.text = string
                    }
                    if (i == 1) {
                        headBinding!!.tvCoupon02.text = string

                    }
                    i++
                }
            } else {
                if (firstOrder) {
                    val entity = BaseApplication.mSession.allMessages["M1131"]
                    if (entity != null && entity.message != null) {
                        headBinding!!.lineFirst.visibility = View.VISIBLE
                        headBinding!!.tvFirst.text = entity.message
                    } else {
                        headBinding!!.lineFirst.visibility = View.GONE
                    }

                } else {
                    headBinding!!.linerAging.visibility = View.GONE
                    headBinding!!.lineFirst.visibility = View.GONE
                }
                headBinding!!.relativeCoupons.visibility = View.GONE
            }
            if (productViewModule != null) {
                // Everything up to the return applies only while the promotion has started.
                if (productViewModule!!.promotionStart()) {
                    if (!com.garrivan.domain.utils.TextUtils.isEmpty(productViewModule!!.productEntity.icon1)) {
                        if (context != null)
                            Glide.with(context!!).load(productViewModule!!.productEntity.icon1).into(headBinding!!.ivPromotion)
                        headBinding!!.ivPromotion.visibility = View.VISIBLE
                    } else {
                        headBinding!!.ivPromotion.visibility = View.GONE
                    }
                    // The clearance message is HTML; its links open through the deep-link handler.
                    if (productViewModule!!.productEntity.promotion.isClearance != null && productViewModule!!.productEntity.promotion.isClearance
                            && productViewModule!!.productEntity.promotion.clearanceMsg != null) {
                            headBinding!!.tvClearanceMsg.visibility = View.VISIBLE
                            headBinding!!.tvClearanceMsg.text = Html.fromHtml(productViewModule!!.productEntity.promotion.clearanceMsg)
                            headBinding!!.tvClearanceMsg.movementMethod = object : TextViewLinkHandler() {
                                override fun onLinkClick(url: String) {
                                    if (!TextUtils.isEmpty(url))
                                        DeepLinkUtils.getInstance().deepLink(context, url)
                                }
                            }

                    } else {
                        headBinding!!.tvClearanceMsg.visibility = View.GONE
                    }

                    // The instalment row needs an href and text; tapping it sends the instalment
                    // link, with the minimum price as the total, to the host's web dialog.
                    if (productViewModule!!.productEntity.instalments != null &&
                            productViewModule!!.productEntity.instalments.href != null &&
                            productViewModule!!.productEntity.instalments.text != null) {
                        headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                        headBinding!!.linerAging.visibility = View.VISIBLE
                        headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                        Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
                        headBinding!!.tvAging.visibility = View.VISIBLE

                        headBinding!!.linerAging.setOnClickListener {
                            onVariantSelectListener!!.webviewShowDialog("https://www.storefront.example/".substring(0, 30) +
                                    productViewModule!!.productEntity.instalments.href+"?total="+productViewModule!!.productEntity.minPrice().toAmountString())
                        }
                    } else {
                        headBinding!!.tvAging.visibility = View.GONE
                        headBinding!!.linerAging.visibility = View.GONE
                    }
                    // The host is told the type before the type-specific views are set, so the
                    // activity's limited-purchase banner follows the same promotion.
                    if (onVariantSelectListener != null)
                        onVariantSelectListener!!.onPromotionSwitch(productViewModule!!.productEntity.promotion.type)
                    when (productViewModule!!.productEntity.promotion.type) {
                        1 -> {
                            // A ViewStub can be inflated only once, so the first visit inflates it
                            // and keeps the view, and later visits only show it again.
                            if (!headBinding!!.vsFlash.isInflated) {
                                headBinding!!.vsFlash.viewStub!!.layoutResource = R.layout.view_countdown
                                flashDealView = headBinding!!.vsFlash.viewStub!!.inflate()
                                cv_sale = flashDealView?.findViewById(R.id.cv_sale)
                            } else {
                                if (flashDealView != null) {
                                    flashDealView!!.visibility = View.VISIBLE
                                }
                            }
                            // The timer keys here are the same ones closeTimeCountDown stops.
                            cv_sale?.setTime(productViewModule!!.leftTime(), "timer_flash_deal")
                            viewPreOrderBinding?.root?.visibility = View.GONE
                        }
                        4 -> {
                            if (flashDealView != null) {
                                flashDealView!!.visibility = View.GONE
                            }
                            if (!headBinding!!.vsPre.isInflated) {
                                headBinding!!.vsPre.viewStub!!.layoutResource = R.layout.view_pre_order
                                viewPreOrderBinding = DataBindingUtil.bind(headBinding!!.vsPre.viewStub!!.inflate())
                                cv_pre = viewPreOrderBinding?.cvPre
                            } else {
                                if (viewPreOrderBinding != null) {
                                    if (viewPreOrderBinding!!.root != null) {
                                        viewPreOrderBinding!!.root?.visibility = View.VISIBLE
                                    }
                                }
                            }
                            // The pre-order title comes from message key M1212 when present.
                            val entity = BaseApplication.mSession.allMessages["M1212"]
                            if (entity != null && entity.message != null) {
                               viewPreOrderBinding?.tvPreOrder!!.setText(entity.message.toString().trim())
                            }
                            cv_pre?.setTime(productViewModule!!.leftTime(), "timer_pre")
                            // With three phases the bar's max is the screen width and each phase
                            // takes a third. For phase ends [50, 100, 200] and a width of 1080: 30
                            // orders gives 30/50/3 = 0.2, so 216; 70 gives 20/100/3 + 1/3 = 0.4,
                            // so 432; 250 gives 150/200/3 + 2/3 ≈ 0.917, so 990.
                            if(productViewModule?.productEntity?.promotion?.presellPhases!=null&&productViewModule?.productEntity?.promotion?.presellPhases!!.size==3){
                                viewPreOrderBinding?.tvNum2?.text = productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum.toString()
                                viewPreOrderBinding?. tvNum3?.text = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum.toString()
                                viewPreOrderBinding?.tvNum4?.text = productViewModule?.productEntity?.promotion?.presellPhases!!.get(2).endOrderNum.toString()
                                viewPreOrderBinding?.tvRules?.setOnClickListener{
                                   if(context!=null){
                                       context!!.startActivity(WebActivity.navigator(context!!, "https://www.storefront.example/fs/preorder_policy_mobile", viewPreOrderBinding?.tvPreOrder!!.text.toString()))
                                   }
                                }
                                // Each phase's label is its discount against the product's maximum
                                // price.
                                viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![0].price)
                                viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![1].price)
                                viewPreOrderBinding?.tvOff3?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![2].price)

                                if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum){
                                    var num:Float = 0.8f/3;
                                    // The text of the phase the current order count falls in turns
                                    // black.
                                    viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black));
                                    // At 8 orders or fewer the bar shows a fixed fill of 0.8/3,
                                    // about 0.267 (288 of 1080), instead of the true ratio.
                                    if(productViewModule?.productEntity?.promotion?.orderNum!!>8){
                                        num = productViewModule?.productEntity?.promotion?.orderNum!!*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum*1.0f/3
                                    }
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                }else  if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum){
                                    val num:Float = (productViewModule?.productEntity?.promotion?.orderNum!!-productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum)*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum*1.0f/3+1.0f/3
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();

                                    viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black));
                                }else{
                                    val num:Float = (productViewModule?.productEntity?.promotion?.orderNum!!-productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum)*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![2].endOrderNum*1.0f/3+2.0f/3
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                    viewPreOrderBinding?.tvOff3?.setTextColor(context!!.resources.getColor(R.color.black));
                                }
                                viewPreOrderBinding?.let {
                                    it.tvPreOrderTime?.text = this.productViewModule!!.productEntity?.promotionStartTime+"-"+this.productViewModule!!.productEntity?.promotionEndTime
                                    it.tvShipTime?.text = this.productViewModule!!.productEntity?.promotionShipTime
                                }
                            }else if(productViewModule?.productEntity?.promotion?.presellPhases!=null&&productViewModule?.productEntity?.promotion?.presellPhases!!.size==2){
                                viewPreOrderBinding?.tvNum2?.text = productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum.toString()
                                viewPreOrderBinding?. tvNum3?.text = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum.toString()
                                viewPreOrderBinding?.tvRules?.setOnClickListener{
                                    if(context!=null){
                                        context!!.startActivity(WebActivity.navigator(context!!, "https://www.storefront.example/fs/preorder_policy_mobile", viewPreOrderBinding?.tvPreOrder!!.text.toString()))
                                    }
                                }
                                viewPreOrderBinding?.tvOff1?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![0].price)
                                viewPreOrderBinding?.tvOff2?.text = getEarlyBirdDiscount(productViewModule?.productEntity?.promotion?.presellPhases!![1].price)
                                viewPreOrderBinding?.sp01?.visibility=View.GONE
                                viewPreOrderBinding?.tvNum4?.visibility=View.GONE
                                viewPreOrderBinding?.tvOff3?.visibility=View.GONE

                                if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum){
                                    var num:Float = 0.8f/3;
                                    viewPreOrderBinding?.tvOff1?.setTextColor(context!!.resources.getColor(R.color.black));
                                    if(productViewModule?.productEntity?.promotion?.orderNum!!>8){
                                        num = productViewModule?.productEntity?.promotion?.orderNum!!*1.0f/productViewModule?.productEntity?.promotion?.presellPhases!![0].endOrderNum*1.0f/3+0.66f/2
                                    }
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (num*screenWidth).toInt();
                                }else  if(productViewModule?.productEntity?.promotion?.orderNum!!<productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum){
                                    val curOrderNum = productViewModule?.productEntity?.promotion?.orderNum!!
                                    val totalOrderNum = productViewModule?.productEntity?.promotion?.presellPhases!![1].endOrderNum
                                    val screenWidth=com.dalvitro.dalvitro.utils.ScreenUtils.getScreenWidth();
                                    viewPreOrderBinding?.gpbPreOrder?.max=screenWidth
                                    viewPreOrderBinding?.gpbPreOrder?.progress= (screenWidth*0.8).toInt()

                                    viewPreOrderBinding?.tvOff2?.setTextColor(context!!.resources.getColor(R.color.black));
                                }
                                viewPreOrderBinding?.let {
                                    it.tvPreOrderTime?.text = this.productViewModule!!.productEntity?.promotionStartTime+"-"+this.productViewModule!!.productEntity?.promotionEndTime
                                    it.tvShipTime?.text = this.productViewModule!!.productEntity?.promotionShipTime
                                }
                            }


                        }
                        // Type 6 hides both the flash-deal and pre-order views; the
                        // limited-purchase banner for it is handled by the activity through
                        // onPromotionSwitch.
                        6 -> {
                            if (flashDealView != null) {
                                flashDealView!!.visibility = View.GONE
                            }
                            if (viewPreOrderBinding != null) {
                                if (viewPreOrderBinding!!.root != null) {
                                    viewPreOrderBinding!!.root?.visibility = View.GONE
                                }
                            }
                        }

                        else -> {
                        }
                    }
                    // The return skips the reset below, which only applies when no promotion is
                    // running.
                    return
                }
            }
            // Only views that were already inflated are hidden; stubs never inflated need no
            // change.
            if (headBinding!!.vsFlash.isInflated) {
                if (flashDealView != null) {
                    flashDealView!!.visibility = View.GONE
                }
            }
            if (headBinding!!.vsPre.isInflated) {
                if (viewPreOrderBinding != null) {
                    if (viewPreOrderBinding!!.root != null) {
                        viewPreOrderBinding!!.root?.visibility = View.GONE
                    }
                }
            }
            if (onVariantSelectListener != null)
                onVariantSelectListener!!.onPromotionSwitch(-1)

        }

        /**
         * Discount of a phase price against the product's maximum price, rounded to a whole
         * percent: with a maximum of 40.00 and a phase price of 30.00, (40 - 30) / 40 * 100 = 25,
         * so "25% OFF".
         */
        private fun getEarlyBirdDiscount(price: PriceEntity): String {
            val maxPrice = productViewModule?.productEntity?.maxPrice()
            val sale1 = maxPrice?.amount?.toFloat()!!
            return java.lang.Math.round(((sale1 - price.amount!!.toFloat()) / sale1) * 100)
                .toString() + "% OFF"
        }

        /**
         * Applies a typed quantity: empty or zero resets to 1, otherwise it is capped by the
         * variant's stock (or by 10000 when stock is not tracked).
         */
        internal fun handlerNum(s: String?) {
            // The field is reset to "1" with the cursor after it whenever the text is emptied.
            if (TextUtils.isEmpty(s)) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                num = 1
                return
            }
            // Non-numeric or out-of-range Int text is left as typed.
            val temNum = s!!.toIntOrNull() ?: return
            // Zero is treated like empty text and reset to 1.
            if (temNum == 0) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                num = 1
                return
            }
            num = temNum
            // Without a chosen variant there is no stock to check, so the typed number is kept.
            if (currentVariant == null) return

            if (currentVariant!!.domesticDelivery.enabled) {
                // Domestic stock limits the quantity: with 3 in stock and 7 typed, the field is
                // rewritten to "3" and "Only 3 left" appears.
                if (num > currentVariant!!.domesticDelivery.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty.setText(
                        currentVariant!!.domesticDelivery.inventory.toString()
                    )
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                    headBinding!!.includeVariantSelect.tvNumLeft.text =
                        "Only ${currentVariant!!.domesticDelivery.inventory} left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                }
            } else {
                // The product-level stock cap applies only when the product tracks inventory
                // automatically.
                if (productViewModule!!.productEntity.isAutoInventory && num > currentVariant!!.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty.setText(
                        currentVariant!!.inventory.toString()
                    )
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                    headBinding!!.includeVariantSelect.tvNumLeft.text =
                        "Only ${currentVariant!!.inventory} left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                    // Untracked stock is capped at 10000; the cursor goes to 5, the length of
                    // "10000".
                    if (num > 10000) {
                        num = 10000
                        headBinding!!.includeVariantSelect.etProductQty.setText(num.toString())
                        headBinding!!.includeVariantSelect.etProductQty.setSelection(5)
                        return
                    }
                }
                // A negative number such as "-2" parses here and resets the text to "1"; valid
                // text only moves the cursor to the end.
                if (num < 1) {
                    headBinding!!.includeVariantSelect.etProductQty.setText("1")
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(1)
                } else {
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(
                        headBinding!!.includeVariantSelect.etProductQty.text.length
                    )
                }
            }
        }

        /**
         * Never goes below 1.
         */
        internal fun desCount() {
            if (num == 1) return
            num--
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
        }

        /**
         * No upper limit here.
         */
        internal fun addCount() {
            num++
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
        }

        /**
         * Rebuilds the color swatches each time. Size chips are created only when flexSize holds
         * at most one child, its trailing extra view; otherwise the saved size choice is
         * re-applied and the buttons and shipping row are refreshed for the product's first
         * variant.
         */
        private fun displayVariants() {
            if (headBinding != null && productViewModule != null) {
                headBinding!!.includeVariantSelect.flexColor.removeAllViews()
                var layoutParams: ViewGroup.LayoutParams
                if (variantColors?.size ?: 0 > 0) {
                    var width: Int
                    var height: Int
                    val appConfig = BaseApplication.mSession.appConfig
                    // Swatch height follows the configured aspect ratio: a width of 82 with a
                    // ratio of 0.75 gives 109; with no ratio, the fixed x110 height is used.
                    if (appConfig != null && appConfig.aspectRatio != 0.0) {
                        width = context!!.resources.getDimension(R.dimen.x82).toInt()
                        height = (width / appConfig.aspectRatio).toInt()
                    } else {
                        width = context!!.resources.getDimension(R.dimen.x82).toInt()
                        height = context!!.resources.getDimension(R.dimen.x110).toInt()
                    }
                    layoutParams = FlexboxLayout.LayoutParams(width, height)
                    variantColors!!.forEachIndexed { index, variant ->
                        val imageView = createColorView(variantColorIndexes[index])
                        imageView.layoutParams = layoutParams
                        // The selected swatch gets the dark background and sets the color label
                        // from the first variant's color plus the product theme when present.
                        if (currentIndex == variantColorIndexes[index]) {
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
                // Sizes are loaded once here; switchColor reloads them for a new product.
                if (sizes == null)
                    sizes = productViewModule?.productEntity?.allVariantSize()
                val flexbox = headBinding!!.includeVariantSelect.flexSize
                val childCount = flexbox.childCount
                // childCount <= 1 means no size chips yet, only the trailing extra child.
                if (sizes != null && childCount <= 1) {
                    val height = context!!.resources.getDimension(R.dimen.x55).toInt()
                    layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
                    for ((index, it) in sizes!!.withIndex()) {
                        val textView = createSizeView(index)
                        textView.text = it
                        textView.layoutParams = layoutParams
                        headBinding?.includeVariantSelect?.flexSize?.addView(textView, index)
                    }
                } else {
                    // Returns early when no size has been chosen yet.
                    if (currentSizeIndex == -1) return
                    switchSize(currentSizeIndex, false)
                    if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants.size > 0) {
                        currentVariant = productViewModule!!.productEntity.variants[0]
                        onVariantSelectListener?.onVariantSelect(currentVariant)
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
                            // A cached variant id (an arrival notice requested within the last
                            // day) keeps the buy button greyed; otherwise it stays tappable as a
                            // notice button.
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
         * A variant with domestic-delivery data shows that warehouse's message and icon. A variant
         * without it falls back to the product's free-shipping message, and a null variant hides
         * the shipping row.
         */
        private fun selectWareHouse(selectedVariant: VariantEntity?) {
            selectedVariant?.let {
                val domesticDelivery = it.domesticDelivery
                if (domesticDelivery != null) {
                    headBinding!!.llShippingPromotion.visibility = View.GONE
                    val msg = domesticDelivery.message
                    if (!TextUtils.isEmpty(msg)) {
                        // The message is HTML; links inside it open through the deep-link handler.
                        headBinding!!.tvFreeShipping.text = Html.fromHtml(msg)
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
                        // The warehouse icon is set to the x112 width; image load errors are
                        // swallowed so a bad icon does not break the header.
                        layoutParams.width = context!!.resources.getDimension(R.dimen.x112).toInt()
                        headBinding!!.ivPlane.layoutParams = layoutParams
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
                // The free-shipping text comes from message key M1080; if it is absent, the row
                // keeps whatever visibility it had.
                val freeMessage: MessageEntity? = BaseApplication.mSession.allMessages["M1080"]
                freeMessage?.apply {
                    headBinding!!.tvFreeShipping.text = Html.fromHtml(message)
                    headBinding!!.tvFreeShipping.movementMethod = object : TextViewLinkHandler() {
                        override fun onLinkClick(url: String) {
                            DeepLinkUtils.getInstance().deepLink(this@ProductAdapter.context, url)
                        }
                    }
                    if (!TextUtils.isEmpty(imageUrl)) {
                        headBinding!!.ivPlane.visibility = View.VISIBLE
                        val layoutParams: LinearLayout.LayoutParams = headBinding!!.ivPlane.layoutParams as LinearLayout.LayoutParams
                        // The free-shipping icon is square at the x50 size, smaller than the
                        // warehouse icon above.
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

        /**
         * Builds one size chip; the captured index is used on click, with isChildClicked true so
         * the chip keeps any country-converted text.
         */
        private fun createSizeView(index: Int): TextView {
            val textView = TextView(context!!)
            textView.setBackgroundResource(R.drawable.bg_black_rect2)
            val dimen = context!!.resources.getDimension(R.dimen.x9).toInt()
            textView.textSize = dimen.toFloat()
            textView.setTextColor(context!!.resources.getColor(R.color.color_999999))
            textView.gravity = Gravity.CENTER
            // Horizontal padding is four times the x9 dimension, which also sets the text size.
            textView.setPadding(dimen * 4, 0, dimen * 4, 0)
            textView.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(view: View) {
                    //选中对应的选项
                    switchSize(index, true)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                }
            })
            return textView
        }

        /**
         * index is a product index taken from variantColorIndexes, so a click picks that product.
         */
        private fun createColorView(index: Int): ImageView {
            val colorView = ImageView(context!!)
            colorView.setPadding(3, 3, 3, 3)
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

        /**
         * Makes products[index] the shown product, highlights its swatch and re-selects a size
         * (the same index if it still fits, else 0). With no size list, the first variant is
         * chosen directly and the buttons, shipping row and price refreshed. Then it redraws row
         * 0, the promotion block and the model info.
         */
        private fun switchColor(index: Int) {
            this.currentIndex = index
            // Country-converted sizes belong to the old product, so changeSizeChart rebuilds them
            // for the new one.
            defaultSizes.clear()
            // The index is a product index; flexColor child i stands for product
            // variantColorIndexes[i].
            productViewModule!!.productEntity = productDetail!!.products[currentIndex]
            headBinding!!.tvName.text = productDetail!!.products[currentIndex].name
            val childCount = headBinding!!.includeVariantSelect.flexColor.childCount
            for (i in 0 until childCount) {
                val imageView = headBinding!!.includeVariantSelect.flexColor.getChildAt(i) as ImageView
                // Swatch child i stands for product variantColorIndexes[i].
                if (currentIndex == variantColorIndexes[i]) {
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

                        // When the new product has fewer sizes, an out-of-range choice falls back
                        // to the first: index 4 with 3 sizes becomes 0.
                        if (currentSizeIndex > sizes!!.size - 1) currentSizeIndex = 0
                        switchSize(currentSizeIndex,false)
                    }else{
                        if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants.size>0){
                            currentVariant = productViewModule!!.productEntity.variants[0]
                            onVariantSelectListener?.onVariantSelect(currentVariant)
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
            // Promotion views depend on the product, so they are rebuilt after the switch.
            handlerPromotion()
            //model info模卡数据
            swipeModelInfo()
        }


        /**
         * Prices are written through their string forms; the discount label shows only while the
         * view module reports a promotion.
         */
        private fun updatePrice(currentVariant: VariantEntity?) {
            headBinding!!.tvMaxPrice.text = "${currentVariant?.maxPrice()}"
            headBinding!!.tvMinPrice.text = "${currentVariant?.minPrice()}"
            headBinding!!.tvDiscount.text = currentVariant?.discount2

            if (productViewModule?.hasPromotion() == true) {
                headBinding!!.tvDiscount.visibility = View.VISIBLE
            } else {
                headBinding!!.tvDiscount.visibility = View.GONE
            }
        }

        /**
         * The model-info block stays hidden in both cases; a click handler that opens the model
         * stature sheet is attached only when model data exists.
         */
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

        private fun switchSize(index: Int, isChildClicked: Boolean) {
            // Without a size list the first variant is used
            if (sizes == null) {
                // Without sizes the first variant is used, and the same buy, price and shipping
                // refresh happens as for a chosen size.
                currentVariant = productViewModule!!.productEntity.variants.get(0)
                onVariantSelectListener?.onVariantSelect(currentVariant)
                if (currentVariant != null && productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                    headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                    headBinding?.btAddToCart!!.isEnabled = true
                    updatePrice(currentVariant)
                    selectWareHouse(currentVariant)
                } else {
                    headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                    headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                    headBinding?.btAddToCart!!.isEnabled = false
                    // The cached-id check matches updatePrice in the activity: a recent notice
                    // request greys the button.
                    if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                        headBinding?.btBuy!!.isEnabled = true
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    } else {
                        headBinding?.btBuy!!.isEnabled = false
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                    }
                    updatePrice(currentVariant)
                    selectWareHouse(currentVariant)
                }
                return;
            }
            // The size layout holds one extra child after the size views
            val number = headBinding?.includeVariantSelect?.flexSize?.childCount!!-1
            if (number > sizes!!.size) {
                headBinding?.includeVariantSelect?.flexSize?.removeViews(
                    sizes!!.size,
                    number - sizes!!.size
                )
            } else {
                // Chips added here use fixed x110 by x60 params, unlike the wrap-content chips
                // displayVariants creates.
                val sizeHeight = context!!.resources.getDimension(R.dimen.x60).toInt()
                val sizeWidth = context!!.resources.getDimension(R.dimen.x110).toInt()
                val lp = FlexboxLayout.LayoutParams(sizeWidth, sizeHeight)
                for (i in number until sizes!!.size) {
                    val size = createSizeView(i)
                    size.layoutParams = lp
                    headBinding?.includeVariantSelect?.flexSize?.addView(size, i)
                }
            }
            // Styles every chip but the trailing child; the chosen index gets the dark frame.
            // Unless the call came from a chip click, each chip's text is reset to the default
            // size label.
            for (i in 0..headBinding?.includeVariantSelect?.flexSize?.childCount!! - 2) {
                val view = headBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == index) {
                    view.setTextColor(context!!.resources.getColor((R.color.color_222222)))
                    view.setBackgroundResource(R.drawable.bg_rect_black)
                } else {
                    view.setBackgroundResource(R.drawable.bg_black_rect2)
                    view.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                }
                if (!isChildClicked) {
                    view.text = sizes!![i]
                }
            }
            if (productViewModule!!.productEntity.sizeChart2 != null) {
                val supportCountries =
                    productViewModule!!.productEntity.sizeChart2.supportCountries
                // This is -1 when the default country is not in the list, and the size chips then
                // keep their current text.
                val indexOf =
                    supportCountries.indexOf(productViewModule!!.productEntity.sizeChart2.defaultCountry)
                // The country list is built once. Its first build labels the size row with the
                // default country and converts the chips to it; later calls only swap in a fresh
                // adapter.
                if (sizePopWindow == null) {
                    sizePopWindow = ListPopupWindow(context!!);
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1,
                        supportCountries as MutableList<String>
                    )
                    sizePopWindow?.setAdapter(adapter)
                    sizePopWindow?.setModal(true)
                    sizePopWindow?.setWidth(context!!.resources.getDimension(R.dimen.x200).toInt())
                    sizePopWindow?.setAnchorView(headBinding?.includeVariantSelect?.tvSize)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sizePopWindow?.setDropDownGravity(Gravity.BOTTOM)
                    }
                    headBinding?.includeVariantSelect?.tvSize?.text =
                        context!!.resources.getString(R.string.size) + "(" + productViewModule!!.productEntity.sizeChart2.defaultCountry + ")"
                    // Choosing a country relabels the size row and converts every chip to that
                    // country's sizes.
                    sizePopWindow?.setOnItemClickListener { parent, view, position, id ->
                        headBinding?.includeVariantSelect?.tvSize?.text =
                            context!!.resources.getString(R.string.size) + "(" + supportCountries[position] + ")"
                        changeSizeChart(position);
                    }
                    if (indexOf >= 0) changeSizeChart(indexOf);
                } else {
                    val adapter = ArrayAdapter(
                        context!!,
                        android.R.layout.simple_list_item_1,
                        supportCountries as MutableList<String>
                    )
                    sizePopWindow?.setAdapter(adapter)
                }
            } else {
                headBinding?.includeVariantSelect?.tvSize?.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    0,
                    0
                )
                headBinding?.includeVariantSelect?.tvSize?.text =
                    context!!.resources.getString(R.string.size)


            }
            currentSizeIndex = index;
            // The size index doubles as the variant index, so sizes and variants are expected in
            // the same order; an index outside the variants leaves the current variant as it was.
            if (currentSizeIndex == -1 || currentSizeIndex >= productViewModule!!.productEntity.variants.size) return
            currentVariant = productViewModule!!.productEntity.variants.get(currentSizeIndex)

            // The host hears of the new variant before the button state is set, so the activity's
            // bottom bar follows the same variant.
            onVariantSelectListener?.onVariantSelect(currentVariant)
            if (currentVariant != null && productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                headBinding?.btBuy!!.isEnabled = true
                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                headBinding?.btAddToCart!!.isEnabled = true
                selectWareHouse(currentVariant)
                updatePrice(currentVariant)
                updateSizeDec(currentVariant)
            } else {
                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                headBinding?.btAddToCart!!.isEnabled = false
                if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                } else {
                    headBinding?.btBuy!!.isEnabled = false
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                }
                selectWareHouse(currentVariant)
                updatePrice(currentVariant)
                updateSizeDec(currentVariant)
            }
        }

        /**
         * Shows the variant's size and, when present, its description rendered as HTML; an empty
         * description hides that line.
         */
        private fun updateSizeDec(variant: VariantEntity?) {
            if (variant == null) {
                return
            }
            val headViewHolder = headBinding
            headViewHolder!!.let {
                val tvSizeSelect =
                    it.includeVariantSelect.tvSizeSelect
                tvSizeSelect.text = variant!!.size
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
            // For each default size i, finds the first size-chart row containing it and writes
            // that row's entry for the chosen country into chip i. Example: defaultSizes [S, M]
            // and a row {US S, EU 36}; picking EU sets chip 0 to "36". A size with no matching row
            // or country keeps its chip text.
            if (productViewModule!!.productEntity.sizeChart2 == null) {
                return
            }
            if (sizePopWindow != null) {
                sizePopWindow?.dismiss()
            }
            val countryMessage =
                productViewModule!!.productEntity.sizeChart2.supportCountries[position]
            // The default sizes are collected once per product from the variants, without
            // duplicates, in variant order.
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
            // Only 0 (loading, spinner shown) and 1 (no more, message shown) are handled; other
            // values change nothing.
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

        /**
         * Rebuilds the image pager adapter on each bind. Height is screen width divided by the
         * configured aspect ratio (1080 wide at ratio 0.8 gives 1350), or width times 4/3 when no
         * ratio is set.
         */
        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) :
            RecyclerView.ViewHolder(binding.root) {


            fun bind() {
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
                        val aspect = BaseApplication.mSession.appConfig.aspectRatio
                        if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                            lp.height =
                                (ScreenUtils.getScreenWidth() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                        } else {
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


        /**
         * Binds the product header; adapter exposes the outer ProductAdapter to the listener
         * classes created below.
         */
        inner class HeadViewHolder(var binding: ProductHeadViewBinding) :
            RecyclerView.ViewHolder(binding.root) {
            val adapter: ProductAdapter get() = this@ProductAdapter
            /**
             * The quantity watcher from the previous bind; it is disposed before a new one starts
             * so rebinding never stacks watchers on the same field.
             */
            private var qtyDisposable: Disposable? = null
			/**
			 * Sets headBinding before the helpers, since displayVariants and handlerPromotion
			 * dereference it. Returns quietly until the detail has produced a view module.
			 */
			fun bind() {
				if (productViewModule == null) {
					return
				}
				binding.product = productViewModule
				headBinding = binding
				displayVariants()
				handlerPromotion()

				binding.tvEasyReturnMsg.text = productDetail!!.easyReturnMsg
				binding.tvFreeShippingMs.text = productDetail!!.freeShippingMsg
				binding.tvShippingTo.text = productDetail!!.freeShippingTitle
				// The payment-messaging web view shows only when at least one provider is
				// configured; JavaScript is enabled so the provider scripts can run.
				if (klarnaOrAfterpayModule != null) {
					if (klarnaOrAfterpayModule!!.afterpay != null || klarnaOrAfterpayModule!!.klarna != null) {
						val webAfterpay = binding.webAfterpay
						val data = getHtmlData()!!
						webAfterpay.loadDataWithBaseURL("http://localhost/", data, "text/html", "utf-8", null)
						SensorsDataAutoTrackHelper.loadDataWithBaseURL2(webAfterpay, "http://localhost/", data, "text/html", "utf-8", null)
						binding.webAfterpay.visibility = View.VISIBLE
						binding.webAfterpay.settings.javaScriptEnabled = true
						binding.webAfterpay
								.webViewClient = object : WebViewClient() {
						}
					} else {
						binding.webAfterpay.visibility = View.GONE
					}
				} else {
					binding.webAfterpay.visibility = View.GONE
				}
				// The instalment row here opens its href in an external viewer, unlike the web
				// dialog handlerPromotion sets on the same row.
				if (productViewModule!!.productEntity.instalments == null|| productViewModule!!.productEntity.instalments.href == null||productViewModule!!.productEntity.instalments.text==null)
				{
					headBinding!!.tvAging.visibility= View.GONE
					headBinding!!.linerAging.visibility= View.GONE
				}
				else {
					headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
					headBinding!!.linerAging.visibility = View.VISIBLE
					headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
					Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
					headBinding!!.tvAging.visibility = View.VISIBLE
					headBinding!!.linerAging.setOnClickListener {
						if (context!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.instalments.href)))
						}
					}
				}


				headBinding!!.rlBest.setOnClickListener {
					context!!.startActivity(Intent(context, ReviewGuaranteeActivity::class.java))
				}
				// The review block appears only once comments have arrived; setCommentEntity
				// covers the case where they come later.
				if (headBinding == null || commentEntity == null|| commentEntity!!.comments==null) {
					headBinding?.llReviewContainer?.visibility = View.GONE
				}
				else {
					updateCommentView()
				}
				// The buy button stays enabled when no variant is chosen yet, or when the product
				// is status 1 and the variant has stock.
				if (currentVariant == null || productViewModule?.productEntity == null||productViewModule?.productEntity!=null&&productViewModule?.productEntity?.status==1&&currentVariant!!.hasInventory()) {
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
				} else {
					// A variant id cached by the buy button keeps it disabled for that variant
					val currentVariantId = ACache.get(context).getAsString(currentVariant!!.id)
					if (currentVariantId == null) {
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
					} else if(currentVariantId == currentVariant!!.id){
						headBinding?.btBuy!!.isEnabled = false
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
					}else{
						headBinding?.btBuy!!.isEnabled = true
						headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
					}
				}
				headBinding!!.rlSizeChart.setOnClickListener(HeadSizeChartClickListener(this))

				if (productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.enabled) {
					headBinding!!.relativeButFree.visibility= View.VISIBLE
					headBinding!!.tvFreeBuy.text=productViewModule!!.productEntity.combinatorialPromotion.title
					headBinding!!.relativeButFree.setOnClickListener {
						if (productViewModule != null && productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.href!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.combinatorialPromotion!!.href)))
						}
					}
					headBinding!!.imgFree.setOnClickListener {
						if (productViewModule != null && productViewModule!!.productEntity!=null&&productViewModule!!.productEntity.combinatorialPromotion!=null&&productViewModule!!.productEntity.combinatorialPromotion.href!=null) {
							context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productViewModule!!.productEntity.combinatorialPromotion!!.href)))
						}

					}
				}
				else{
					headBinding!!.relativeButFree.visibility= View.GONE
				}
				binding.rlDescription.setOnClickListener {
					val detailIntent = Intent(context, ProductDetailActivity::class.java)
					detailIntent.putExtra("currentProduct", productViewModule!!.productEntity)
					detailIntent.putExtra("currentVariant", currentVariant)
					context!!.startActivity(detailIntent)
				}
				binding.ivShare.setOnClickListener {
					val qqShareContent = currentVariant?.qqShareContent
					if (!TextUtils.isEmpty(qqShareContent)) {
						val shareIntent = Intent(Intent.ACTION_SEND)
						shareIntent.type = "text/plain"
						shareIntent.putExtra(Intent.EXTRA_TEXT, qqShareContent)
						context!!.startActivity(Intent.createChooser(shareIntent, null))
					}

				}
				binding.includeVariantSelect.ibAdd.setOnClickListener {
					if (currentVariant != null) {
						var qty = Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' })
						// The plus button stops at the variant's stock unless the stock is
						// unlimited, and shows the limit in a toast.
						if (qty >= currentVariant!!.inventoryQuantity && !currentVariant!!.isInfinity) {
							if (context != null) {
								Toast.makeText(context!!, context!!.resources.getString(R.string.product_qty_err, currentVariant!!.inventoryQuantity), Toast.LENGTH_SHORT).show()
							}
						} else {
							qty++
							binding.includeVariantSelect.etProductQty.setText("" + qty)
						}
					}
				}
				binding.includeVariantSelect.ibDes.setOnClickListener {
					if (currentVariant != null) {
						var qty = Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' })
						// The minus button stops at 1 with a toast.
						if (qty > 1) {
							qty--
							binding.includeVariantSelect.etProductQty.setText("" + qty)
						} else {
							if (context != null) {
								Toast.makeText(context!!, context!!.resources.getString(R.string.product_min_err), Toast.LENGTH_SHORT).show()
							}
						}
					}
				}
				// Keep the typed quantity between 1 and the variant's stock
				qtyDisposable?.dispose()
				// 200 ms after typing stops, the trimmed text is clamped: with a stock of 5,
				// typing 9 becomes "5" and 0 becomes "1". Without a variant, any number is kept
				// and empty text becomes "1".
				qtyDisposable = RxTextView.textChanges(binding.includeVariantSelect.etProductQty).skipInitialValue().debounce(200, TimeUnit.MILLISECONDS).map { charSequence ->
					charSequence.toString().trim { it <= ' ' }
				}.observeOn(AndroidSchedulers.mainThread()).subscribe { qtyText ->
					var qty = 1
					if (qtyText.isNotEmpty()) {
						qty = Integer.valueOf(qtyText)
						if (currentVariant != null) {
							if (qty >= currentVariant!!.inventoryQuantity && !currentVariant!!.isInfinity) {
								qty = currentVariant!!.inventoryQuantity
							} else if (qty <= 0) {
								qty = 1
							}
						}
					}
					// The field is written only when the clamped value differs, so the change this
					// causes clamps to the same value and ends the loop.
					if (qty.toString() != qtyText) {
						binding.includeVariantSelect.etProductQty.setText(qty.toString())
					}
				}
				binding.includeVariantSelect.etProductQty.setOnClickListener {
					if (currentVariant != null) {
						if (context != null) {
							Toast.makeText(context!!, context!!.getString(R.string.product_qty_err, currentVariant!!.inventoryQuantity), Toast.LENGTH_SHORT).show()
						}
					}
				}
				binding.rlReturnPolicy.setOnClickListener { v ->
					if (productDetail != null && productDetail!!.returnPolicy != null) {
						// Return-policy and shipping-info rows open their links only when the
						// detail carries them.
						context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail!!.returnPolicy.link)))
					}
				}
				binding.rlShippingInfo.setOnClickListener { v ->
					if (productDetail != null && productDetail!!.shippingInfo != null) {
						context!!.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(productDetail!!.shippingInfo.link)))
					}
				}
				// Sends a local "ProductActivity" broadcast with the typed quantity. It then
				// caches the variant id for a day and greys the button, the same mark the other
				// buy-state checks read.
				binding.btBuy.setOnClickListener {
					if (currentVariant != null) {
						val intent = Intent("ProductActivity")
						intent.putExtra("QTY", Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' }))
						LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
						ACache.get(context).put(currentVariant!!.id, currentVariant!!.id, (24 * 3600).toInt())
						headBinding?.btBuy?.isEnabled = false
						headBinding?.btBuy?.setBackgroundResource(R.color.color_cacaca)
					}
				}
				// Sends the same quantity broadcast but leaves the button state alone.
				binding.btAddToCart.setOnClickListener {
					if (currentVariant != null&&currentVariant!!.id!=null) {
						val intent = Intent("ProductActivity")
						intent.putExtra("QTY", Integer.parseInt(binding.includeVariantSelect.etProductQty.text.toString().trim { it <= ' ' }))
						LocalBroadcastManager.getInstance(context!!).sendBroadcast(intent)
					}
				}
				// Builds the often-bought-with strip from productMatchwith on each bind, which is
				// why relativeProduct refreshes the head row.
				productmatchWithAdapter = ProductMatchWithAdapter()
				binding.recyclerViewMatchwith.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
				productmatchWithAdapter!!.setProductEntities(productMatchwith)
				binding.recyclerViewMatchwith.adapter = productmatchWithAdapter
				productmatchWithAdapter!!.setOnMatchWithClickListener(HeadMatchWithClickListener(this))
				swipeModelInfo()
				binding.executePendingBindings()
			}

            /**
             * Same template as the adapter's getHtmlData, but each provider's tokens are replaced
             * only when all of its fields are non-null, so a partial config leaves the whole
             * placement untouched.
             */
            fun getHtmlData(): String? {
                var html = "<!doctype html>\n" +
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
                if (klarnaOrAfterpayModule!!.afterpay != null && klarnaOrAfterpayModule!!.afterpay.locale != null) {
                    html = html.replace("en_USxx", klarnaOrAfterpayModule!!.afterpay.locale).replace("amountxxxx", productViewModule!!.productEntity.minPrice.amount).replace("currencyxxx", productViewModule!!.productEntity.minPrice().currency)
                }
                if (klarnaOrAfterpayModule!!.klarna != null && klarnaOrAfterpayModule!!.klarna.clientId != null && klarnaOrAfterpayModule!!.klarna.locale != null && klarnaOrAfterpayModule!!.klarna.region != null) {
                    html = html.replace("00000000-0000-0000-0000-xxxxxx", klarnaOrAfterpayModule!!.klarna.clientId).replace("purchasexxxx", (productViewModule!!.productEntity.minPrice.amount.toFloat() * 100).toInt().toString()).replace("en-USv1", klarnaOrAfterpayModule!!.klarna.locale).replace("naxx", klarnaOrAfterpayModule!!.klarna.region)
                }
                Log.e("klarnahtml", html)
                return html
            }
        }

        //停止计时器
        fun closeTimeCountDown() {
            // Stops the clocks under the keys handlerPromotion gave them; clocks never inflated
            // are skipped.
            cv_pre?.stop("timer_pre")
            cv_sale?.stop("timer_flash_deal")

        }

        /**
         * Binds one related-product card, sizing its image from the list view module and showing a
         * color strip for multi-color products.
         */
        inner class ItemProductViewHolder internal constructor(var binding: ItemProductViewBinding) : RecyclerView.ViewHolder(binding.root) {
            val adapter: ProductAdapter get() = this@ProductAdapter

            /**
             * The strip appears only with more than one color. The selected color is scrolled into
             * view: with 6 colors, selecting 4 scrolls to 2, selecting 5 (the last) scrolls to 5,
             * and selecting 1 causes no scroll.
             */
            fun bind(productEntity: ProductEntity, position: Int) {
                val module = ProductListViewModule(productEntity)
                binding.product = module

                val params = binding.ivProduct.layoutParams
                params.width = module.getItemWidth()
                params.height = module.getItemHeight()
                binding.ivProduct.layoutParams = params

                binding.root.setOnClickListener(ItemProductDetailClickListener(this, productEntity, position))
                binding.ivBuy.setOnClickListener(ItemBuyClickListener(this,productEntity, position))
//               颜色款式
                val differentProductAdapterChange = ProductListColorAdapter()
                if (productEntity.differentColorStyleVariants != null && productEntity.differentColorStyleVariants.size > 1) {
                    differentProductAdapterChange.setProductEntities(productEntity.differentColorStyleVariants)
                    binding.recyclerColor.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    binding.recyclerColor.adapter = differentProductAdapterChange
                    if (productEntity.getselectDifferent() >= 0) {
                        differentProductAdapterChange.setSelect(productEntity.getselectDifferent())
                        if (productEntity.getselectDifferent() == productEntity.differentColorStyleVariants.size - 1) {
                            binding.recyclerColor.scrollToPosition(productEntity.getselectDifferent())
                        } else if (productEntity.getselectDifferent() > 2) {
                            binding.recyclerColor.scrollToPosition(productEntity.getselectDifferent() - 2)
                        }
                    } else {
                        differentProductAdapterChange.setSelect(-1)
                    }
                    binding.ivViewmore.setOnClickListener(ItemColorScrollClickListener(this, productEntity))
                    // Holders are recycled, so old scroll listeners are cleared before a new one
                    // may be added.
                    binding.recyclerColor.clearOnScrollListeners()

                    if (module.isViewMore()) {
                        binding.recyclerColor.addOnScrollListener(ItemColorScrollListener(this,productEntity))
                    } else {
                        binding.ivViewmore.visibility = View.GONE
                    }
                    differentProductAdapterChange.setOnItemClickListener(ItemColorSelectListener(this,productEntity,  position))
                }else {
                    // Single-color products get an empty adapter so a recycled row drops the
                    // previous product's colors.
                    binding.recyclerColor.adapter = differentProductAdapterChange
                }
            }

        }

        /**
         * Holds the footer's "no more" text and spinner that setFooterStatus toggles.
         */
        private class FooterViewHolder internal constructor(footerView: View) : RecyclerView.ViewHolder(footerView) {
            val tv_no_data: TextView = footerView.findViewById(R.id.tv_no_data)!!
            val pb_load: ProgressBar = footerView.findViewById(R.id.pb_load)!!
        }

    }

    companion object {
        /**
         * JvmOverloads gives Java callers an overload for each trailing optional argument. The
         * extra keys match those initializeActivity reads; sorter, listAttribute, position and
         * relatedId3 are not set here.
         */
        @JvmOverloads
        @JvmStatic
        fun navigator(context: Context, productId: String, imageUrls: ArrayList<String>? = null,
                      fromPage: String? = null, utm_source: String? = null, utm_campaign: String? = null, utm_medium: String? = null): Intent {
            return Intent(context, ProductActivity::class.java)
                    .putExtra("productId", productId)
                    .putExtra("utm_source", utm_source)
                    .putExtra("utm_campaign", utm_campaign)
                    .putExtra("utm_medium", utm_medium)
                    .putExtra("fromPage", fromPage)
                    .putStringArrayListExtra("imageUrls", imageUrls)
        }

    }

}
