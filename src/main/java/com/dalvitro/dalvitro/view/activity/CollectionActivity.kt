/*
 * Shows one product collection as a paged staggered grid, driven by the injected
 * CollectionPresenter, which calls back into the ProductFilterView methods here (products, filter,
 * likeProduct, loading state). initData reads the collection id, title and an optional filter URL
 * or parentSkus from the Intent. It then requests the filter definition and the first page of
 * products. The request object `filter` is rebuilt by createFilter from four inputs: the drawer
 * selections in mFilter, the tag chips in filterTags, the sort position and the price slider.
 * `skip` and `isLoading` drive paging from ScrollListener. After scrolling settles, a one-second
 * Rx timer reports which products were visible.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import cn.bar.DoubleHeadedDragonBar

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBinding
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.HotCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceV2Adapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.FilterItemEntity
import com.garrivan.domain.entity.FilterSelectionEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.PruductsGalsModule
import com.garrivan.domain.entity.SortMoudle
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as both the MVP view and the host of the refine drawer, the sort popup and the tag chip
 * row, which all feed the same request filter.
 */
class CollectionActivity : MvpActivity<ProductFilterView, CollectionPresenter>(), ProductFilterView {


    /**
     * Redraws a single card after the presenter changes it, for example after a like is toggled.
     */
    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    /**
     * Receives a list of sort options but only logs it; the sort popup uses mFilterList, which
     * getPaymentMethods fills.
     */
    override fun refreshItem(sortMoudles: MutableList<SortMoudle>?) {
        Log.e("tag",sortMoudles.toString())
    }

    /**
     * Filled by the second setContentView call in onCreate; every later view access goes through
     * this binding or through findViewById.
     */
    private var viewDataBinding: ActivityCategoryDetailBinding? = null
    private var collectionId: String? = null
    var mAdapter: ProductCollectionAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * The filter sent with every product request; createFilter replaces it and the adapter
     * receives a reference to it.
     */
    private var filter: FilterEntity? = null
    /**
     * Holds the "tags" item that filter() moves out of mFilter, so tags show as a chip row instead
     * of in the drawer.
     */
    var filterTags: FilterItemEntity? = null

    /**
     * Lateinit, so initialInjector must run before anything reads getPresenter().
     */
    @Inject
    lateinit var collectionPresenter: CollectionPresenter

    /**
     * The filter definition returned by the server; the user's drawer picks are stored in each
     * item's selectionEntity list.
     */
    private var mFilter: FilterEntity? = null
    private var rcv_size: RecyclerView? = null
    private var rcv_tags: RecyclerView? = null
    private var iv_size: ImageView? = null
    /**
     * Sent with every load; it stays empty unless the deep-link extra "parentSkus" is non-empty.
     */
    private var parentSkus = ""

    override fun showError(message: String?) {
        showSnackBar(message)
    }

    /**
     * Loading state is shown only through the swipe-refresh spinner.
     */
    override fun showLoading() {
        viewDataBinding?.srl?.setRefreshing(true)
    }

    override fun hideLoading() {
        viewDataBinding?.srl?.setRefreshing(false)
    }

    override fun showRetry() {}
    override fun hideRetry() {}

    /**
     * The order matters: injection comes first, and the binding and adapter must exist before
     * initEvent and initData, because both dereference mAdapter and viewDataBinding with !!.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_category_detail)
        viewDataBinding?.srl?.setColorSchemeResources(R.color.colorAccent)
        mAdapter = ProductCollectionAdapter()
        viewDataBinding?.rcvProduct?.adapter = mAdapter
        // The helper installs the grid on the RecyclerView and returns its layout manager, which
        // is kept for scrollToPosition and for ScrollListener.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding?.rcvProduct, mAdapter)
        initEvent()
        initData()
        getPaymentMethods()
    }

    private fun initialInjector() {
        DaggerProductFilterComponent.builder()
                .applicationComponent(applicationComponent)
                .categoryModule(CategoryModule())
                .productFilterModule(ProductFilterModule())
                .build()
                .inject(this)
    }

    /**
     * Builds the initial request filter from the Intent. With a filter URL of color=red&sort=2,
     * for example, sort becomes 2, sorter becomes "2" and one color item holding the value "red"
     * is added.
     */
    private fun initData() {
        // collectionId is dereferenced with !! below, so this screen needs the "id" extra; both
        // companion builders always set it.
        collectionId = intent.getStringExtra("id")
        var title = intent.getStringExtra("name")
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.collections)
        }
        filter = FilterEntity()
        filter!!.collectionId = collectionId
        val tv_title = findViewById<TextView>(R.id.tv_title)
        tv_title.text = title
        // Starts the filter-definition request; its result arrives later in filter().
        collectionPresenter.filter(collectionId!!)
        initPromotionButton()
        if (null != intent.getStringExtra("filter")) {
            val url = intent.getStringExtra("filter")
            val color = UrlParamFetcher.getParamByKey(url, "color")
            val size = UrlParamFetcher.getParamByKey(url, "size")
            val startPrice = UrlParamFetcher.getParamByKey(url, "startPrice")
            val endPrice = UrlParamFetcher.getParamByKey(url, "endPrice")
            val tags = UrlParamFetcher.getParamByKey(url, "tags")
            val parentSkus = UrlParamFetcher.getParamByKey(url, "parentSkus")
            // sort keeps its previous value unless the URL carries one; toInt throws on a
            // non-numeric value.
            if ("" != UrlParamFetcher.getParamByKey(url, "sort")) {
                sort = UrlParamFetcher.getParamByKey(url, "sort").toInt()
            }
            filter!!.sorter = sort.toString()
            filter!!.collectionId = collectionId
            filter!!.endPrice = endPrice
            filter!!.currency = "USD"
            filter!!.parentSkus = parentSkus
            filter!!.startPrice = startPrice
            // Color, size and tags are handled the same way: each non-empty parameter becomes a
            // FilterItemEntity with a single selection that holds the raw parameter string.
            if (color != null && "" != color) {
                val filterItem = FilterItemEntity()
                filterItem.fieldName = "color"
                filterItem.title = "color"
                val filterSelectionEntity = FilterSelectionEntity()
                filterSelectionEntity.value = color
                val productSelectionEntities: MutableList<FilterSelectionEntity> = ArrayList()
                productSelectionEntities.add(filterSelectionEntity)
                filterItem.selections = productSelectionEntities
                filter!!.filterItems.add(filterItem)
            }
            if (size != null && "" != size) {
                val filterItem = FilterItemEntity()
                filterItem.fieldName = "size"
                filterItem.title = "size"
                val filterSelectionEntity = FilterSelectionEntity()
                filterSelectionEntity.value = size
                val productSelectionEntities: MutableList<FilterSelectionEntity> = ArrayList()
                productSelectionEntities.add(filterSelectionEntity)
                filterItem.selections = productSelectionEntities
                filter!!.filterItems.add(filterItem)
            }
            if (tags != null && "" != tags) {
                val filterItem = FilterItemEntity()
                filterItem.fieldName = "tags"
                filterItem.title = "tags"
                val filterSelectionEntity = FilterSelectionEntity()
                filterSelectionEntity.value = tags
                val productSelectionEntities: MutableList<FilterSelectionEntity> = ArrayList()
                productSelectionEntities.add(filterSelectionEntity)
                filterItem.selections = productSelectionEntities
                filter!!.filterItems.add(filterItem)
            }
        }
        // This is a separate path from the filter URL; it is used by navigatorDeeplink.
        if (!TextUtils.isEmpty(intent.getStringExtra("parentSkus"))) {
            val parentSkus = intent.getStringExtra("parentSkus")
            this.parentSkus = parentSkus
        }
        loadData(false)
    }

    /**
     * A first-page load resets the offset to 0. A load-more keeps the current skip, which
     * products() advances after each page. Pages are requested 25 at a time.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        collectionPresenter.collectionProduct(collectionId, filter, skip, parentSkus, 25, isLoadMore)
    }

    /**
     * Registers for EventBus here; onDestroy unregisters. The remaining code wires every click,
     * scroll and slider listener once per activity.
     */
    private fun initEvent() {
        EventBus.getDefault().register(this)
        mAdapter!!.collectionID = intent.getStringExtra("id")
        // fromPage falls back to "menu" when the extra is absent.
        mAdapter!!.fromPage = intent.getStringExtra("fromPage")
        if (intent.getStringExtra("fromPage") != null) {
            mAdapter!!.fromPage = intent.getStringExtra("fromPage")
        } else {
            mAdapter!!.fromPage = "menu"
        }
        mAdapter!!.collectionString = "collection"
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(intent.getStringExtra("id"), "collection")
        rcv_size = findViewById(R.id.rcv_size)
        rcv_tags = findViewById(R.id.rcv_tags)
        iv_size = findViewById(R.id.iv_size)
        // Starts the request for the currency unit that prefixes the price labels.
        getDataDollect()
        // consumes clicks on the drawer's touch area
        viewDataBinding?.viewFilter!!.lineTouch.setOnClickListener { }
        val ib_bag = findViewById<NotificationView>(R.id.ib_bag)
        ib_bag.visibility = View.VISIBLE
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener {
            startActivity(Intent(this@CollectionActivity, ShoppingCartActivity::class.java))
        }
        viewDataBinding?.linerSearch!!.setOnClickListener {
            startActivity(Intent(this@CollectionActivity, SearchActivity::class.java))
        }
        // Closing only hides the drawer; selections are kept and nothing is reloaded.
        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener {
            val view_filter = findViewById<View>(R.id.view_filter)
            view_filter.visibility = View.GONE
        }
        viewDataBinding?.srl?.setOnRefreshListener { refresh() }
        viewDataBinding?.rcvProduct?.addOnScrollListener(ScrollListener())
        viewDataBinding?.includeToolbar?.ibBack?.setOnClickListener { finish() }
        viewDataBinding?.srl?.setColorSchemeResources(R.color.black)
        // Clear removes the request's filter items and every drawer selection, then reloads from
        // the first page. The sorter and price bounds already on `filter`, and the tag chip
        // selections, are left as they are.
        viewDataBinding?.viewFilter?.tvClear
                ?.setOnClickListener {
                    filter!!.filterItems.clear()
                    for (x in mFilter!!.filterItems.indices) {
                        mFilter?.filterItems!![x].selectionEntity.clear()
                    }
                    viewdrawerAdapter!!.notifyDataSetChanged()
                    val view = viewDataBinding?.viewFilter!!.root
                    view.visibility = View.GONE
                    loadData(false)
                }
        // Apply turns the current drawer, tag, sort and price state into a new filter before
        // reloading the first page.
        viewDataBinding?.viewFilter?.tvApply
                ?.setOnClickListener {
                    createFilter()
                    val view = viewDataBinding?.viewFilter!!.root
                    view.visibility = View.GONE
                    loadData(false)
                }
        // The drawer opens only after filter() has stored a definition in mFilter.
        viewDataBinding?.llRefine?.setOnClickListener {
            if (null == mFilter) {
                return@setOnClickListener
            }
            val view = viewDataBinding?.viewFilter!!.root
            view.visibility = View.VISIBLE
        }
        viewDataBinding?.llSort?.setOnClickListener { showSortList() }
        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLike(position: Int, id: String, like: Boolean) {
                collectionPresenter.productLike(position, id, like)
                AmazonEventNameUtils.EVENTS_CLICK_ENENT(if (like) "wislist_add" else "wislist_cancel", "collection")
            }

            override fun onLogin() {
                PackNameIntent.startActivityLogin(this@CollectionActivity)
            }

            override fun onBuy(product: ProductEntity, position: Int) {
                // Same chain as the flash collection: product detail, variant sheet, then the bag.
                ProductButtonClickListener.buy(this@CollectionActivity, product)
            }
        }
        // The price slider does not reload anything; it only records the bounds that the next
        // createFilter will use.
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            override fun getMinMaxString(min: Int, max: Int): String {
                Log.e("getMinMaxString", min.toString() + "~" + max)
                return min.toString() + "~" + max
            }

            override fun onEndTouch(minData: Float, maxData: Float) {
                // toInt truncates, so a drag ending at 12.7 stores 12.
                minMoney = minData.toInt()
                maxMoney = maxData.toInt()
                findViewById<TextView>(R.id.tv_perce_v1).text = (unit ?: "") + minMoney
                findViewById<TextView>(R.id.tv_perce_v2).text = (unit ?: "") + maxMoney
            }
        })
    }

    /**
     * These are the price bounds that createFilter sends. filter() resets maxMoney to the
     * collection's maxPrice, while minMoney keeps its value.
     */
    var minMoney = 0
    var maxMoney = 100
    var maxPrice = 0
    /**
     * Index of the chosen entry in mFilterList; it is sent as sorter.
     */
    private var sort = 0
    var productEntity: ProductEntity? = null
    /**
     * Shows the promotion button only when the session holds a message under this key. The image
     * is loaded only if the message is enabled, but the click handler that opens its deep link is
     * attached whenever the message exists.
     */
    private fun initPromotionButton() {
        if (BaseApplication.mSession != null) {
            if (BaseApplication.mSession.allMessages == null) {
                return
            }
            val promotion = BaseApplication.mSession.allMessages["M1068"]
            if (promotion == null) {
                viewDataBinding?.ibPromotion!!.visibility = View.GONE
            } else {
                viewDataBinding?.ibPromotion!!.visibility = View.VISIBLE
                if (promotion.enable) {
                    val requestBuilder = Glide.with(this)
                            .load(promotion.imageUrl).centerCrop()
                    requestBuilder.into(viewDataBinding?.ibPromotion!!)
                }
                viewDataBinding?.ibPromotion!!.setOnClickListener {
                    AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "Colleci")
                    val deepLink = DeepLinkUtils.getInstance()
                    deepLink.deepLink(this, promotion.message)
                }
            }
        }
    }

    /**
     * Null until the sort options response arrives, so the sort button does nothing before then or
     * after a failed request.
     */
    private var mFilterList: List<FilterSelectionEntity>? = null
    /**
     * A new popup is built on every tap and pre-selects the current sort.
     */
    private fun showSortList() {
        if (mFilterList == null) {
            return
        }
        val mListView: View
        val mPopupWindow: PopupWindow
        val inflater = LayoutInflater.from(this)
        mListView = inflater.inflate(R.layout.sortby_popowindows, null)
        mPopupWindow = PopupWindow(mListView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        val adapterList = SingleChoiceV2Adapter(mFilterList!!)
        mListView.findViewById<ListView>(R.id.list_sortby).adapter = adapterList
        mListView.findViewById<ListView>(R.id.list_sortby).dividerHeight = 0
        mListView.findViewById<ListView>(R.id.list_sortby).onItemClickListener =
                AdapterView.OnItemClickListener { parent, view, position, id ->
                    sort = position
                    createFilter()
                    adapterList.setSelect(position)
                    loadData(false)
                    mPopupWindow.dismiss()
                }
        adapterList.setSelect(sort)
        mPopupWindow.isTouchable = true
        // Touching the liner_01 area dismisses the popup; returning false lets the touch continue
        // to its normal handling.
        mListView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (mPopupWindow.isShowing) {
                    mPopupWindow.dismiss()
                }
                return false
            }
        })
        // Returning false means the popup does not consume any touches here.
        mPopupWindow.setTouchInterceptor(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return false
            }
        })
        mListView.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                if (mPopupWindow.isShowing) {
                    mPopupWindow.dismiss()
                }
                return false
            }
        })
        mPopupWindow.setOnDismissListener {
        }
        // 显示popup
        mPopupWindow.showAsDropDown(viewDataBinding?.llSort!!)
    }

    /**
     * Always starts from a fresh FilterEntity. It adds one item per definition field that has at
     * least one selection, then the tags item if chips are selected, and finally always sets the
     * price bounds. For example, one chosen color with a slider at 10–80 gives one item,
     * startPrice "10" and endPrice "80". Values set only in initData, such as currency and
     * filter.parentSkus, are not copied into the new object.
     */
    private fun createFilter() {
        filter = FilterEntity()
        filter!!.filterItems = ArrayList()
        // sorter is set only once the sort options have loaded.
        if (null != mFilterList) filter!!.sorter = sort.toString()
        if (mFilter != null) {
            if (mFilter!!.filterItems != null) {
                val filterItemEntities = mFilter!!.filterItems
                for (i in filterItemEntities.indices) {
                    if (mFilter!!.filterItems[i].selectionEntity.size > 0) {
                        val filterItemEntity = FilterItemEntity()
                        filterItemEntity.fieldName = mFilter!!.filterItems[i].fieldName
                        filterItemEntity.selections = mFilter!!.filterItems[i].selectionEntity
                        filter!!.filterItems.add(filterItemEntity)
                    }
                }
            }
        }
        if (filterTags != null) {
            if (filterTags!!.selectionEntity != null) {
                if (filterTags!!.selectionEntity.size > 0) {
                    val filterItemEntity = FilterItemEntity()
                    filterItemEntity.fieldName = filterTags!!.fieldName
                    filterItemEntity.selections = filterTags!!.selectionEntity
                    filter!!.filterItems.add(filterItemEntity)
                }
            }
        }
        filter!!.collectionId = collectionId
        filter!!.startPrice = minMoney.toString()
        filter!!.endPrice = maxMoney.toString()
    }

    /**
     * While true, ScrollListener will not request another page. It is set when a load starts and
     * recomputed in products() from the page size.
     */
    private var isLoading = false
    private fun loadMore() {
        loadData(true)
    }

    private fun refresh() {
        loadData(false)
    }

    /**
     * Despite the name, this fetches the sort option list (paymentApi.sorter) into mFilterList. A
     * failed request is ignored and leaves the sort popup disabled.
     */
    private fun getPaymentMethods() {
        val apiConnection = ApiConnection.getInstance(this)
        val paymentApi = apiConnection.createApi(AppApi::class.java)
        val paymenMethodsCall = paymentApi.sorter
        paymenMethodsCall.enqueue(object : Callback<BaseResponse<List<FilterSelectionEntity>>> {
            override fun onResponse(call: Call<BaseResponse<List<FilterSelectionEntity>>>, response: Response<BaseResponse<List<FilterSelectionEntity>>>) {
                if (response.isSuccessful && response.body()!!.success && response.isSuccessful) {
                    if (response.body()!!.success) {
                        mFilterList = response.body()!!.result
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<List<FilterSelectionEntity>>>, t: Throwable) {}
        })
    }

    /**
     * Receives each page from the presenter. A first page replaces the list and restarts exposure
     * tracking; a load-more appends to it. Either way, skip advances and the end-of-list state is
     * updated.
     */
    override fun products(result: List<ProductEntity>?, isLoadMore: Boolean) {
        result ?: return
        if (!isLoadMore) {
            productEntity = null
        }
        mAdapter!!.filter = filter
        mAdapter!!.jsonObject = jsonObject
        var tv_more = findViewById<TextView>(R.id.tv_more)
        tv_more.visibility = View.GONE
        // products and result are the same list object, so the removeAt below changes the caller's
        // list.
        val products = result as ArrayList<ProductEntity>
        // An empty page marks the footer as finished. If this was a first page, the grid is
        // cleared and tv_more is shown. A non-null productEntity is then appended as the last
        // item.
        if (result.isEmpty()) {
            mAdapter?.setFooterStatus(1)
            if (!isLoadMore) {
                mAdapter!!.products = ArrayList<ProductEntity>()
                mAdapter!!.notifyDataSetChanged()
                tv_more = findViewById(R.id.tv_more)
                tv_more.visibility = View.VISIBLE
            }
            if (productEntity == null) return
            val productEntities = mAdapter!!.products
            productEntities.add(productEntity!!)
            mAdapter!!.products = productEntities
            mAdapter!!.notifyItemInserted(productEntities!!.size - 1)
            return
        }
        if (result.size == 0) {
            return
        }
        val items: ArrayList<ProductEntity>
        // Only an even count or a single product goes on to getLstInfoList. A larger odd batch
        // first loses its last product, so a batch of 25 becomes 24.
        if (products.size % 2 == 0 || products.size == 1) {
            items = ProductListViewItem.getLstInfoList(this, products) as ArrayList<ProductEntity>
        } else {
            products.removeAt(products.size - 1)
            items = ProductListViewItem.getLstInfoList(this, products) as ArrayList<ProductEntity>
        }
        if (!isLoadMore) {
            // resource_content from the exposure event JSON gives the adapter its page content; a
            // missing key is logged and skipped.
            if (jsonObject != null) {
                try {
                    mAdapter!!.page_content = jsonObject!!.getString("resource_content")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            if (mAdapter != null) mAdapter!!.products = items
            if (mAdapter != null) mAdapter!!.notifyDataSetChanged()
            if (layoutManager != null) layoutManager!!.scrollToPosition(0)
            // Exposure is reported up to index min(5, size − 1). With 3 products, for example,
            // setTimeLong(2) is called.
            if (mAdapter!!.products.size > 5)
                setTimeLong(5)
            else
                setTimeLong(mAdapter!!.products.size - 1)
            // A first page shorter than 20 items is treated as the end of the list.
            if (items.size < 20) {
                mAdapter?.setFooterStatus(1)
                isLoading = true
            }
        } else {
            // A follow-up page is treated as the last one when it has fewer than 10 items.
            if (items.size < 10) {
                mAdapter?.setFooterStatus(1)
                isLoading = true
            }
            // Appends in place and notifies only the new range. With 24 items shown and 24
            // arriving, for example, the call is notifyItemRangeInserted(24, 24).
            var count: Int? = null
            val lstInfoLists = mAdapter?.products
            if (lstInfoLists != null) count = lstInfoLists.size
            lstInfoLists?.addAll(items)
            mAdapter?.products = lstInfoLists!!
            mAdapter?.notifyItemRangeInserted(count!!, items.size)
        }
        // skip grows by the size of the list that getLstInfoList returned, not by the requested
        // 25.
        skip += items.size
        // This final assignment decides whether scrolling may trigger another load, whatever was
        // set above.
        isLoading = if (isLoadMore) items.size < 10 else items.size < 20
        AmazonEventNameUtils.productListRefreshFilter(filter, skip, collectionId)
    }

    override fun productsGals(result: List<PruductsGalsModule>?, isLoadMore: Boolean) {
        TODO("Not yet implemented")
    }

    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    /**
     * Receives the filter definition. A null result hides the filter bar. Otherwise the method
     * prunes hidden fields, moves "tags" to the chip row, fills the drawer and sets the price
     * slider range.
     */
    override fun filter(result: FilterEntity?) {
        if (result == null) {
            viewDataBinding?.llFilter?.visibility = View.GONE
            return
        }
        mFilter = result
        // drop the filter items that are not meant to be displayed
        if (mFilter!!.filterItems.size >= 2) {
            var i = 0
            while (i < mFilter!!.filterItems.size) {
                if (!mFilter!!.filterItems[i].isDisplay) {
                    mFilter!!.filterItems.removeAt(i)
                    i--
                }
                i++
            }
        }
        // Only the first "tags" item is moved. The break is required, because removing from a list
        // inside a for-each loop would throw ConcurrentModificationException on the next step.
        for (filterItem in mFilter!!.filterItems) {
            if (filterItem.fieldName == "tags") {
                filterTags = filterItem
                mFilter!!.filterItems.remove(filterItem)
                break
            }
        }

        //tags
        if (filterTags != null) {
            // Tag chips are a horizontal row outside the drawer; tapping a chip rebuilds the
            // filter and reloads at once, with no Apply step.
            val recycler_tags = viewDataBinding!!.recyclerTags
            recycler_tags.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            val adapterCollection = HotCollectionAdapter(filterTags!!.selections)
            adapterCollection.setEntityArrayList(filterTags!!.selectionEntity)
            viewDataBinding!!.recyclerTags.adapter = adapterCollection
            viewDataBinding!!.recyclerTags.visibility = View.VISIBLE
            adapterCollection.setOnButtonClickListener(object : HotCollectionAdapter.updataProductFilterColltion {
                override fun updateProduct() {
                    createFilter()
                    refresh()
                }
            })
        } else {
            viewDataBinding!!.recyclerTags.visibility = View.GONE
        }

        // The two header labels are filled only when more than one field remains, using the first
        // two field names.
        if (mFilter!!.filterItems.size > 1) {
            viewDataBinding!!.tv01.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems[0].fieldName)
            viewDataBinding!!.tv02.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems[1].fieldName)
        }
        viewdrawerAdapter = ViewDrawerFilterAdapter()
        (findViewById<View>(R.id.rcv_filter) as RecyclerView).layoutManager = LinearLayoutManager(this)
        (findViewById<View>(R.id.rcv_filter) as RecyclerView).adapter = viewdrawerAdapter
        viewdrawerAdapter!!.setProductEntities(mFilter!!.filterItems)

        // price slider range
        maxPrice = mFilter!!.maxPrice
        if (mFilter!!.maxPrice == 0) maxPrice = 100
        // The labels get a unit prefix only if getDataDollect has already answered; otherwise that
        // response writes them.
        if (!TextUtils.isEmpty(unit)) {
            findViewById<TextView>(R.id.tv_perce_v1).text = unit + 0
            findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxPrice
        }
        maxMoney = maxPrice
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMaxValue(maxPrice)
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMinValue(0)
    }

    /**
     * Currency prefix for the price labels; null until getDataDollect succeeds.
     */
    var unit: String? = null
    /**
     * Fetches the currency, parses the response's result as a JSON object and takes "unit". It
     * races with filter(): whichever finishes later writes the price labels. A maxPrice of 0 means
     * filter() has not run yet and will write them itself.
     */
    fun getDataDollect() {
        val apiConnection = ApiConnection.getInstance(BaseApplication.getContext())
        val mService = apiConnection.createApi(AppApi::class.java)
        val shopApi = mService.currencry
        shopApi.enqueue(object : Callback<BaseResponse<*>?> {
            override fun onResponse(call: Call<BaseResponse<*>?>, response: Response<BaseResponse<*>?>) {
                if (response.body() == null) return
                if (response.body()!!.success && response.body()!!.result.toString() != null) {
                    try {
                        val result = JSONObject(response.body()!!.result.toString())
                        findViewById<TextView>(R.id.tv_price_01).text = result.getString("unit")
                        findViewById<TextView>(R.id.tv_price_02).text = result.getString("unit")
                        unit = result.getString("unit")
                        if (maxPrice != 0) {
                            findViewById<TextView>(R.id.tv_perce_v1).text = result.getString("unit") + "0"
                            findViewById<TextView>(R.id.tv_perce_v2).text = result.getString("unit") + maxPrice
                        }
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
            }

            override fun onFailure(call: Call<BaseResponse<*>?>, t: Throwable) {}
        })
    }

    /**
     * Reports the outcome of a like request from the card button as a snackbar, then sends the
     * wishlist event.
     */
    override fun likeProduct(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
        AmazonEventNameUtils.SensorsHomeAddToWishList("collection", "true", "", "collection")
    }

    override fun getPresenter(): CollectionPresenter {
        return collectionPresenter
    }

    /**
     * Disposing the timer stops exposure reports after the screen is gone; setting subscribe to
     * null also makes any tick still queued return early.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (subscribe != null) {
            subscribe!!.dispose()
            subscribe = null
        }
    }

    /**
     * Sticky delivery means an event posted before register() in initEvent is still delivered. The
     * JSON is kept as context for the adapter and the exposure reports, tagged with page_sort
     * "collection".
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    @Throws(JSONException::class)
    fun onTabChange(event: MessageEvent) {
        if (event.message == MessageEvent.PRODUCTLISTEXPOSURE) {
            if (event.option != null) {
                jsonObject = event.option as JSONObject
                jsonObject!!.put("page_sort", "collection")
                if (jsonObject != null) AmazonEventNameUtils.SensorsHomePitProductListPageView(jsonObject!!)
            }
        }
    }

    var jsonObject: JSONObject? = null
    /**
     * On ACTION_DOWN the soft keyboard is hidden when the touch falls outside the focused
     * EditText, and the event is then dispatched normally. Other actions go to the window first
     * and fall back to onTouchEvent, the same order the platform uses.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            //获取当前获得焦点的View
            val view = currentFocus
            if (isShouldHideInput(view, event)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(event)
        }
        return if (window.superDispatchTouchEvent(event)) true else onTouchEvent(event)
    }

    /**
     * Number of items loaded so far; it is used as the offset of the next page request.
     */
    private var skip = 0
    /**
     * Reused buffer for the per-span last visible positions; it is created on the first scroll.
     */
    private var last: IntArray? = null
    /**
     * Ticks still to skip before reporting; 1 means the report fires on the second tick.
     */
    var adsTime = 0
    var subscribe: Disposable? = null
    /**
     * Restarts the exposure timer so that only one runs at a time. Ticks arrive every second on
     * the main thread. The first tick only decrements adsTime, and the second reports products up
     * to lastVisibleItem once and then disposes. For example, when scrolling stops at position 7,
     * items up to index 7 are reported about two seconds later.
     */
    fun setTimeLong(lastVisibleItem: Int) {
        subscribe?.dispose()
        adsTime = 1
        subscribe = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(object : Consumer<Long> {
                    @Throws(Exception::class)
                    override fun accept(l: Long?) {
                        if (adsTime > 0) {
                            adsTime--
                        } else {
                            if (subscribe == null) return
                            // Each branch passes filter and jsonObject as they are, or null when
                            // one is absent.
                            if (filter != null && jsonObject != null) {
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter!!.products, lastVisibleItem, filter, jsonObject)
                            } else if (filter != null) {
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter!!.products, lastVisibleItem, filter, null)
                            } else if (jsonObject != null) {
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter!!.products, lastVisibleItem, null, jsonObject)
                            } else {
                                AmazonEventNameUtils.AddListItemProductListExposure(mAdapter!!.products, lastVisibleItem, null, null)
                            }
                            subscribe!!.dispose()
                        }
                    }
                }, object : Consumer<Throwable?> {
                    // An error in the interval stream just stops the timer.
                    @Throws(Exception::class)
                    override fun accept(throwable: Throwable?) {
                        if (subscribe != null) subscribe!!.dispose()
                    }
                })
    }

    //点击空白位置 隐藏软键盘
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }

    /**
     * Watches the product grid to trigger paging and to time exposure reports.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        var lastVisibleItemPosition = 0
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) last = IntArray(layoutManager.spanCount)
                // In a staggered grid each span has its own last visible item; after sorting, the
                // highest of these is taken.
                val into = layoutManager.findLastVisibleItemPositions(last)
                into.sort()
                lastVisibleItemPosition = into[into.size - 1]
            }
            if (dy > 0) {
                // Load-more fires on a downward scroll once the last visible position equals the
                // product count, one past the last product index. It is skipped while a page is
                // already loading or a pull-to-refresh is running.
                if (lastVisibleItemPosition == mAdapter?.products?.size!! && !isLoading) {
                    val srl = viewDataBinding?.srl
                    if (srl != null && srl.isRefreshing) return
                    isLoading = true
                    mAdapter?.setFooterStatus(0)
                    loadMore()
                }
            }
        }

        /**
         * Only a settled list restarts the exposure timer; any dragging or flinging cancels a
         * pending report.
         */
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                setTimeLong(lastVisibleItemPosition)
            } else {
                if (subscribe != null) subscribe!!.dispose()
            }
        }
    }

    companion object {
        /**
         * The optional filter string is a URL-style query that initData parses for color, size,
         * tags, prices, parentSkus and sort.
         */
        fun navigator(context: Context, id: String, name: String? = null, filter: String? = null): Intent {
            return Intent(context, CollectionActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("name", name)
                    .putExtra("filter", filter)
        }

        /**
         * Used for deep links that narrow the collection through the parentSkus extra instead of a
         * filter URL.
         */
        fun navigatorDeeplink(context: Context, id: String, name: String? = null, parentSkus: String? = null): Intent {
            return Intent(context, CollectionActivity::class.java)
                    .putExtra("id", id)
                    .putExtra("name", name)
                    .putExtra("parentSkus", parentSkus)
        }
    }
}
