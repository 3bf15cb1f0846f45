/*
 * Shows the products returned for one search term in a staggered grid and lets the user like them
 * or add a chosen variant to the cart. onCreate injects dependencies, builds the adapter and
 * layout, wires listeners, then reads the search term and loads the first page. Paging is driven
 * by skip and isLoading: pull-to-refresh restarts at zero, and scrolling to the end requests the
 * next page. Each result arrives through ProductSubscriber, which replaces or appends the
 * adapter's list. Likes go through LikeProductUseCase, and cart additions use plain Retrofit
 * callbacks.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Arrays
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SearchResultActivity : RxActivity<List<ProductEntity>>() {

    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Offset of the next page: reset to 0 on refresh and advanced by the size of each page
     * received.
     */
    private var skip: Int =0
    /**
     * Tick countdown used by setTimeLong before it reports an exposure event.
     */
    var adsTime: Int = 0
    /**
     * Interval subscription from setTimeLong, disposed when it fires, when it errors, or in
     * onDestroy.
     */
    var subscribe: Disposable?= null
    private var layoutManager: StaggeredGridLayoutManager? = null

    var savedInstanceStateV2: Bundle? = null
    @Inject
    lateinit var productRepository: ProductDataRepository
    private var searchValue: String? = null

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    /**
     * Set when a load-more request starts and cleared by the subscriber, so a scroll cannot start
     * a second page request while one is running.
     */
    private var isLoading: Boolean = false
    var lastVisibleItemPosition = 0

    /**
     * Per-span buffer for findLastVisibleItemPositions, allocated once on the first scroll and
     * then reused.
     */
    private var last: IntArray? = null

    companion object {
        /**
         * Builds the launch intent; initData reads the search text back under the same "value"
         * key.
         */
        fun navigator(context: Context, value: String): Intent {
            val intent = Intent(context, SearchResultActivity::class.java)
            intent.putExtra("value", value)
            return intent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so productRepository and likeProductUseCase are set before initData
        // calls loadData.
        initialInjector()
        super.onCreate(savedInstanceState)
        savedInstanceStateV2 = savedInstanceState
        setContentView(R.layout.activity_product_list)
        mAdapter = ProductCollectionAdapter()
        // The helper attaches the adapter to the grid and returns its layout manager, which
        // ScrollListener reads to find the last visible item.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById<RecyclerView>(R.id.rcv_product),mAdapter)
        initEvent()
        initData()
    }

    private fun initialInjector() {
        DaggerProductListComponent.builder().applicationComponent(applicationComponent)
            .productDataModule(ProductDataModule(BaseApplication.getContext()))
            .build()
            .inject(this)
    }

    private fun initEvent() {
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListener())
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeResources(R.color.colorAccent)
        // The spinner is shown up front because initData starts the first load right after this
        // method; ProductSubscriber turns it off.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
        mAdapter!!.collectionID = "search"
        mAdapter!!.collectionString = "search"

        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {

            override fun onLogin() {
                // Picks one of two login screens depending on the running app's package name.
                if (packageName == "com.example.store") {
                    startActivity(Intent(this@SearchResultActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@SearchResultActivity, LoginBtfeelActivity::class.java))
                }
            }

            override fun onBuy(productEntity: ProductEntity,position:Int) {
                // Add-to-cart is a chain: fetch product detail, show the variant bottom sheet,
                // then post the chosen variant; each network step shows the indicator and hides it
                // when its callback runs.
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@SearchResultActivity)
                    .createApi(AppApi::class.java)
                    .productDetail2(productEntity.id, null)
                    .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                        override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                            hideIndicator()
                        }

                        override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?,
                                                response: Response<BaseResponse<ProductDetailEntity>>?) {
                            hideIndicator()
                            if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                val productDetailEntity = response.body()!!.result
                                val contextObject = this@SearchResultActivity ?: return

                                val editProduct = EditVariantOutFitsBottomSheet.
                                                                  editProduct(productDetailEntity)
                                // The response arrives asynchronously and may come after the
                                // activity has saved its state; commitAllowingStateLoss adds the
                                // sheet in that case instead of throwing.
                                supportFragmentManager.beginTransaction().add(editProduct, "edit")
                                    .commitAllowingStateLoss()
                                editProduct.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                    override fun onEdit(selectedVariant: com.garrivan.domain.entity.VariantEntity?,
                                                        selectedQuantity: Int) {
                                        // The cart endpoint takes a JSON list, here holding one
                                        // entry of the selected variant id (possibly null) and
                                        // quantity.
                                        val productVariantList =
                                            listOf(ProductVariant(selectedVariant?.id,
                                                selectedQuantity))
                                        showIndicator()
                                        ApiConnection.getNoRxjavaInstance(this@SearchResultActivity)
                                            .createApi(AppApi::class.java)
                                            .addProductsAll(okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"),
                                                com.dalvitro.data.serializer.JsonSerializerUtil().serialize(productVariantList)))
                                            .enqueue(
                                                EditVariantCallback(
                                                    this@SearchResultActivity,
                                                    position,
                                                    productEntity
                                                )
                                            )
                                    }
                                }
                            }
                        }
                    })
            }

            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }
        }

        // Pull-to-refresh reloads from offset 0 and replaces the whole list.
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { loadData(false) }
    }

    private fun initData() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { v -> finish() }
        searchValue = intent.getStringExtra("value")
        findViewById<TextView>(R.id.tv_title).text = searchValue
        loadData(false)
    }

    /**
     * Fire-and-report: the use case runs the request, and LikeSubscriber updates the session list
     * and shows feedback.
     */
    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        likeProductUseCase.executeCanEmitNull(
            LikeSubscriber(
                position,
                id,
                like
            ), LikeProductUseCase.Params.forProduct(id, like))
    }

    private fun loadData(isLoadMore: Boolean) {
        // A fresh load restarts paging; a load-more keeps the current offset so the server returns
        // the following page.
        if (!isLoadMore) {
            skip = 0
        }

        // Each request asks for 26 items starting at skip, e.g. skip 26 after a full first page.
        val observable = productRepository.searchProduct(searchValue, skip, 26)
        execute(ProductSubscriber(isLoadMore),observable)
    }

    /**
     * The parameter shadows the field of the same name; the value captured here is the one
     * reported. With adsTime set to 1, the first tick after about one second drops it to 0, and
     * the second tick sends the exposure event for items up to that position and disposes the
     * timer.
     */
    fun setTimeLong(lastVisibleItemPosition: Int) {
        adsTime = 1
        subscribe = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( { time ->
                    if (adsTime > 0) {
                        adsTime--
                    } else {
                        if (subscribe != null) {
                            AmazonEventNameUtils.AddListItemProductListExposure(
                            mAdapter!!.products, lastVisibleItemPosition, null, null)
                            subscribe!!.dispose()
                        }
                    }
                }, {
                    // Any error from the interval also ends the subscription.
                    if (subscribe != null) {
                        subscribe!!.dispose()
                    }
                })
    }

    inner class LikeSubscriber: BaseObserver<Any> {
        var position: Int
        var id: String
        var like: Boolean

        constructor(position: Int, id: String, like: Boolean) {
            this.position = position
            this.id = id
            this.like = like
        }

        override fun onHandleSuccess(t: Any?) {
            // Toggles the id in the session's wish-list ids, so a success flips membership
            // whichever way the request went.
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id)
            } else {
                BaseApplication.mSession.allWannalistIds.add(id)
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            // Redraws the item so it again shows the session state, which this path leaves
            // unchanged.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            // Runs after success; like chooses between the "added" and "removed" wish-list
            // messages.
            likeProductResult(like)
        }

    }

    private inner class ProductSubscriber : BaseObserver<List<ProductEntity>> {

        var isLoadMore: Boolean = false

        constructor(isLoadMore: Boolean) {
            this.isLoadMore = isLoadMore
        }

        override fun onComplete() {
            super.onComplete()
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        /**
         * The raw list is passed through ProductListViewItem, which needs the runtime list to be
         * an ArrayList, before reaching the adapter. A null or empty page sets footer status 1 and
         * returns before skip or the adapter change.
         */
        override fun onHandleSuccess(products: List<ProductEntity>?) {
            val productsAdapter = if (products == null) {
                null
            } else {
                ProductListViewItem.getLstInfoList(this@SearchResultActivity, products as ArrayList<ProductEntity>) as ArrayList<ProductEntity>
            }
            if (productsAdapter != null) {
                AmazonEventNameUtils.ProductListRefresh()
            }
            if (products == null) {
                if (mAdapter != null) {
                    mAdapter?.setFooterStatus(1) //已加载完毕
                }
                return
            } else if (products.isEmpty()) {
                if (mAdapter != null) {
                    mAdapter?.setFooterStatus(1) //已加载完毕
                }
                return
            }
            // On a fresh load the converted list replaces the adapter's data; a first page under
            // 20 items also marks the footer as finished.
            if (!isLoadMore) {
                if (mAdapter != null) {
                    mAdapter?.products = productsAdapter!!
                }
                if (productsAdapter!!.size < 20) {
                    if (mAdapter != null) {
                        mAdapter?.setFooterStatus(1) //已加载完毕
                    }
                }
                mAdapter?.notifyDataSetChanged()
            } else {
                // On load-more the new items are appended to the adapter's existing list, and only
                // the added range is notified: 26 existing items plus 26 new ones notify an insert
                // at 26 of count 26.
                val lastSize = mAdapter?.products?.size
                val productsPageSize = mAdapter?.products
                productsPageSize?.addAll(productsAdapter!!)
                if (mAdapter != null) {
                    mAdapter?.products = productsPageSize!!
                }
                mAdapter?.notifyItemRangeInserted(lastSize!!, productsAdapter!!.size)
            }
            // Offset advances by the converted page size, e.g. from 26 to 52 after a second full
            // page.
            skip += productsAdapter!!.size
            isLoading = false
            // Reports the total count now shown together with the search term.
            AmazonEventNameUtils.productListRefreshSearchFilter(
                mAdapter!!.products.size, searchValue)
        }


        /**
         * Both failure paths stop the spinner, clear isLoading so scrolling can retry, and set
         * footer status 2.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            isLoading = false
            mAdapter?.setFooterStatus(2)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            isLoading = false
            mAdapter?.setFooterStatus(2)
            showSnackBar(e?.result)
        }
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        /**
         * Works out the largest adapter position visible in any column, then decides whether to
         * request the next page.
         */
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray(
                        (layoutManager as StaggeredGridLayoutManager)
                            .spanCount
                    )
                }
                // Each span reports its own last visible position; sorting and taking the last
                // element gives the maximum, e.g. 2 spans reporting [25, 26] give 26.
                val findMax = (layoutManager as StaggeredGridLayoutManager)
                    .findLastVisibleItemPositions(last)
                Arrays.sort(findMax)
                lastVisibleItemPosition = findMax[findMax.size - 1]
            }
            // Only downward scrolls can trigger paging; a load starts when the last visible
            // position equals the product count and neither a page load nor a refresh is in
            // progress.
            if (dy > 0) {
                if (lastVisibleItemPosition == mAdapter?.products?.size!! && !isLoading && !findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing) {    //滑动到最底部了
                    isLoading = true
                    mAdapter?.setFooterStatus(0)  //正在加载
                    loadData(true)
                }
            }
        }
    }

    private fun likeProductResult(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }

    }

    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Holds the activity reference explicitly and calls its hide/show helpers from each callback.
     */
    private class EditVariantCallback(val activity: SearchResultActivity,
                                      private val position: Int, private val productEntity: ProductEntity) :
        Callback<BaseResponse<Any>> {

        override fun onResponse(call: Call<BaseResponse<Any>>?,
                                response: Response<BaseResponse<Any>>?) {
            activity.hideIndicator()
            // A cart addition counts as successful only with an HTTP success, a body, and the
            // body's success flag; only then is the click event logged and the cart screen opened.
            if (response!!.isSuccessful
                && response.body() != null
                && response.body()!!.success) {
                AmazonEventNameUtils.SensorsHomeAddToCartButtonClick("search", "true",
                                                response.message(), "search")
                activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
            }
            // This detail event is logged after every response, successful or not, with the list
            // position and product id.
            AmazonEventNameUtils.SensorsHomeAddToCartDetail(AmazonEventNameUtils.EMPTY, AmazonEventNameUtils.EMPTY, position.toString(), productEntity.id)
        }

        /**
         * Transport failures only hide the indicator and show the network message; no event is
         * logged.
         */
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            activity.hideIndicator()
            activity.showSnackBar(activity.getString(R.string.net_unavailable))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending exposure timer so its callback cannot run after the activity is
        // destroyed.
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }
}
