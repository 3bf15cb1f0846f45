/*
 * Shows one order's details and reacts to them in a single screen. The order comes either as a
 * serialized extra or as an "orderId" extra, and initData hands the id to the injected presenter.
 * The presenter calls back into orderDetail, relativeProduct and lastMessage, which fill the
 * shared OrderDetailAdapter, store the header layout manager and choose which action buttons,
 * payment links and countdown appear. Confirm, cancel and re-add-to-cart requests go straight
 * through the injected AppApi with Retrofit callbacks, and a successful confirm or cancel reloads
 * the order through the presenter. A scroll listener records the last visible position, and an
 * RxJava timer reports product exposure once scrolling settles.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerOrderDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.ClockView8
import com.dalvitro.dalvitro.view.adapter.OrderDetailAdapter
import com.dalvitro.dalvitro.view.mvpview.OrderDetailView
import com.dalvitro.dalvitro.view.presenter.OrderDetailPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderTicket
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.module.BaseResponse

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.Serializable
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own OrderDetailView, so the presenter's results arrive on the overrides below. The
 * order, adapter and popup are mutable fields shared between those callbacks, the click listeners
 * and the Retrofit callbacks.
 */
class OrderDetailActivity:MvpActivity<OrderDetailView, OrderDetailPresenter>(),
        OrderDetailView {


    /**
     * Assigned by the Dagger component in initialInjector; used for the confirm, cancel,
     * reason-dictionary and add-to-cart calls.
     */
    @Inject
    lateinit var api: AppApi
    /**
     * Created in initData before initEvent runs, so it is non-null by the time the click listener
     * and the presenter callbacks use it.
     */
    private var mAdapter: OrderDetailAdapter? = null
    /**
     * Highest adapter position seen by loadMoreData during scrolling; passed to setTimeLong when
     * the list goes idle.
     */
    private var lastVisibleItemPosition: Int = 0

    /**
     * Starts false and is set true by the first relativeProduct result; loadMoreData only updates
     * the footer once it is true.
     */
    private var isLoading = false
    /**
     * Set from the "order" extra in initData and replaced by each non-null orderDetail result;
     * read by every click listener through order!!.
     */
    var order: OrderHistoryEntity? = null

    @Inject
    lateinit var orderDetailPresenter: OrderDetailPresenter
    /**
     * Tick countdown for the exposure timer; setTimeLong sets it to 1 and the first tick only
     * decrements it.
     */
    var adsTime: Int = 0
    /**
     * The payment popup currently shown, if any; set to null whenever it is dismissed so the
     * isShowing checks stay consistent.
     */
    internal var pw: PopupWindow?=null
    var mDialog: AlertDialog?=null
    /**
     * Exposure timer subscription; disposed when scrolling starts again, after the report, or on a
     * stream error.
     */
    var subscribe: Disposable? = null

    /**
     * Returned by RecyclerViewHelper.headDisplay in orderDetail; null until the first order
     * arrives, so loadMoreData skips the position lookup until then.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Reusable buffer for findLastVisibleItemPositions, sized to the span count on first use.
     */
    private var last: IntArray? = null
    /**
     * Requested together in initEvent; the check there looks only at the write permission.
     */
    private val PERMISSIONS_STORAGE = arrayOf("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE")
    private val REQUEST_PERMISSION_CODE = 1


    companion object {
        /**
         * Pairs with initData, which reads the "order" extra and casts it back to
         * OrderHistoryEntity.
         */
        fun navigator(context: Context, orderHistoryEntity: OrderHistoryEntity): Intent {
            val i = Intent(context, OrderDetailActivity::class.java)
            i.putExtra("order", orderHistoryEntity as Serializable)
            return i
        }

        /**
         * Used when only ids are known; the order is then loaded by id, and order stays null until
         * the first orderDetail callback.
         */
        fun navigatorId(context: Context, orderId: String,transactionId:String): Intent {
            val i = Intent(context, OrderDetailActivity::class.java)
            i.putExtra("orderId", orderId)
            i.putExtra("transactionId",transactionId)
            return i
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so the lateinit api and orderDetailPresenter are assigned before
        // initData calls the presenter.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_detail)
        // initData must precede initEvent, because initEvent attaches the button listener to
        // mAdapter, which initData creates.
        initData()
        initEvent()
    }

    private fun initialInjector() {
        DaggerOrderDetailComponent.builder()
                .applicationComponent(applicationComponent)
                .orderModule(OrderModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    override fun getPresenter(): OrderDetailPresenter = orderDetailPresenter

    override fun getTransactionId(): String? = order?.transactionId

    /**
     * Prefers the loaded order's id and falls back to the "orderId" extra, so it works before the
     * first orderDetail result when the screen was opened by id.
     */
    override fun getOrderId(): String? {
        order?.let {
            if (it.id != null) return it.id
        }
        return intent.getStringExtra("orderId")
    }

    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showRetry() {
    }

    override fun hideRetry() {
    }

    override fun showError(message: String?) {
    }

    private fun initEvent() {
        setSupportActionBar(findViewById(R.id.toolbar))
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.order_detail)
        findViewById<ImageView>(R.id.iv_right).setImageResource(R.drawable.iv_online_help)
        supportActionBar?.title = ""
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        // The permission request is made only above LOLLIPOP and only when the write permission is
        // not yet granted.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP
                && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE)
        }
        // onScrolled keeps lastVisibleItemPosition current. Any state other than idle cancels a
        // pending exposure report, so a report fires only while the list stays still.
        findViewById<RecyclerView>(R.id.rcv_order_detail).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreData(dy)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    setTimeLong(lastVisibleItemPosition)
                } else {
                    if (subscribe != null) {
                        subscribe?.dispose()
                    }
                }
            }
        })
        // ButtonClickListener receives this activity so that adapter buttons can reach methods
        // such as preCancelOrder and preConfirmOrder.
        mAdapter?.onButtonClickListener = ButtonClickListener(this)
    }

    /**
     * Cancelling starts by loading the cancel reasons, not by calling cancelOrder directly.
     */
    internal fun preCancelOrder(id: String) {
        getcancelOrder(id)
    }

    // Reports the exposure of the visible products once scrolling has stopped for a second
    fun setTimeLong(position:Int) {
        // With adsTime at 1, the tick at one second only brings it to 0. The tick at two seconds
        // sends the report and disposes the stream, so the report comes about two seconds after
        // the list goes idle.
        adsTime = 1
        // Ticks are produced on the io scheduler and handled on the main thread, where mAdapter is
        // read.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ aLong ->
                    if (adsTime > 0) {
                        adsTime--
                    } else {
                        // The null check guards against a tick arriving after the field was
                        // cleared; the report uses the adapter data and the position captured when
                        // the timer started.
                        if (subscribe != null) {
                            var jsonObjec = JSONObject()
                            jsonObjec.put("column","orders")
                            jsonObjec.put("page_sort","orders")
                            AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter!!.data, position,null,
                                    jsonObjec)
                            subscribe!!.dispose()
                        }
                    }
                }, { throwable ->
                    if (subscribe != null) {
                        subscribe!!.dispose()
                    }
                })
    }

    internal fun preConfirmOrder(id: String) {
        // The order is confirmed only after the user picks the positive button; the negative
        // button just closes the dialog.
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.order_confirm))
                .setMessage(getString(R.string.order_received))
                .setNegativeButton(getString(R.string.no), null)
                .setPositiveButton(getString(R.string.yes)) { _, _ -> confirmOrder(id) }
        builder.show()
    }

    private fun confirmOrder(id: String) {
        showIndicator()
        // The request is asynchronous. The indicator is hidden in both callbacks, and a
        // non-successful HTTP response ends with no further action.
        api.orderReceipt(id).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response != null && response.isSuccessful) {
                    if (response.body()!!.success) {
                        // On success the whole order is reloaded, so orderDetail runs again and
                        // recomputes the buttons for the new status.
                        orderDetailPresenter.orderDetail(order?.id)
                    } else {
                        showError(response.body()!!.result.toString())
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }

    /**
     * Builds a fresh 280 by 390 dp popup each time and replaces pw. Passing false as the focusable
     * flag lets touches outside still reach the activity.
     */
    fun shouPopwDiago() {
        var vie2 = LayoutInflater.from(this@OrderDetailActivity).inflate(R.layout.popw_order_detail, null)
        pw=PopupWindow(vie2, UIUitls.dip2px(280), UIUitls.dip2px(390), false)
        // The body text and image come from the session message stored under this key; if it is
        // absent, the layout's own content stays.
        val m1134 = BaseApplication.mSession.allMessages["M1134"]
        if (m1134!=null){
            vie2.findViewById<TextView>(R.id.tv_body).setText(Html.fromHtml(m1134.message))
            Glide.with(this).load(m1134.imageUrl).into(vie2.findViewById<ImageView>(R.id.img_view))
        }

        vie2.findViewById<TextView>(R.id.tv_total).text = "Atenção"
        vie2.findViewById<Button>(R.id.bt_lmprimir_boleto).text = "Pague agora"
        // The close icon dismisses the popup, clears pw and restores full window opacity.
        vie2.findViewById<ImageView>(R.id.img_delect).setOnClickListener {
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)

            }
        }
        // Opens the pay URL in a Custom Tab when the order has one, then closes the popup either
        // way.
        vie2.findViewById<Button>(R.id.bt_lmprimir_boleto).setOnClickListener {
            if (order!!.boletoPayCodeURL != null) {
                var intent = CustomTabsIntent.Builder()
                intent.setToolbarColor(resources.getColor(R.color.trans_80_black))
                val build = intent.build()
                build.launchUrl(this, Uri.parse(order!!.boletoPayCodeURL))
            }
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)
            }
        }
        pw!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
       // Dims the activity to 70 percent opacity while the popup is up; each dismiss path sets it
       // back to 1.0.
       setwindow(0.7f)
        // Any touch on the popup content dismisses it; returning false leaves the event unconsumed
        // for other handlers.
        vie2.setOnTouchListener { v, event ->
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)
            }
            false
        }
    }
    /**
     * Same flow as shouPopwDiago, but with a different session message key, different labels and
     * mercadopagoPayURL as the link.
     */
    fun shouPopwMexico() {
        var vie2 = LayoutInflater.from(this@OrderDetailActivity).inflate(R.layout.popw_order_detail, null)
        vie2.findViewById<TextView>(R.id.tv_total).text = "Atención"
        vie2.findViewById<Button>(R.id.bt_lmprimir_boleto).text = "Pague ahora"
        pw=PopupWindow(vie2, UIUitls.dip2px(280), UIUitls.dip2px(390), false)
        val m1149 = BaseApplication.mSession.allMessages["M1149"]
        if (m1149!=null) {
            vie2.findViewById<TextView>(R.id.tv_body).setText(Html.fromHtml(m1149.message))
            Glide.with(this).load(m1149.imageUrl).into(vie2.findViewById<ImageView>(R.id.img_view))
        }
        vie2.findViewById<ImageView>(R.id.img_delect).setOnClickListener {
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)

            }
        }
        vie2.findViewById<Button>(R.id.bt_lmprimir_boleto).setOnClickListener {
            if (order!!.mercadopagoPayURL != null) {
                var intent = CustomTabsIntent.Builder()
                intent.setToolbarColor(resources.getColor(R.color.trans_80_black))
                val build = intent.build()
                build.launchUrl(this, Uri.parse(order!!.mercadopagoPayURL))
            }
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)
            }
        }
        pw!!.showAtLocation(window.decorView, Gravity.CENTER, 0, 0)
        setwindow(0.7f)
        vie2.setOnTouchListener { v, event ->
            if (pw != null && pw!!.isShowing) { pw!!.dismiss();pw=null
                setwindow(1.0f)
            }
            false
        }
    }

    /**
     * Changes the alpha of the whole activity window, the dimming used behind the popups.
     */
    fun setwindow(t: Float) {
        var attributes = getWindow().getAttributes()
        attributes.alpha = t
        getWindow().setAttributes(attributes)
    }


    /**
     * Lets onWindowFocusChanged show a payment popup only once per activity instance.
     */
    var flagBt: Boolean = true
    /**
     * Called by the presenter with each loaded order; a null result leaves the screen unchanged.
     * Each branch sets only the views it names, and other views keep whatever visibility the
     * layout or an earlier call gave them.
     */
    override fun orderDetail(result: OrderHistoryEntity?) {
        if (result != null) {
            order = result
            // Index 0 is passed as the header position, the slot the adapter uses for the order
            // itself. Product rows follow from position 1.
            val lstInfo = ArrayList<Int>()
            lstInfo.add(0)
            layoutManager = RecyclerViewHelper.headDisplay(findViewById<RecyclerView>(R.id.rcv_order_detail), mAdapter, lstInfo)
            mAdapter?.order = order
            mAdapter?.notifyItemChanged(0)
            findViewById<ImageView>(R.id.iv_right).setOnClickListener {
                startActivity(SelfSupportActivity.navigator(this, order))
            }
            // Branch order decides precedence: an order with status 0 and both pay URLs takes this
            // boleto branch, and the mercadopago branch is never reached.
            if (order!!.boletoPayCodeURL != null && order?.status == 0) {
                findViewById<Button>(R.id.bt_lmprimir_bb).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_mercadopagoPayURL).visibility = View.GONE
                findViewById<Button>(R.id.bt_paynow).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_paynow).setText("Otro método de pago")
                findViewById<Button>(R.id.bt_paynow).setOnClickListener {
                    // Request code 200 ties this screen to onActivityResult, which finishes on
                    // RESULT_OK.
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id)
                            .putExtra("transactionId", order!!.transactionId), 200)
                }
                findViewById<Button>(R.id.bt_lmprimir_bb).setOnClickListener {
                    var intent = CustomTabsIntent.Builder()
                    intent.setToolbarColor(resources.getColor(R.color.trans_80_black))
                    val build = intent.build()
                    build.launchUrl(this, Uri.parse(order!!.boletoPayCodeURL))
                }
            } else if (order!!.mercadopagoPayURL != null && order?.status == 0) {
                findViewById<Button>(R.id.bt_mercadopagoPayURL).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_lmprimir_bb).visibility = View.GONE
                findViewById<Button>(R.id.bt_paynow).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_paynow).setText("Otro método de pago")
                findViewById<Button>(R.id.bt_paynow).setOnClickListener {
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id)
                            .putExtra("transactionId", order!!.transactionId), 200)
                }
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_mercadopagoPayURL).setOnClickListener {
                    var intent = CustomTabsIntent.Builder()
                    intent.setToolbarColor(resources.getColor(R.color.trans_80_black))
                    val build = intent.build()
                    build.launchUrl(this, Uri.parse(order!!.mercadopagoPayURL))
                }
            } else if (order!!.status == 4) {
                findViewById<Button>(R.id.bt_addcard).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_paynow).visibility = View.GONE
                findViewById<Button>(R.id.bt_mercadopagoPayURL).visibility = View.GONE
                findViewById<Button>(R.id.bt_lmprimir_bb).visibility = View.GONE
                findViewById<Button>(R.id.bt_addcard).setOnClickListener {
                    // All of these must be non-null and selectPosition must index packages; a qty
                    // that is not an integer makes parseInt throw.
                    var products = order!!.logistics!!.packages!![mAdapter!!.selectPosition].products!!
                    val productList = ArrayList<ShopthisOutfitModule>()
                    for (i in products.indices) {
                        val shopthisOutfitModule = ShopthisOutfitModule()
                        shopthisOutfitModule.variantId = products[i].variantId
                        shopthisOutfitModule.quantity = Integer.parseInt(products[i].qty)
                        productList.add(shopthisOutfitModule)
                    }
                    addCard(productList)
                }
            } else if (order!!.status == 0 && order!!.boletoPayCodeURL == null && order!!.mercadopagoPayURL == null) {
                findViewById<Button>(R.id.bt_paynow).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_paynow).setText(R.string.pay_now)
                findViewById<Button>(R.id.bt_paynow).setOnClickListener {
                    startActivityForResult(Intent(context(), SettleAccountActivity::class.java)
                            .putExtra("orderId", order!!.id)
                            .putExtra("transactionId", order!!.transactionId), 200)
                }
            } else {
                findViewById<Button>(R.id.bt_mercadopagoPayURL).visibility = View.GONE
                findViewById<Button>(R.id.bt_lmprimir_bb).visibility = View.GONE
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.GONE
                findViewById<Button>(R.id.bt_paynow).visibility = View.GONE
            }
            // The tracking button is set only for orders with exactly one package; with several
            // packages its visibility is not changed here.
            if (order!!.logistics != null) {
                if (order!!.logistics!!.packages != null) {
                    if (order!!.logistics!!.packages!!.size == 1) {
                        if (order!!.status == 2 || order!!.status == 3) {
                            findViewById<Button>(R.id.bt_logistics).visibility = View.VISIBLE
                            findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                            findViewById<Button>(R.id.bt_logistics).setOnClickListener {
                                // A supplier website URL takes precedence over the in-app tracking
                                // screen. With neither URL nor trackingId, the click does nothing.
                                if (order!!.logistics!!.packages!![0].logisticsSupplierWebsiteURL != null) {
                                    val intent = CustomTabsIntent.Builder()
                                    intent.setToolbarColor(resources.getColor(R.color.trans_80_black))
                                    val build = intent.build()
                                    build.launchUrl(this, Uri.parse(order!!.logistics!!.packages!![0].logisticsSupplierWebsiteURL))
                                } else if (order!!.logistics!!.packages!![0].trackingId != null) {
                                    startActivity(LogisticsTrackingActivity.navigator(this, order!!.id, order, order!!.logistics!!.packages!![0]))
                                }
                            }
                        } else {
                            findViewById<Button>(R.id.bt_logistics).visibility = View.GONE
                        }
                    }
                }
            }
            // Status 2 and 3 are the only statuses that show the receipt confirmation button.
            if (order!!.status == 2 || order!!.status == 3) {
                findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_order_confirm).visibility = View.VISIBLE
                findViewById<Button>(R.id.bt_order_confirm).setOnClickListener {
                    preConfirmOrder(order!!.id)
                }
            } else {
                findViewById<Button>(R.id.bt_order_confirm).visibility = View.GONE
            }
            // Each of the three status 0 variants shows the countdown row with its own title. A
            // countdown already at zero hides both the row and pay-now.
            if (order!!.status == 0 && order!!.boletoPayCodeURL != null) {
                findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_order_title).text = resources.getString(R.string.paymentDown)
                // The sum equals expiredPaymentTime, so this is the milliseconds left until it.
                // The string test is the same as comparing the Long with 0.
                if (leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))).toString() == "0") {
                    findViewById<RelativeLayout>(R.id.liner_time).visibility = View.GONE
                    findViewById<Button>(R.id.bt_paynow).visibility = View.GONE
                } else {
                    findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                    // For example, an expiredPaymentTime 90,000 ms after now passes 90000 to
                    // setTime.
                    findViewById<ClockView8>(R.id.cv_flash_deal).setTime(leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))))

                }
            } else {
                if (order!!.status == 0 && order!!.mercadopagoPayURL != null) {
                    findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.tv_order_title).text = "Tiempo restante para realizar el pago"
                    if (leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))).toString() == "0") {
                        findViewById<RelativeLayout>(R.id.liner_time).visibility = View.GONE
                        findViewById<Button>(R.id.bt_paynow).visibility = View.GONE
                    } else {
                        findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                        findViewById<ClockView8>(R.id.cv_flash_deal).setTime(leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))))

                    }

                } else {
                    if (order!!.status == 0) {
                        findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_order_title).text = "Remaining Payment Time"
                        if (leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))).toString() == "0") {

                            findViewById<RelativeLayout>(R.id.liner_time).visibility = View.GONE
                            findViewById<Button>(R.id.bt_paynow).visibility = View.GONE
                        } else {
                            findViewById<RelativeLayout>(R.id.liner_time).visibility = View.VISIBLE
                            findViewById<ClockView8>(R.id.cv_flash_deal).setTime(leftTime(order!!.orderTime + (order!!.expiredPaymentTime - (order!!.orderTime))))

                        }

                    } else {
                        findViewById<RelativeLayout>(R.id.liner_time).visibility = View.GONE
                    }

                }
            }
            // If no action button ended up visible, the countdown row is hidden; otherwise the
            // bottom bar is forced visible. bt_cancel is included in the check even though this
            // method never sets it.
            if (findViewById<Button>(R.id.bt_addcard).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_paynow).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_order_confirm).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_logistics).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_cancel).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_lmprimir_bb).visibility != View.VISIBLE&&
            findViewById<Button>(R.id.bt_mercadopagoPayURL).visibility != View.VISIBLE)
            {
               findViewById<RelativeLayout>(R.id.liner_time).visibility = View.GONE
        }else   findViewById<LinearLayout>(R.id.linear_boleto).visibility = View.VISIBLE
        }
    }


    /**
     * Returns milliseconds remaining, clamped at 0. Example: an endTime 5,000 ms past now gives
     * 5000, and an endTime that has passed gives 0.
     */
    fun leftTime(endTime: Long):Long{
        val current = System.currentTimeMillis()
        return if (endTime - current<=0) 0 else (endTime-current)
    }

    /**
     * Same response handling as confirmOrder: on success the order is reloaded so its new status
     * drives the buttons.
     */
    internal fun cancelOrder(id: String, cancelReasonCode: String) {
        showIndicator()
        api.cancelOrder(id, cancelReasonCode).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                if (response != null && response.isSuccessful) {
                    if (response.body()!!.success) {
                        orderDetailPresenter.orderDetail(order?.id)
                    } else {
                        showError(response.body()!!.result.toString())
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }


    private fun getcancelOrder(id: String) {
        showIndicator()
        (api.normalV2Dictionary("cancel-order-reasons") as Call<Any>).enqueue(CancelOrderCallback(this, id))
    }

    fun getLastVisibleItemPosition()= lastVisibleItemPosition

    fun setLastVisibleItemPosition(lastVisibleItemPosition: Int) {
        this.lastVisibleItemPosition = lastVisibleItemPosition
    }

    /**
     * Uses the largest last-visible position across all spans. For example, spans reporting [7, 6]
     * are sorted to [6, 7], and 7 is kept.
     */
    private fun loadMoreData(dy: Int) {
        if (layoutManager is StaggeredGridLayoutManager) {
            // The buffer is allocated once, with one slot per span, and reused on later scrolls.
            if (last == null) {
                last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            }
            val positions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
            positions.sort()
            lastVisibleItemPosition = positions.last()
        }

        // Only downward scrolls update the footer. Because position 0 is the header, the last
        // product sits at position data.size, so equality means the end of the list is visible.
        if (dy > 0) {
            // Throws if the adapter or its data is null, so this relies on data having been set
            // before the user scrolls.
            val itemCount = mAdapter?.data!!.size
            if (lastVisibleItemPosition == itemCount && isLoading) {
                mAdapter?.setFooterStatus(1)
            }
        }
    }

    private fun initData() {
        // The extra is present only when the screen was opened through navigator.
        if (intent.getSerializableExtra("order") != null) {
            order = intent.getSerializableExtra("order") as OrderHistoryEntity
        }
        if (order!=null){
            mAdapter = OrderDetailAdapter()
            // Both branches issue the same three presenter calls: order details, related products
            // (with isLoading still false), and the latest support message. Only the source of the
            // id differs.
            orderDetailPresenter.orderDetail(order?.id)
            orderDetailPresenter.relativeProduct(isLoading)
            orderDetailPresenter.lastMessage(order?.id)
        }else{
            mAdapter = OrderDetailAdapter()
            orderDetailPresenter.orderDetail(intent.getStringExtra("orderId"))
            orderDetailPresenter.relativeProduct(isLoading)
            orderDetailPresenter.lastMessage(intent.getStringExtra("orderId"))
        }
    }

    /**
     * The popup is shown at window focus, not in onCreate, because showAtLocation needs the
     * window's decor view to be attached. It appears only once, and only after an order is known.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // When the screen was opened by id, order is null at first focus, so the popup waits for a
        // later focus gain after orderDetail has run.
        if (hasFocus && flagBt && order != null) {
            flagBt = false
            if (order!!.status == 0 && order!!.boletoPayCodeURL != null) {
                    shouPopwDiago()
                } else if (order!!.status == 0 && order!!.mercadopagoPayURL != null) {
                    shouPopwMexico()

                }
            }

    }

    /**
     * Passes only the newest reply, the last element of ticketReplies, to the adapter; a missing
     * ticket or empty reply list is ignored.
     */
    override fun lastMessage(result: OrderTicket?) {
        if (result?.ticket != null && result.ticket.ticketReplies != null && result.ticket.ticketReplies.size > 0) {
            mAdapter!!.getLastMessge(result.ticket.ticketReplies.get(result.ticket.ticketReplies.size - 1).message)
        }
    }

    /**
     * Sticky delivery means an "order_confirmed" event posted while this screen was paused is
     * still received when onResume registers again.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onOrderConfirmed(event: MessageEvent) {
        if (event.message == "order_confirmed") {
            refreshOrderDetail()
        }
    }

    /**
     * Registration is paired with unregistration in onPause, so events reach this screen only
     * while it is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
    }

    override fun onPause() {
        super.onPause()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroy() {
        // Dismissing before super.onDestroy keeps the popup from outliving the activity's window.
        if (pw != null && pw!!.isShowing) {
            pw!!.dismiss()
        }
        pw = null
        super.onDestroy()
    }

    private fun refreshOrderDetail() {
        orderDetailPresenter.orderDetail(order?.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 200 is the request code used by every pay-now launch; a successful payment passes
        // RESULT_OK to the caller and closes this screen.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    fun addCard(productList: List<ShopthisOutfitModule>) {
        showIndicator()
        // The module list is serialized to JSON and sent as the request body with a UTF-8 JSON
        // media type.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(productList))
        api.addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                // On success the user is taken straight to the shopping cart. Otherwise the
                // server's result text is shown when a body exists, and a network message when it
                // does not.
                if (response != null && response.isSuccessful) {
                    UIUitls.showToast(context().getResources().getString(R.string.add_to_cart))
                    startActivity(Intent(this@OrderDetailActivity, ShoppingCartActivity::class.java))
                } else if (response != null && response.body() != null && response.body() != null) {
                    UIUitls.showToast(response.body()!!.result.toString())
                } else {
                    UIUitls.showToast(getResources().getString(R.string.net_unavailable))
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                showError(getString(R.string.net_unavailable))
            }
        })
    }
    /**
     * Called with the first page and with later pages. A null list fails the cast and throws.
     * Every call sets isLoading, which enables the footer check in loadMoreData.
     */
    override fun relativeProduct(productEntities: List<ProductEntity>?, isLoadMore: Boolean) {
        val loadMoreItems = productEntities as ArrayList<ProductEntity>
        isLoading = true
        // An empty page only updates the footer and leaves the data unchanged.
        if (loadMoreItems.size == 0) {
            mAdapter?.setFooterStatus(1)
            return
        }
        val infoList = ProductListViewItem.
                getLstInfoList(this, loadMoreItems) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        // The first page replaces the data and is inserted from position 1, after the header.
        if (!isLoadMore) {
            mAdapter?.data = infoList
            mAdapter?.notifyItemRangeInserted(1, infoList.size)
        } else {
            val data = mAdapter?.data
            val size = data?.size
            data?.addAll(infoList)
            data?.let { mAdapter?.data = it }
            // Appended items start after the header plus the old count. For example, 10 existing
            // and 6 new items give notifyItemRangeInserted(11, 6).
            size?.let { mAdapter?.notifyItemRangeInserted(it+1, infoList.size) }
        }
        mAdapter?.setFooterStatus(1)
    }
    /**
     * A like offers a snackbar action to the wish list; an unlike shows a plain message.
     */
    override fun likeSuccess(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), View.OnClickListener {
                startActivity(Intent(this, WishListActivity::class.java))
            }, null)
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    /**
     * Records an analytics event with the customer id and the order id. Any exception is printed
     * and swallowed, so a failure here never reaches the caller.
     */
    fun addreturnLabel(orderId:String){
       try {
           var mobileAnalyticsManager = BaseApplication.analytics
           val event = mobileAnalyticsManager.eventClient.createEvent(AmazonEventName.RETURN_LABEL_DOWNLOAD)
                   .withAttribute("customerId", BaseApplication.mSession.customer.id)
                   .withAttribute("relatedId", orderId)
           BaseApplication.recordAmazonEvent(event)
       }catch (e: Exception){
           e.printStackTrace()
       }

    }

}
