/*
 * Shows the order confirmation screen after a purchase and reports that purchase to several
 * analytics services. onCreate injects the presenter, initData reads the intent extras and asks
 * the presenter to load, and the presenter's callbacks orderConfirm and relativeProduct fill an
 * OrderConfirmAdapter. In that adapter position 0 is the order header and the related products
 * follow. orderConfirm starts four reports: getAmountrate then getPaymentdEvent (Facebook and
 * AppsFlyer), addFaceBookEvent (a server-side event), and recordAmazonEventData (the analytics
 * event client and Firebase). The inner OnClickListener sends header and product taps to sign-up,
 * login, address editing, password setup or email change, and their results return through
 * onActivityResult. A Play in-app review is requested at start and launched three seconds later
 * unless the activity is destroyed first.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerOrderConfirmComponent
import com.dalvitro.dalvitro.internal.dl.components.OrderConfirmComponent
import com.dalvitro.dalvitro.internal.dl.modules.OrderModule
import com.dalvitro.dalvitro.mapper.BagDataMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.OrderConfirmAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.fragment.ShoppingCartFragment
import com.dalvitro.dalvitro.view.mvpview.OrderConfirmView
import com.dalvitro.dalvitro.view.presenter.OrderConfirmPresenter
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.AmountrateEntil
import com.garrivan.domain.entity.BagEntity
import com.garrivan.domain.entity.FacePurchaseEventModule
import com.garrivan.domain.entity.OrderConfirmEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShippingAddressEntity
import com.garrivan.domain.entity.SingleProduct
import com.garrivan.domain.entity.byPaymethodModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.firebase.analytics.FirebaseAnalytics

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Currency
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_order_comfirm.*

import okhttp3.MediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the MVP view the presenter drives and as the host for the adapter's button callbacks.
 * mAdapter and layoutManager stay null until the first orderConfirm call, which is why most
 * methods check mAdapter before using it.
 */
class OrderConfirmActivity : MvpActivity<OrderConfirmView, OrderConfirmPresenter>(), OrderConfirmView {
    private var orderConfirmComponent: OrderConfirmComponent? = null
    @Inject lateinit var orderConfirmPresenter: OrderConfirmPresenter
    /**
     * relativeProduct sets this to true on every call, and loadMoreData sets it when the end of
     * the list is reached. While it is true, reaching the end only sets footer status 1.
     */
    private var isLoading = false
    /**
     * Holds the furthest last-visible adapter position across all spans. loadMoreData updates it
     * on each scroll, and setTimeLong receives it when scrolling stops.
     */
    var lastVisibleItemPosition: Int = 0
    private var mAdapter: OrderConfirmAdapter? = null
    var transactionId: String? = null
    private var email: String? = null
    private var customerId: String? = null
    private var paypalAddress: ShippingAddressEntity? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Holds the one-second ticker started by setTimeLong. It is disposed when scrolling starts
     * again, after the exposure report is sent, on a ticker error, and in onDestroy.
     */
    var subscribe: Disposable? = null
    var price: String? = null
    /**
     * Counts the ticks setTimeLong waits before it reports; the getter and setter below read and
     * write it directly.
     */
    private var adsTime = 0
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Reusable array for findLastVisibleItemPositions, sized to the span count and allocated on
     * the first scroll that finds a layout manager.
     */
    private var last: IntArray? = null

    /**
     * Request codes checked in onActivityResult. The sign-up and login screens use the literal 200
     * instead.
     */
    private val REQUEST_CODE_UPDATE_ADDRESS = 11
    private val REQUEST_CODE_SET_PASSWORD = 110
    var mgr: ReviewManager? = null
    var reviewInfo: ReviewInfo? = null
    /**
     * The no-argument Handler posts to the looper of the thread that builds the activity, which is
     * the main thread. onDestroy removes reviewRunnable so the review flow is not launched on a
     * finished activity.
     */
    private val reviewHandler = Handler()
    private val reviewRunnable = Runnable { launchReviewFlow2() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the lateinit orderConfirmPresenter is already
        // set when the base class's onCreate runs and whenever getPresenter is called.
        initializeInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_comfirm)
        initData()
        initEvent()
        // The review request starts here, which gives ReviewInfo about three seconds to arrive
        // before the delayed launch reads it.
        prepareReviewFlow()
        reviewHandler.postDelayed(reviewRunnable, 3000)
    }


    private fun initEvent() {
        getBagNumber()
        setSupportActionBar(toolbar)
        tv_title.text = getString(R.string.order_confirmation)
        supportActionBar?.title = ""
        // The toolbar back button behaves like onBackPressed: it sets RESULT_OK and closes the
        // screen.
        ib_back.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // onScrolled tracks the last visible position. When scrolling comes to rest, an exposure
        // report is scheduled for that position. Any other scroll state cancels a pending report,
        // so only positions where the list rests long enough are reported.
        rcv_order_confirm.addOnScrollListener(object : RecyclerView.OnScrollListener() {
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
                        subscribe!!.dispose()
                    }
                }
            }
        })
        // This extra may be null, because navigator adds the price key only when a price is given.
        price = intent.getStringExtra("price")
        BaseApplication.flagSettle = false
    }
    internal var amountrateEntil: AmountrateEntil.ResultBean? = null

    fun getAdsTime(): Int {
        return adsTime
    }

    fun setAdsTime(adsTime: Int) {
        this.adsTime = adsTime
    }

    /**
     * Reports the exposure of the visible products once scrolling has stopped for a second.
     */
    fun setTimeLong(position: Int) {
        // Worked timing: the first tick after one second only lowers adsTime from 1 to 0, and the
        // report goes out on the second tick. A report therefore needs about two seconds of rest.
        adsTime = 1
        // Ticks are observed on the main thread, so adsTime, subscribe and mAdapter are only
        // touched from the UI thread.
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    @Throws(JSONException::class)
                    override fun accept(l: Long) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {

                            if (subscribe != null) {

                                // Reports exposure for the adapter data at the resting position,
                                // tagged order_confirm as both column and page_sort. The ticker is
                                // then disposed, so each resting period sends at most one report.
                                val properties = JSONObject()
                                properties.put("column", "order_confirm")
                                properties.put("page_sort", "order_confirm")
                                AmazonEventNameUtils.AddListItemProductListExposureV1(mAdapter!!.data, position, null, properties)
                                subscribe!!.dispose()
                            }
                        }
                    }
                }, object : Consumer<Throwable> {
                    // An error in the ticker drops the pending report without retrying.
                    override fun accept(e: Throwable) {
                        if (subscribe != null) {
                            subscribe!!.dispose()
                        }
                    }
                })
    }

    /**
     * true means the product was added, and the snackbar then offers a shortcut to
     * WishListActivity. false shows only the removal message.
     */
    override fun likeSuccess(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist), getString(R.string.snack_go_to_wishlist), View.OnClickListener {
                startActivity(Intent(this@OrderConfirmActivity, WishListActivity::class.java))
            }, null)
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    /**
     * Receives actions from the adapter's rows. It is an inner class so it can start activities
     * for a result and read this activity's email, transactionId and mAdapter.
     */
    internal inner class OnClickListener : OrderConfirmAdapter.ButtonClickListener {
        /**
         * Loads the full product detail through Retrofit's plain Call API rather than RxJava, then
         * opens a variant-edit bottom sheet. The indicator is hidden in both the response and the
         * failure callbacks.
         */
        override fun onBuy(productEntity: ProductEntity) {
            showIndicator()
            ApiConnection.getNoRxjavaInstance(this@OrderConfirmActivity).createApi(AppApi::class.java)
                .productDetail2(productEntity.id, null)
                .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                        hideIndicator()
                        // The sheet opens only when the HTTP call succeeded, a body is present and
                        // the body's success flag is true. Any other response just leaves the
                        // indicator hidden.
                        if (response!!.isSuccessful && response.body() != null) {
                            if (response.body()!!.success) {
                                val productDetail = response.body()!!.result

                                EditVariantOutFitsBottomSheet.editProduct(productDetail).also {
                                    // The callback can arrive after the activity has saved its
                                    // state. commitAllowingStateLoss avoids the
                                    // IllegalStateException a plain commit would throw in that
                                    // case, but the sheet may then not be restored.
                                    supportFragmentManager.beginTransaction().add(it, "edit").commitAllowingStateLoss()
                                    it.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                        override fun onEdit(v: com.garrivan.domain.entity.VariantEntity?, num: Int) {
                                        }

                                    }
                                }

                            }
                        }

                    }

                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                        hideIndicator()

                    }

                })
        }

        /**
         * Sends the new contact email together with this screen's transactionId. The call runs on
         * the app's thread executor, and its results are delivered on the post-execution scheduler
         * to ChangeContactEmailSubscriber.
         */
        override fun changeEmail(email: String) {
            applicationComponent.api().changeContactV2Email(email, transactionId)
                    .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                    .observeOn(applicationComponent.postExecutionThread().scheduler)
                    .subscribe(ChangeContactEmailSubscriber(email))
        }

        override fun resetPassword(orderConfirmEntity: OrderConfirmEntity?) {
            // Needs both an order entity and a known email, otherwise the tap is ignored. The
            // entity's message and the email are passed to SetPasswordActivity.
            if (orderConfirmEntity == null || TextUtils.isEmpty(email)) {
                return
            }
            startActivityForResult(SetPasswordActivity.navigator(this@OrderConfirmActivity, orderConfirmEntity.message, email!!), REQUEST_CODE_SET_PASSWORD)
        }

        override fun updateAddress(addressEntity: ShippingAddressEntity, hasDomestic: Boolean) {
            // Only logged-in users can edit the address, and taps from guests do nothing.
            // Returning from AddressActivity reloads the order through the presenter.
            if (BaseApplication.mSession.hasLogin()) {
                startActivityForResult(AddressActivity.navigator(context(), addressEntity, null, true, hasDomestic, transactionId), REQUEST_CODE_UPDATE_ADDRESS)
            }
        }

        /**
         * Guests with an email go to sign-up when isNewUser is true and to login otherwise, with
         * the email filled in, and they come back under request code 200. Which pair of screens is
         * used depends on the app's package name. Guests without an email get no response.
         * Logged-in users go straight to the orders list and this screen closes.
         */
        override fun checkOrders(isNewUser: Boolean) {
            if (!BaseApplication.mSession.hasLogin()) {
                if (!TextUtils.isEmpty(email)) {
                    if (isNewUser) {
                       if (packageName == "com.geeko.ivrose") {
                            startActivityForResult(SignUpActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                       } else {
                            startActivityForResult(SignUpBtFeelActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                       }
                    } else {
                       if (packageName == "com.geeko.ivrose") {
                            startActivityForResult(LoginActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                       } else {
                            startActivityForResult(LoginBtfeelActivity.navigator(this@OrderConfirmActivity, email!!), 200)
                        }
                    }
                }

            } else {//直接查看订单
                startActivity(Intent(this@OrderConfirmActivity, OrdersActivity::class.java))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        /**
         * Opens tab 0 of MainActivity. FLAG_ACTIVITY_CLEAR_TOP closes the activities above an
         * existing MainActivity in the task, so the user returns to it instead of stacking a new
         * copy.
         */
        override fun continueShop() {
            val intent = Intent(this@OrderConfirmActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("tabId", 0)
            startActivity(intent)
            setResult(Activity.RESULT_OK)
            finish()
        }

        override fun onSave(position: Int, id: String, like: Boolean) {
            orderConfirmPresenter.saveProduct(position, id, like)
        }
    }

    /**
     * Redraws a single row. Before the adapter exists this does nothing.
     */
    override fun refreshItem(position: Int) {
        if (mAdapter != null) {
            mAdapter!!.notifyItemChanged(position)
        }
    }

    /**
     * A staggered grid reports one last-visible position per span, and sorting then taking the
     * last entry gives the furthest one; spans reporting [7, 6] give 7. Products start at position
     * 1, after the header (see the inserts in relativeProduct), so position data.size is the last
     * product. Only downward scrolls (dy > 0) are checked.
     */
    private fun loadMoreData(dy: Int) {
        // layoutManager is null until orderConfirm builds the list, and the is-check fails for
        // null, so early scrolls keep the previous position.
        if (layoutManager is StaggeredGridLayoutManager) {
            if (last == null) {
                last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            }
            val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
            lastVisibleItemPositions.sort()
            lastVisibleItemPosition = lastVisibleItemPositions.last()
        }
        if (dy > 0) {
            if (lastVisibleItemPosition == mAdapter?.data?.size!!) {
                if (isLoading) {
                    if (mAdapter != null) mAdapter!!.setFooterStatus(1)
                    return
                }
                isLoading = true
            }
        }
    }

    override fun showLoading() {
    }

    /**
     * Sets footer status 2. Status 1 is set elsewhere, when an empty page arrives or when the end
     * is reached while loading.
     */
    override fun hideLoading() {
        if (mAdapter != null) mAdapter!!.setFooterStatus(2)
    }

    override fun showRetry() {

    }

    override fun hideRetry() {

    }

    /**
     * Only the indicator is hidden. The message is not shown to the user.
     */
    override fun showError(message: String?) {
        hideIndicator()
    }

    /**
     * Builds the screen's component from the application component and an OrderModule that
     * receives the application context, not the activity.
     */
    private fun initializeInjector() {
        orderConfirmComponent = DaggerOrderConfirmComponent.builder()
                .applicationComponent(applicationComponent)
                .orderModule(OrderModule(BaseApplication.getContext()))
                .build()

        orderConfirmComponent?.inject(this)
    }

    override fun getPresenter(): OrderConfirmPresenter {
        return orderConfirmPresenter
    }

    /**
     * The email falls back to the logged-in customer's communication email. For guests,
     * orderConfirm may fill it later from the order's shipping detail. The indicator shown here is
     * hidden by orderConfirm or showError.
     */
    private fun initData() {
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        transactionId = intent.getStringExtra("transactionId")
        email = intent.getStringExtra("email")
        customerId = intent.getStringExtra("customerId")
        if (email == null && BaseApplication.mSession.hasLogin()) {
            email = BaseApplication.mSession.customer.communicationEmail
        }
        // The nullable cast gives null when the extra holds null. navigator always writes this
        // key, even without an address.
        paypalAddress = intent.getSerializableExtra("paypalShippingDetail") as ShippingAddressEntity?
        showIndicator()
        orderConfirmPresenter.initialize()
    }

    /**
     * The customerId extra takes precedence over the order's buyerId. Both branches make the same
     * isNewUser call and pass a successful result to the adapter's setNewUser. Failures are
     * ignored.
     */
    private fun checkIsNewUser(buyerId: String) {
        if (!TextUtils.isEmpty(customerId)) {
            applicationComponent.api().isNewUser(customerId)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .observeOn(applicationComponent.postExecutionThread().scheduler)
                .subscribe({ response ->
                    if (response.success) {
                        if (mAdapter != null) mAdapter!!.setNewUser(response.result)
                    }
                }, { })
        } else {
            applicationComponent.api().isNewUser(buyerId)
                .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
                .observeOn(applicationComponent.postExecutionThread().scheduler)
                .subscribe({ response ->
                    if (response.success) {
                        if (mAdapter != null) mAdapter!!.setNewUser(response.result)
                    }
                }, { })
        }
    }

    /**
     * Runs on the first load and again after each address edit, and each run sends the analytics
     * events again. A null entity only hides the indicator.
     */
    override fun orderConfirm(orderConfirmEntity: OrderConfirmEntity?) {
        hideIndicator()
        if (orderConfirmEntity == null) return
        getAmountrate(orderConfirmEntity)
        addFaceBookEvent(orderConfirmEntity)
        // Only guests need this step: their email comes from the shipping detail when no extra was
        // given, and a known buyerId triggers the new-user check.
        if (!BaseApplication.mSession.hasLogin()) {
            if (email == null) email = orderConfirmEntity.shippingDetail.email
            if (orderConfirmEntity.buyerId != null) {
                val buyerId = orderConfirmEntity.buyerId
                checkIsNewUser(buyerId)
            }
        }
        // The first call builds the adapter and the list and registers view type 0 as a header for
        // RecyclerViewHelper.headDisplay. That helper also returns the layout manager that
        // loadMoreData reads. Later calls only replace the entity and redraw row 0.
        if (mAdapter == null) {
            mAdapter = OrderConfirmAdapter(email, paypalAddress, transactionId)

            val headViewTypes = ArrayList<Int>()
            headViewTypes.add(0)
            layoutManager = RecyclerViewHelper.headDisplay(rcv_order_confirm, mAdapter, headViewTypes)

            if (mAdapter != null) {
                mAdapter!!.setButtonClickListener(OnClickListener())
            }


            if (mAdapter != null) {
                mAdapter!!.setOrderConfirmEntity(orderConfirmEntity)
            }

        } else {

            if (mAdapter != null) {
                mAdapter!!.setOrderConfirmEntity(orderConfirmEntity)
            }

            if (mAdapter != null) {
                mAdapter!!.notifyItemChanged(0)
            }
        }
        // The transactionId extra serves as the related id, and the order's amoutNum serves as the
        // money attribute.
        recordAmazonEventData(transactionId!!, orderConfirmEntity.payMethod.toString(), orderConfirmEntity.orderTotal.amoutNum)
    }

    /**
     * An empty page sets footer status 1 and adds nothing. A first page replaces the data and
     * inserts rows from position 1, after the header. A further page appends to the data and
     * inserts from oldSize + 1: with 10 products already shown and 6 new ones, rows 11 to 16 are
     * inserted.
     */
    override fun relativeProduct(productEntities: List<ProductEntity>?, isLoadMore: Boolean) {
        val shoppingCartItemEntities = productEntities as ArrayList<ProductEntity>
        isLoading = true
        if (shoppingCartItemEntities.size == 0) {
            if (mAdapter != null) {
                mAdapter!!.setFooterStatus(1)
            }
            return
        }
        val lstInfoList = ProductListViewItem.getLstInfoList(this, shoppingCartItemEntities) as ArrayList<ProductEntity>
        AmazonEventNameUtils.ProductListRefresh()
        if (!isLoadMore) {
            if (null != mAdapter) mAdapter!!.setData(lstInfoList)
            if (null != mAdapter) mAdapter!!.notifyItemRangeInserted(1, lstInfoList.size)
        } else {
            val data = mAdapter?.data
            val oldSize = data?.size
            data?.addAll(lstInfoList)
            mAdapter?.setData(data!!)
            if (null != oldSize) {
                mAdapter?.notifyItemRangeInserted(oldSize + 1, lstInfoList.size)
            }
        }
    }

    /**
     * super is not called. The screen always finishes with RESULT_OK, whatever the user did.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }


    /**
     * An address edit reloads the order whatever the result code. A password set with RESULT_OK
     * clears the new-user flag and opens the orders list but keeps this screen open. Sign-up or
     * login (code 200) counts only if the session is now logged in, and then this screen closes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_UPDATE_ADDRESS) {
            orderConfirmPresenter.initialize()
        } else if (requestCode == REQUEST_CODE_SET_PASSWORD) {
            if (resultCode == Activity.RESULT_OK) {
                if (mAdapter != null) mAdapter!!.setNewUser(false)
                startActivity(Intent(this@OrderConfirmActivity, OrdersActivity::class.java))
            }
        } else if (requestCode == 200) {
            if (BaseApplication.mSession.hasLogin()) {//登录成功
                startActivity(Intent(this@OrderConfirmActivity, OrdersActivity::class.java))
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    /**
     * Keeps the submitted email so that, when the call completes, it can be written to the session
     * and the adapter. The success payload itself is ignored.
     */
    internal inner class ChangeContactEmailSubscriber(var email: String) : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            super.onComplete()
            // Only a logged-in session has a customer to update. The adapter gets the email either
            // way, and row 0, the header, is redrawn to show it.
            if (BaseApplication.mSession.hasLogin()) BaseApplication.mSession.customer.communicationEmail = email
            if (mAdapter != null) mAdapter!!.setEmail(email)
            if (mAdapter != null) mAdapter!!.notifyItemChanged(0)
            hideIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(this@OrderConfirmActivity.getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            // Shows the server's result text from the exception.
            showSnackBar(e?.result)
        }
    }

    /**
     * Looks up a rate for the order's pay method and passes it to getPaymentdEvent. A missing
     * result, an exception while reading it, an HTTP error or a network failure all fall back to
     * 1.0. Each path calls getPaymentdEvent once, and in the fallback cases revenue is left
     * unscaled.
     */
    fun getAmountrate(orderConfirmEntity: OrderConfirmEntity) {
        val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        api.getByPayMethed(orderConfirmEntity.payMethod.toString())
            .enqueue(object : Callback<BaseResponse<byPaymethodModule>> {
                override fun onResponse(call: Call<BaseResponse<byPaymethodModule>>, response: Response<BaseResponse<byPaymethodModule>>) {
                    if (response.isSuccessful && response.body() != null) {
                        try {
                            var data: byPaymethodModule? = response.body()!!.result
                            if (data == null) {
                                data = byPaymethodModule()
                                data.result = 1.0
                            }
                            getPaymentdEvent(orderConfirmEntity, data.result)
                        } catch (e: Exception) {
                            getPaymentdEvent(orderConfirmEntity, 1.0)
                        }

                    } else {
                        getPaymentdEvent(orderConfirmEntity, 1.0)
                    }
                }

                override fun onFailure(call: Call<BaseResponse<byPaymethodModule>>, t: Throwable) {
                    getPaymentdEvent(orderConfirmEntity, 1.0)
                }
            })
    }

    /**
     * paymentRage multiplies every reported revenue. For example, a paymentTotalWithUSD amount of
     * "25.00" with a rate of 1.0 reports 25.0. Each try block swallows its own exceptions, so a
     * failed Facebook log does not stop the AppsFlyer events.
     */
    fun getPaymentdEvent(orderConfirmEntity: OrderConfirmEntity, paymentRage: Double) {

        try {
            // The Facebook purchase value is ShoppingCartFragment.numberDouble times the rate, in
            // the order's currency.
            setLogPurchase(ShoppingCartFragment.numberDouble, paymentRage, orderConfirmEntity.currency)
        } catch (e: Exception) {
        }

        try {
            val eventValues = HashMap<String, Any>()
            eventValues.put(AFInAppEventParameterName.ORDER_ID, orderConfirmEntity.transactionId)
            var productId = ""
            // Builds a comma-joined product id list. Items 12 and 34 give "12,34," and the
            // trailing comma is cut to "12,34". With no items the string stays empty and
            // CONTENT_ID is left out.
            for (orderItem in orderConfirmEntity.orderItems) {
                productId += orderItem.productId + ","
            }
            if (productId.length > 1) {
                productId = productId.substring(0, productId.length - 1)
                eventValues.put(AFInAppEventParameterName.CONTENT_ID, productId)
            }
            eventValues.put(AFInAppEventParameterName.CONTENT_TYPE, orderConfirmEntity.payMethod)

            if (!TextUtils.isEmpty(orderConfirmEntity.paymentTotalWithUSD.amount)) {
                // A non-numeric amount throws here, and all AppsFlyer events for this order are
                // then skipped.
                eventValues.put(AFInAppEventParameterName.REVENUE, java.lang.Double.valueOf(orderConfirmEntity.paymentTotalWithUSD.amount.trim()) * paymentRage)
            }
            if (!TextUtils.isEmpty(orderConfirmEntity.paymentTotalWithUSD.currency)) {
                eventValues.put(AFInAppEventParameterName.CURRENCY, orderConfirmEntity.paymentTotalWithUSD.currency)
            }
            if (!TextUtils.isEmpty(orderConfirmEntity.payMethodName)) {
                eventValues.put(AFInAppEventParameterName.PAYMENT_INFO_AVAILABLE, orderConfirmEntity.payMethodName)
            }
            AppsFlyerLib.getInstance().logEvent(applicationContext, AFInAppEventType.PURCHASE, eventValues)

            // The same map is reused. After the purchase event is logged, REVENUE is replaced with
            // the item total times the rate and the map is sent again as af_admitad_purchase.
            // Without an item total, the second event carries the payment-total revenue.
            if (orderConfirmEntity.itemTotalWithUSD != null && !TextUtils.isEmpty(orderConfirmEntity.itemTotalWithUSD.amount)) {
                eventValues.put(AFInAppEventParameterName.REVENUE, paymentRage * java.lang.Double.valueOf(orderConfirmEntity.itemTotalWithUSD.amount.trim()))
            }
            AppsFlyerLib.getInstance().logEvent(applicationContext, "af_admitad_purchase", eventValues)

        } catch (e: Exception) {
        }

    }


    /**
     * Logs orderTotal times d. Currency.getInstance throws for a code that is not ISO 4217, and
     * the exception is swallowed, so nothing is logged in that case.
     */
    fun setLogPurchase(orderTotal: Double, d: Double, currency: String) {
        try {
            BaseApplication.getFacebookLogger().logPurchase(BigDecimal.valueOf(orderTotal * d)
                , Currency.getInstance(currency))
        } catch (e: Exception) {
        }

    }

    /**
     * Records the purchase through the event client, then logs ecommerce_purchase to Firebase.
     * amazonRecorded ensures that when only the Firebase part fails, the catch path does not
     * record the event a second time.
     */
    fun recordAmazonEventData(relatedId: String, type: String, orderTotal: String) {

        var amazonRecorded = false
        try {
            val amazonEvent = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                .withAttribute("money", orderTotal.toString())
                .withAttribute("unit", mAdapter?.orderConfirmEntity!!.currency)
                .withAttribute("type", type)
                .withAttribute("relatedId", relatedId)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.SHOPPINGCART)

            BaseApplication.recordAmazonEvent(amazonEvent)
            amazonRecorded = true

            val bundle = Bundle()
            // A grouping comma makes Double.valueOf throw here, after the event above has already
            // been recorded. For example, "1,299.00" leads to the catch path, which skips
            // recording and sends the value 1299.0.
            val d = java.lang.Double.valueOf(mAdapter?.orderConfirmEntity!!.orderTotal.amount.trim())

            bundle.putDouble("value", d)
            bundle.putString("currency", mAdapter?.orderConfirmEntity!!.currency)
            bundle.putString("price", mAdapter?.orderConfirmEntity!!.orderTotal.amount.trim())
            // The quantity is the product count held in BagDataMapper, turned into text.
            bundle.putString("quantity", BagDataMapper.selectProductCount.toString() + "")
            bundle.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", bundle)
        } catch (expected: Exception) {
            expected.printStackTrace()
            // This rebuilds the same event with the same attributes, for the case where the first
            // attempt failed before it was recorded.
            val amazonEvent = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                .withAttribute("money", orderTotal.toString())
                .withAttribute("unit", mAdapter?.orderConfirmEntity!!.currency)
                .withAttribute("type", type)
                .withAttribute("relatedId", relatedId)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.SHOPPINGCART)

            if (!amazonRecorded) BaseApplication.recordAmazonEvent(amazonEvent)

            val bundle = Bundle()
            if (mAdapter?.orderConfirmEntity!!.orderTotal.amount.contains(",")) {
                // amounts such as "1,299.00" carry a thousands separator that cannot be parsed
                val amountWithoutComma = mAdapter?.orderConfirmEntity!!.orderTotal.amount.replace(",", "")
                bundle.putDouble("value", java.lang.Double.valueOf(amountWithoutComma.trim()))
            } else {
                bundle.putDouble("value", java.lang.Double.valueOf(mAdapter?.orderConfirmEntity!!.orderTotal.amount.trim()))
            }
            bundle.putString("currency", mAdapter?.orderConfirmEntity!!.currency)
            bundle.putString("price", mAdapter?.orderConfirmEntity!!.orderTotal.amount)
            bundle.putString("quantity", "" + BagDataMapper.selectProductCount.toString())
            bundle.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", bundle)
        }

    }

    /**
     * Cancels the pending review launch and the exposure ticker, so neither runs against a
     * destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        reviewHandler.removeCallbacks(reviewRunnable)
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }


    /**
     * Posts a Purchase event as JSON to the app's own API. Each call gets a new eventId, made of
     * Purchase_ and a random UUID. The custom data holds transactionId and the order total's
     * currency and amount, plus one contents entry per order item with its id, quantity and price.
     * The response and any failure are ignored, and exceptions while building the event are
     * swallowed.
     */
    fun addFaceBookEvent(orderConfirmEntity: OrderConfirmEntity) {


        try {


            val module = FacePurchaseEventModule()
            module.eventName = "Purchase"
            module.eventId = "Purchase_" + UUID.randomUUID().toString()


            val module1 = FacePurchaseEventModule.customDataModule()
            module1.orderId = transactionId
            module1.currency = orderConfirmEntity.orderTotal.currency
            module1.value = orderConfirmEntity.orderTotal.amount
            module1.content_type = "product"

            for (item in orderConfirmEntity.orderItems) {
                val module2 = FacePurchaseEventModule.contentsModule()
                module2.id = item.productId
                module2.quantity = item.quantity.toString()
                module2.item_price = item.price.amount

                module1.contents.add(module2)

            }


            module.customData = module1

            Log.e("JsonSerializerUtil", JsonSerializerUtil().serialize(module))

            // The serialized module becomes a UTF-8 JSON request body.
            val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonSerializerUtil().serialize(module))
            val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            api.faceBookEvent(body)
                .enqueue(object : Callback<BaseResponse<*>> {
                    override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {

                    }

                    override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                    }
                })


        } catch (e: Exception) {
        }

    }

    /**
     * 获取购物车数量
     */
    fun getBagNumber() {
        // The result only reaches BagDataMapper.mapper, called with false. A null result or a
        // failed call changes nothing.
        val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        api.bagDetailV1()
            .enqueue(object : Callback<BaseResponse<BagEntity>> {
                override fun onResponse(call: Call<BaseResponse<BagEntity>>, response: Response<BaseResponse<BagEntity>>) {
                    if (response.isSuccessful && response.body() != null) {
                        if (response.body()!!.result != null) {
                            if (response.body()!!.result != null) {
                                BagDataMapper.mapper(response.body()!!.result, false)
                            } else {
                                BaseApplication.mSession.shoppingCartItemCount = 0
                            }
                        }
                    }

                }

                override fun onFailure(call: Call<BaseResponse<BagEntity>>, t: Throwable) {

                }
            })

    }

    /**
     * Requests ReviewInfo asynchronously. reviewInfo stays null if the request fails or has not
     * finished.
     */
    private fun prepareReviewFlow() {
        mgr = ReviewManagerFactory.create(this)
        val request = mgr!!.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful) {
                // We got the ReviewInfo object
                reviewInfo = task.result
            }
        }
    }

    /**
     * Runs three seconds after onCreate. If no ReviewInfo has arrived, reviewInfo!! throws and the
     * exception is swallowed, so no prompt is shown. Whether a dialog actually appears is decided
     * by the Play review API.
     */
    private fun launchReviewFlow2() {
        try {
            val flow = mgr!!.launchReviewFlow(this, reviewInfo!!)
            flow.addOnCompleteListener { _ ->
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            }
            if (flow.isSuccessful) {
                flow.addOnSuccessListener { _ ->
                }
            }
        } catch (e: Exception) {

        }

    }

    companion object {

        /**
         * Builds the intent that starts this activity.
         */
        @JvmOverloads
        fun navigator(
                context: Context,
                transactionId: String?,
                customeId: String? = null,
                price: String? = null,
                paypalShippingDetail: ShippingAddressEntity? = null,
                email: String? = null
        ): Intent {
            // transactionId, email, customerId and paypalShippingDetail are written even when
            // null, and initData reads them back as null. Price is written only when given. For
            // example, navigator(context, "T1") gives an intent with a null email and no price
            // key. @JvmOverloads lets Java callers leave out trailing arguments.
            val intent = Intent(context, OrderConfirmActivity::class.java)
            intent.putExtra("transactionId", transactionId)
            intent.putExtra("email", email)
            intent.putExtra("customerId", customeId)
            intent.putExtra("paypalShippingDetail", paypalShippingDetail)
            if (price != null) {
                intent.putExtra("price", price)
            }
            return intent
        }
    }
}
