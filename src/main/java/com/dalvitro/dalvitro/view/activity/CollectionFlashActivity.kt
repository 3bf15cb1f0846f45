/*
 * Shows one collection's flash-deal products in a staggered grid, loading them page by page
 * through the injected CollectionPresenter, which reports back through products(), filter() and
 * the loading and error callbacks. Paging state is shared between loadData, ScrollListener and
 * products(): skip is the request offset, and isLoading blocks overlapping load-more calls. The
 * filter() callback replaces mFilter and builds the filter drawer's adapter, and the Refine button
 * stays inert until that has happened. A separate currency request (getDataDollect) sets unit, so
 * the price labels are filled by whichever of the two responses arrives second.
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
import com.dalvitro.dalvitro.databinding.ActivityCollectionFlashBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductFlashAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceAdapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.ClockViewFlash
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.PruductsGalsModule
import com.garrivan.domain.entity.SortMoudle
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import java.util.Arrays

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * As the MVP view, getPresenter hands out the injected collectionPresenter, and the presenter
 * calls products, filter, showLoading/hideLoading, showError, likeProduct and refreshItem on this
 * activity.
 */
class CollectionFlashActivity : MvpActivity<ProductFilterView, CollectionPresenter>(), ProductFilterView {

    companion object {

        /**
         * The id extra becomes collectionId and mFilter's collectionId in initData; a null or
         * empty name makes the title fall back to the collections string.
         */
        fun navigator(context: Context, id: String, name: String? = null, filter: String? = null): Intent {
            val intent = Intent(context, CollectionFlashActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("filter", filter)
            return intent
        }

        /**
         * Same as navigator but carries parentSkus, which initData copies into parentSkus when
         * non-empty so that every loadData call passes it to the presenter.
         */
        fun navigatorDeeplink(context: Context, id: String, name: String? = null, parentSkus: String? = null): Intent {
            val intent = Intent(context, CollectionFlashActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("name", name)
            intent.putExtra("parentSkus", parentSkus)
            return intent
        }
    }

    /**
     * Set by RecyclerViewHelper.StaggeredLayoutDisplay in onCreate; ScrollListener reads its
     * per-span positions and a fresh load in products() scrolls it back to the top.
     */
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Starts in initData as an empty FilterEntity carrying only collectionId, is replaced
     * wholesale by a non-null filter() result, and this same instance is passed to every
     * collectionProduct call and assigned to the adapter.
     */
    private var mFilter: FilterEntity? = null

    /**
     * Set to true in ScrollListener before loadMore and cleared only at the end of products(); an
     * empty page returns before that line, so it stays true and later scrolls start no further
     * loads.
     */
    private var isLoading = false

    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    @Inject
    lateinit var collectionPresenter: CollectionPresenter
    var mAdapter: ProductFlashAdapter? = null

    private var viewDataBinding: ActivityCollectionFlashBinding? = null

    /**
     * Offset of the next request, reset to 0 by any non-load-more call and advanced by each page's
     * mapped size, e.g. two full pages of 26 give skip 52 for the third request.
     */
    private var skip: Int = 0
    /**
     * Index of the chosen row in the sort popup (0 to 4), kept so the row is highlighted again
     * when the popup reopens.
     */
    private var sort: Int = 0
    /**
     * Stays empty unless the launch intent has a non-empty parentSkus extra.
     */
    private var parentSkus = ""

    private var collectionId: String? = null

    /**
     * Buffer sized to the grid's span count, allocated on the first scroll and reused by
     * findLastVisibleItemPositions afterwards.
     */
    private var last: IntArray? = null

    private var rcv_size: RecyclerView? = null
    private var rcv_tags: RecyclerView? = null
    private var iv_size: ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // collectionPresenter is lateinit, so injection runs before super.onCreate and before
        // anything can ask for the presenter.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_flash)
        viewDataBinding = DataBindingUtil.setContentView(this, R.layout.activity_collection_flash)
        viewDataBinding?.srl?.setColorSchemeResources(R.color.colorAccent)
        mAdapter = ProductFlashAdapter()
        // The adapter is attached before StaggeredLayoutDisplay receives it, and that call's
        // return value becomes the layoutManager read by ScrollListener.
        viewDataBinding?.rcvProduct?.adapter = mAdapter
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding?.rcvProduct, mAdapter)
        // initEvent runs before initData because initData starts the first load, so the adapter
        // fields and listeners are in place before any result comes back.
        initEvent()
        initData()
    }


    private fun initialInjector() {
        // The built component injects this activity, which fills collectionPresenter.
        DaggerProductFilterComponent.builder()
                .applicationComponent((applicationComponent))
                .categoryModule(CategoryModule())
                .productFilterModule(ProductFilterModule())
                .build()
                .inject(this)//注入
    }

    private fun initData() {
        collectionId = intent.getStringExtra("id")
        val collectionName = intent.getStringExtra("name")
        // A null or empty name extra gives the collections string as the title.
        var strTitle: String = if (TextUtils.isEmpty(collectionName)) getString(R.string.collections) else collectionName
        findViewById<TextView>(R.id.tv_title).text = UIUitls.getConvert(strTitle)
        //清除筛选器
        mFilter = FilterEntity()
        //设置分类id筛选器
        mFilter!!.collectionId = collectionId
        //初促销弹窗按钮
        initPromotionButton()

        if (!TextUtils.isEmpty(intent.getStringExtra("parentSkus"))) {
            parentSkus = intent.getStringExtra("parentSkus")
        }

        //加载数据
        loadData(false)
    }

    /**
     * 加载数据
     *
     * @param isLoadMore 是否是加载更多
     */
    private fun loadData(isLoadMore: Boolean) {
        //不是加载更多,把skip重新设置
        if (!isLoadMore) {
            skip = 0
        }
        // Each request asks for 26 items from offset skip, with the current mFilter and
        // parentSkus; isLoadMore tells products() whether to append or replace.
        collectionPresenter.collectionProduct(collectionId, mFilter, skip, parentSkus, 26, isLoadMore)
    }

    private fun initEvent() {
        // Copies the id extra and fixed labels into the adapter; fromPage defaults to "menu" when
        // the intent has none.
        mAdapter!!.collectionID = intent.getStringExtra("id")
        mAdapter!!.collectionString = "collection"
        if (intent.getStringExtra("fromPage") != null) {
            mAdapter!!.fromPage = intent.getStringExtra("fromPage")
        } else {
            mAdapter!!.fromPage = "menu"
        }

        val id = intent.getStringExtra("id")
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(id, "collection")
        rcv_size = findViewById<RecyclerView>(R.id.rcv_size)
        rcv_tags = findViewById<RecyclerView>(R.id.rcv_tags)
        iv_size = findViewById<ImageView>(R.id.iv_size)
        // Starts the currency request alongside the first product load; its response fills unit
        // and the currency labels.
        getDataDollect()
        // 拦截筛选框区域的点击
        viewDataBinding?.viewFilter!!.lineTouch.setOnClickListener { }
        findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE

        //购物车图标显示的数量变化
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)

        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener {
            startActivity(Intent(this@CollectionFlashActivity, ShoppingCartActivity::class.java))
        }

        viewDataBinding?.linerSearch!!.setOnClickListener {
            startActivity(Intent(this@CollectionFlashActivity, SearchActivity::class.java))
        }
        //筛选框关闭事件
        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener {
            findViewById<View>(R.id.view_filter).visibility = View.GONE
        }
//        设置下拉刷新事件
        viewDataBinding?.srl?.setOnRefreshListener { refresh() }
//        前滑加载更多
        viewDataBinding?.rcvProduct?.addOnScrollListener(ScrollListener())
//        返回按钮事件
        viewDataBinding?.includeToolbar?.ibBack?.setOnClickListener {
            finish()
        }
//       设置下拉特效颜色
        viewDataBinding?.srl?.setColorSchemeResources(R.color.black)

//        清除筛选器事件
        viewDataBinding?.viewFilter?.tvClear?.setOnClickListener {
            // Empties every filter item's selections in place, refreshes the drawer, hides the
            // panel and reloads from offset 0 with the same mFilter instance.
            for (i in 0 until mFilter!!.filterItems.size) {
                mFilter?.filterItems!![i].selectionEntity.clear()
            }
            viewdrawerAdapter!!.notifyDataSetChanged()
            viewDataBinding?.viewFilter!!.root.visibility = View.GONE

            loadData(false)
        }
        // Hides the panel and reloads from offset 0 with the filter's current selections.
        viewDataBinding?.viewFilter?.tvApply?.setOnClickListener {
            createFilter()
            viewDataBinding?.viewFilter!!.root.visibility = View.GONE
            loadData(false)

        }

        viewDataBinding?.llRefine?.setOnClickListener {
            // The filter panel opens only after the filter response has set up its list.
            if (viewdrawerAdapter == null) return@setOnClickListener
            viewDataBinding?.viewFilter!!.root.visibility = View.VISIBLE
        }

        viewDataBinding?.llSort?.setOnClickListener {
            showSortList()
        }

//        底部按钮事件
        mAdapter?.onButtonClickListener = ProductButtonClickListener(this)


        // onEndTouch truncates the two bar values to whole numbers, e.g. 37.8 becomes 37, stores
        // them in minMoney and maxMoney, and shows each prefixed with unit.
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setCallBack(object : DoubleHeadedDragonBar.DhdBarCallBack {
            override fun getMinMaxString(min: Int, max: Int): String {
                Log.e("getMinMaxString", "$min" + "~" + max)
                return "$min" + "~" + max
            }

            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                minMoney = minPercentage.toInt()
                maxMoney = maxPercentage.toInt()
                findViewById<TextView>(R.id.tv_perce_v1).text = unit + minMoney
                findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxMoney
            }


        })

    }

    /**
     * Looks up message "M1068" in the session: when it is absent the button is hidden; when
     * present the button is shown, its image is loaded only if enable is set, and a tap logs an
     * event and deep-links to the message.
     */
    private fun initPromotionButton() {

        if (BaseApplication.mSession == null || BaseApplication.mSession.allMessages == null) {
            return
        }
        var promotionButton = BaseApplication.mSession.allMessages.get("M1068")
        if (promotionButton == null) {
            viewDataBinding?.ibPromotion!!.visibility = View.GONE
        } else {
            viewDataBinding?.ibPromotion!!.visibility = View.VISIBLE
            if (promotionButton.enable) {
                Glide.with(this)
                        .load(promotionButton.imageUrl)
                        .centerCrop()
                        .into(viewDataBinding?.ibPromotion!!)
            }
            viewDataBinding?.ibPromotion!!.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    AmazonEventNameUtils.EVENTS_ENENT("fixed-icon", "fixed-icon", "indexhome")
                    DeepLinkUtils.getInstance().deepLink(this@CollectionFlashActivity, promotionButton.message)
                }

            })
        }
    }

    /**
     * maxMoney starts at 100 and is reset to maxPrice by filter(); maxPrice stays 0 until a filter
     * arrives, and getDataDollect checks that to decide whether to fill the price labels.
     */
    var minMoney = 0
    var maxMoney = 100
    var maxPrice: Int = 0
    var unit: String? = null

    //选择排序
    private fun showSortList() {
        val sortby_txts = resources.getStringArray(R.array.product_sorter)
        val inflater = LayoutInflater.from(this)
        val layout = inflater.inflate(R.layout.sortby_popowindows, null)
        // The popup is created focusable and is rebuilt on every tap of the sort button.
        val window = PopupWindow(layout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        // 设置布局文件
        val adapter = SingleChoiceAdapter(sortby_txts.asList())
        val sortList = layout.findViewById(R.id.list_sortby) as ListView
        sortList.adapter = adapter
        sortList.dividerHeight = 0
        // A tapped row at positions 0 to 4 sets sort to that position (other positions leave it
        // unchanged), then the popup highlights it, reloads from offset 0 and closes.
        sortList.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            when (position) {
                0 -> sort = 0
                1 -> sort = 1
                2 -> sort = 2
                3 -> sort = 3
                4 -> sort = 4
            }
            createFilter()
            adapter.setSelect(sort)
            refresh()
            window.dismiss()
        }
        adapter.setSelect(sort)
        window.isTouchable = true
        layout.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                window.dismiss()
            }
            false
        })

        // Outside touches are consumed by the interceptor instead of being passed on.
        window.setTouchInterceptor(View.OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                return@OnTouchListener true
            }
            false
        })

        // 如果外面没有事件
        layout.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                val eventX = event.x.toInt()
                val eventY = event.y.toInt()
                Log.d("eventX", "$eventX")
                Log.d("eventX", "$eventY")
                if (event.action == MotionEvent.ACTION_OUTSIDE) {
                    window.dismiss()
                    return true
                }
                return true
            }

        })

        // 监听下拉框的关闭事件
        window.setOnDismissListener {


        }

        // The popup opens anchored directly below the sort button.
        window.showAsDropDown(viewDataBinding?.llSort!!)
    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Takes the largest last-visible position across all spans by sorting and reading the
            // last entry, e.g. spans reporting [11, 12] give 12.
            val lastVisibleItemPosition = if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val lastVisibleItemPositions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                Arrays.sort(lastVisibleItemPositions)
                lastVisibleItemPositions.last()
            } else {
                0
            }

            if (dy > 0) {
                val size = mAdapter?.products?.size
                if (size == null)
                    throw NullPointerException()
                // Loads only while scrolling down, when that position equals the product count (26
                // after the first page, one past the last product index 25), no load is pending
                // and no pull-to-refresh is running.
                if (lastVisibleItemPosition == size && !isLoading) {
                    if (viewDataBinding?.srl?.isRefreshing == true) {
                        return
                    } else {
                        isLoading = true
                        // Puts the footer into loading state; an empty page later sets it to
                        // status 1.
                        mAdapter?.setFooterStatus(0)
                        loadMore()
                    }
                }
            }
        }
    }

    //加载更多
    private fun loadMore() {
        loadData(true)
    }
    //刷新
    private fun refresh() {
        loadData(false)
    }

    //刷新每一项
    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }

    override fun refreshItem(sortMoudles: MutableList<SortMoudle>?) {
        Log.e("tag", sortMoudles.toString())
    }

    override fun showError(message: String?) {
        showSnackBar(message)
    }

    override fun showRetry() {

    }

    override fun hideRetry() {
    }

    override fun showLoading() {
        viewDataBinding?.srl?.setRefreshing(true)
    }

    override fun hideLoading() {
        viewDataBinding?.srl?.setRefreshing(false)
    }

    override fun products(result: MutableList<ProductEntity>?, isLoadMore: Boolean) {
        if (result == null) return
        // The cast requires the presenter to pass an ArrayList, otherwise it throws.
        val productsData = result as ArrayList<ProductEntity>
        if (result == null || result.isEmpty()) {
            // An empty page marks the footer with status 1, and on a fresh load it also clears the
            // grid.
            mAdapter?.setFooterStatus(1)
            if (isLoadMore == false) {
                mAdapter!!.products = ArrayList()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }

        val products: java.util.ArrayList<ProductEntity>
        // Pages are mapped through ProductListViewItem, and that mapped list, not the raw result,
        // is what gets shown and counted into skip.
        products = ProductListViewItem.getLstInfoList(this@CollectionFlashActivity, productsData) as java.util.ArrayList<ProductEntity>
        //筛选器实例设置给ProductAdapter
        AmazonEventNameUtils.productListRefreshFilter(mFilter!!, skip, collectionId)
        mAdapter!!.filter = mFilter
        if (isLoadMore) {
            //加载更多
            val adapterProducts = mAdapter?.products
            val size = adapterProducts?.size
            // Appends to the adapter's existing list and announces only the new range, starting at
            // the old size, e.g. 26 old items plus 26 new items insert positions 26 to 51.
            adapterProducts?.addAll(products)
            if (mAdapter != null)
                mAdapter?.products = adapterProducts!!
            if (mAdapter != null)
                mAdapter?.notifyItemRangeInserted(size!!, products.size)
        } else {
            //初次加载
            mAdapter?.products = products
            mAdapter?.notifyDataSetChanged()
            layoutManager?.scrollToPosition(0)
            if (products.size > 0) {
                //            设置倒计时的时间
                val product = ProductViewModule(products[0])
                if (product.leftTime() > 0) {
                    viewDataBinding!!.linerTime.visibility = View.VISIBLE
                    viewDataBinding!!.cvFlashDeal.setTime(product.leftTime())
                    viewDataBinding!!.cvFlashDeal.timeOverListener = object : ClockViewFlash.TimeOverListener {
                        override fun onTimeOver() {
                            viewDataBinding!!.linerTime.visibility = View.GONE
                            viewDataBinding!!.cvFlashDeal.stop()
                        }
                    }
                    viewDataBinding?.tvEndin!!.text = resources.getString(R.string.ends_in).toUpperCase()
                } else {
                    viewDataBinding!!.linerTime.visibility = View.GONE
                    findViewById<ClockViewFlash>(R.id.cv_flash_deal).stop()
                }
            }
        }
        // Advancing skip by the mapped size here, then clearing isLoading, allows the next
        // scroll-triggered page.
        skip += products.size
        isLoading = false

    }

    override fun filter(result: FilterEntity?) {
        // A null filter hides the filter bar and leaves mFilter and the drawer untouched, so the
        // Refine tap keeps being ignored.
        if (result == null) {
            viewDataBinding?.llFilter?.visibility = View.GONE
        } else {
            mFilter = result
            // Entries not marked for display are removed only when there are at least two, and i--
            // makes the loop recheck the index that just shifted: for [A shown, B hidden, C
            // shown], removing B at 1 leaves C at 1, which is then checked.
            if (mFilter!!.filterItems.size >= 2) {
                var i = 0
                while (i < mFilter!!.filterItems.size) {
                    if (!mFilter!!.filterItems.get(i).isDisplay) {
                        mFilter!!.filterItems.removeAt(i)
                        i--
                    }
                    i++
                }
            }
            // The first two remaining entry names fill tv01 and tv02 only when more than one entry
            // is left.
            if (mFilter!!.filterItems.size > 1) {
                viewDataBinding!!.tv01.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems.get(0).fieldName)
                viewDataBinding!!.tv02.text = UIUitls.toUpperCaseFirstOne(mFilter!!.filterItems.get(1).fieldName)
            }
            //筛选框
            viewdrawerAdapter = ViewDrawerFilterAdapter()
            findViewById<RecyclerView>(R.id.rcv_filter).layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcv_filter)!!.adapter = viewdrawerAdapter
            viewdrawerAdapter!!.setProductEntities(mFilter!!.filterItems)


            //获取滑动栏信息
            maxPrice = mFilter!!.maxPrice
            // A maxPrice of 0 is treated as 100, and the price bar is then set to span 0 to
            // maxPrice.
            if (mFilter!!.maxPrice == 0) {
                maxPrice = 100
            }
            // When the currency request finished first, the labels are filled here; otherwise its
            // response fills them.
            if (!TextUtils.isEmpty(unit)) {
                findViewById<TextView>(R.id.tv_perce_v1).text = unit + 0
                findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxPrice

            }
            maxMoney = maxPrice
            findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMaxValue(maxPrice)
            findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setMinValue(0)

        }
    }

//  获取货币单位
    fun getDataDollect() {
        // On a successful response the result's string form is parsed as JSON and its "unit" field
        // fills both currency labels and unit; parse errors are only printed and failures are
        // ignored.
        val appApi = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        appApi.currencry.enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                if (response.body() == null) {
                    return
                }
                if (response.body()!!.success) {

                    if (response.body()!!.result.toString() == null) {
                        return
                    }

                    val data = response.body()!!.result.toString()
                    try {
                        val json = JSONObject(data)
                        findViewById<TextView>(R.id.tv_price_01).text = json.getString("unit")
                        findViewById<TextView>(R.id.tv_price_02).text = json.getString("unit")
                        unit = json.getString("unit")
                        // maxPrice is non-zero only after filter() has run, so the range labels
                        // are filled here only when the filter arrived first.
                        if (maxPrice != 0) {
                            findViewById<TextView>(R.id.tv_perce_v1).text = json.getString("unit") + "0"
                            findViewById<TextView>(R.id.tv_perce_v2).text = json.getString("unit") + maxPrice

                        }


                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }


                }

            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {

            }
        })
    }


    private fun createFilter() {
    }

    override fun likeProduct(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    /**
     * Returns the instance Dagger injected in initialInjector.
     */
    override fun getPresenter(): CollectionPresenter {
        return collectionPresenter
    }

    override fun productsGals(result: MutableList<PruductsGalsModule>?, isLoadMore: Boolean) {
    }

    /**
     * 点击空白位置 隐藏软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // On ACTION_DOWN the keyboard is hidden when an EditText has focus and the touch falls
        // outside it, and the event is then dispatched as usual; other actions go to the window
        // first and reach onTouchEvent only when nothing there consumed them.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }


    /**
     * Compares the touch with the focused EditText's window bounds using strict inequalities: for
     * a 300x50 field at (40, 200), a touch at (100, 220) gives false and one at (100, 300) gives
     * true; any other focused view gives false.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right && event.y > top && event.y < bottom)
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the flash-deal clock when the activity is destroyed.
        if (viewDataBinding!!.cvFlashDeal != null) {
            viewDataBinding!!.cvFlashDeal.stop()
        }
    }
}
