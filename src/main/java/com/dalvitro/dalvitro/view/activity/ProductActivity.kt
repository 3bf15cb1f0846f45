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

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
        ProductDetailView {

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter
    private var shareDialog: ShareDialog? = null
    private var shareBottomDialog: ShareBottomDialog? = null
    var isAlsolike: Boolean = true
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var listAttribute: String? = null
    private var sorter: String? = null
    private var position: String? = null;
    private var currency: String? = null
    private var adsTime = 0
    private var subscribe: Disposable? = null
    private var productId: String? = null
    private var utm_source: String? = null
    private var utm_medium: String? = null
    private var utm_campaign: String? = null
    private var fromPage: String? = null
    private var callbackManager: CallbackManager? = null
    private var currentVariant: VariantEntity? = null
    private var firstOrder: Boolean = false
    private var imageUrls: ArrayList<String>? = null
    private var isLoading: Boolean = false
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
    private var last: IntArray? = null
    private var mAdapter: ProductAdapter? = null
    private var mLayoutManager: StaggeredGridLayoutManager? = null
    private var price: String? = null
    private var productDetailEntity: ProductDetailEntity? = null
    private var relatedId3: String? = null
    var totalDy: Int = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so productDetailPresenter is set before any
        // base-class setup reads it. Reading a lateinit before it is assigned throws
        // UninitializedPropertyAccessException.
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)
        initializeActivity(savedInstanceState)

        // The adapter is given views from activity_product, so it must come after setContentView.
        mAdapter = ProductAdapter(productDetailPresenter, ib_bag, cv_product)
        mLayoutManager = RecyclerViewHelper.productDetailDisplay(rcv_product, mAdapter)

        // A logged-out user is always treated as a first order. A logged-in user's status is left
        // to the presenter.
        if (BaseApplication.mSession.hasLogin()) {
            productDetailPresenter.productFirstOder()
        } else {
            firstOrder = true
            mAdapter?.setFirstOrder(firstOrder)
        }
        productDetailPresenter.getOftenBoughtWithProduct()
        productDetailPresenter.initialize()

        // initEvent calls mAdapter!!, so it must stay after the adapter is created above.
        initEvent()
        initFaceBook()
        recordViewProductEvent()
        // initRecord reads productId, fromPage and the utm fields, so it must run after
        // initializeActivity has filled them.
        initRecord()
    }

    override fun onResume() {
        super.onResume()
        // The cart count is refreshed on every resume, because the cart can change while another
        // screen, such as ShoppingCartActivity, is in front.
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag)
                .setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        mAdapter?.setCurrentAfterpay(false)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }

    fun initRecord() {
        try {
            // relatedId comes from the launching intent's extra rather than the productId field.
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

            // This is the only place mFirebaseAnalytics is assigned; the share callback depends on
            // it.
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

    private fun recordViewProductEvent() {
        val params = Bundle()
        params.putString("fb_content_type", "product")
        params.putString("fb_content_id", intent.getStringExtra("productId"))
        BaseApplication.getFacebookLogger().logEvent("fb_mobile_content_view", params)
    }

    private fun initFaceBook() {
        callbackManager = CallbackManager.Factory.create()
        shareDialog = ShareDialog(this)
        shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
            override fun onSuccess(result: Sharer.Result) {
                productDetailPresenter.shareSuccess("facebook")
                // Uses the productId field, while initRecord and recordViewProductEvent read the
                // extra straight from the intent.
                val event = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PRODUCT_SHARE).withAttribute("relatedId", productId)

                val mBundle = Bundle()
                mBundle.putString("content_type", "facebook")
                mBundle.putString("item_id", productId)
                // This relies on initRecord having already assigned mFirebaseAnalytics.
                mFirebaseAnalytics!!.logEvent("share", mBundle)
                BaseApplication.recordAmazonEvent(event)
            }

            override fun onCancel() {}

            override fun onError(error: FacebookException) {
                showError(error.message)
            }
        })
    }

    private fun initializeInjector() {
        DaggerProductDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    private fun initializeActivity(savedInstanceState: Bundle?) {
        // Intent extras are read only on first creation. On recreation only productId is restored,
        // so fromPage, the utm fields, sorter, position and imageUrls stay null.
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


            AmazonEventNameUtils.SensorsHomeProductDetaiPageView(sorter, listAttribute, position, productId);

            imageUrls = intent.getStringArrayListExtra("imageUrls")
            // utm_source is cached for 30 days, the others for one day
            if (!TextUtils.isEmpty(utm_source)) {
                ACache.get(this).put("utm_source", utm_source, 2592000)
            } else {
                // An absent or empty extra falls back to the last cached value. A later product
                // view without utm parameters is still attributed to the earlier source until that
                // entry expires.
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
            // Throws if the activity was started without a "productId" extra.
            saveRecentView(productId!!)
        } else {
            productId = savedInstanceState.getString("productId")
        }
    }

    private fun initEvent() {
        initPromotionButton()
        mAdapter!!.setProductId(productId)
        rcv_product.addOnScrollListener(ScrollListener())

        include_toolbar.findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

        include_toolbar.findViewById<NotificationView>(R.id.ib_bag)
                .setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        include_toolbar.findViewById<NotificationView>(R.id.ib_bag).setOnClickListener { startActivity(Intent(this@ProductActivity, ShoppingCartActivity::class.java)) }

        bt_add_to_cart.setOnClickListener { addToCart(false) }

        bt_buy.setOnClickListener { addToCart(true) }

        if (mAdapter != null) {
            mAdapter!!.setOnButtonClickListener(ButtonClickListener(this))
        }
        if (mAdapter != null) {
            mAdapter!!.setOnVariantSelectListener(object : ProductAdapter.OnVariantSelectListener {
                override fun onVariantSelect(variant: VariantEntity?) {
                    // The selected variant is kept so the bottom buttons act on it, and the price
                    // shown is updated to match.
                    currentVariant = variant
                    updatePrice(variant)
                }

                override fun onPromotionSwitch(type: Int) {
                    handlerLimitPromotion(type)
                }

                override fun addNotifyBuy(flag: Boolean) {
                    // Only a true flag changes the button. A false flag never re-enables it.
                    if (flag) {
                        bt_buy.isEnabled = false
                        bt_buy.setBackgroundResource(R.color.color_cacaca)
                    }
                }

                override fun webviewShowDialog(url: String) {
                    SimpleMessageWebViewDialog.forMessage(url).show(fragmentManager, "insuranceMsg")
                }

                override fun simpleMessageFree() {
                    val message = BaseApplication.mSession.allMessages["M1214"]
                    // The dialog is shown only when message "M1214" exists and has text; otherwise
                    // nothing happens.
                    if (message != null && message.message != null) {
                        SimpleMessageDialog.forMessage(message.message).show(fragmentManager, "insuranceMsg")
                    }
                }

                override fun showModelStature(modle: ModelInfoStature) {
                    showBottomDialog().BottomDialog(this@ProductActivity,modle)
                }

                override fun showCoupons(coupons: List<Coupons>) {
                    showCouponBottomDialog().BottomDialog(this@ProductActivity, coupons)
                }

                override fun showDescription(html: String) {
                    showWebViewBottomDialog().BottomDialog(this@ProductActivity, html)
                }
            })
        }
    }
}
