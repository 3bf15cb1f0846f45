/*
 * Shows a paged, two-column list of new-arrival products that the user can filter by attribute and
 * price and re-sort. onCreate injects the repository, sets up the grid and starts the first load
 * with a default sorter. It also fetches the sort options, the filter definitions and the currency
 * unit in parallel. loadData sends the offset `skip`, a page size of 26 and the current `filter`.
 * ProductSubscriber then replaces or extends the adapter's products, may hold one item back in
 * productEntity, and advances `skip`. ScrollListener requests further pages, while the refine
 * panel and the sort popup rebuild `filter` through createFilter and reload from offset 0.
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
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import cn.bar.DoubleHeadedDragonBar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.adapter.SingleChoiceV2Adapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.FilterItemEntity
import com.garrivan.domain.entity.FilterSelectionEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import okhttp3.MediaType
import okhttp3.RequestBody

import javax.inject.Inject

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NewArrivalActivity : RxActivity<List<ProductEntity>>() {

    private var mAdapter: ProductCollectionAdapter? = null
    /**
     * Set true by ScrollListener before a load-more request. Every outcome in ProductSubscriber
     * sets it back to false. While it is true, further load-more requests are not started.
     */
    private var isLoading: Boolean = false
    /**
     * Buffer with one slot per grid span. It is created lazily in ScrollListener and reused on
     * every scroll callback.
     */
    private var last: IntArray? = null
    /**
     * Filter sent with every loadData call. createFilter replaces it with a new object rather than
     * editing it, so only onCreate's first load uses the sorter written there.
     */
    private var filter: FilterEntity? = FilterEntity()
    /**
     * maxMoney and minMoney hold the price range picked on the slider, and createFilter copies
     * them into the filter. maxMoney is reset to maxPrice when the filter definitions arrive.
     */
    var maxMoney: Int = 100
    var minMoney: Int = 0
    /**
     * Upper price bound taken from the filter definitions, using 100 when the server sends 0. It
     * stays 0 until that response arrives, and getDataDollect checks for 0 to decide whether it
     * may write the range labels.
     */
    var maxPrice: Int = 0
    /**
     * Currency unit text shown before price values. It stays null until the currency response is
     * parsed.
     */
    var unit: String? = null
    /**
     * Item held back from a page with an odd number of items. The next page puts it first.
     */
    var productEntity: ProductEntity? = null
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase
    @Inject
    lateinit var productRepository: ProductDataRepository
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Offset of the next page to request. It is reset to 0 for a fresh load and advanced by the
     * number of items the server returned.
     */
    private var skip: Int = 0

    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    /**
     * Filter definitions from the server. The user's choices live in each item's selectionEntity,
     * which createFilter reads and the clear button empties. The refine panel will not open while
     * this is null.
     */
    private var mFilter: FilterEntity? = null
    /**
     * Sort options from the server. `sort` indexes into this list.
     */
    private var mFilterList: List<FilterSelectionEntity>? = null
    /**
     * Index of the chosen sort option, 0 by default. showSortList uses it to mark the current
     * choice.
     */
    private var sort: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_category_detail)
        // Injection has to come before loadData, because productRepository is a lateinit field
        // used there.
        initialInjector()
        mAdapter = ProductCollectionAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById(R.id.rcv_product), mAdapter)
        findViewById<RecyclerView>(R.id.rcv_product).adapter = mAdapter
        // Default order for the first load. getPaymentMethods later writes the same value into the
        // first sort option, so picking option 0 gives the same order.
        filter!!.sorter = "amour_sort_001 desc"
        loadData(false)
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeResources(R.color.black)
        // The spinner is switched on for the first load, and ProductSubscriber.onComplete switches
        // it off. ScrollListener refuses to load more while it is on.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
        initEvent()
        // Despite its name, this fetches the sort options and the filter definitions.
        getPaymentMethods()
        // Fetches the currency unit used by the price labels.
        getDataDollect()
        findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE
        // The badge is filled from the session count once at creation and is not updated again in
        // this activity.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                startActivity(Intent(this@NewArrivalActivity, ShoppingCartActivity::class.java))
            }
        })
    }

    private fun initialInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }


    private fun initEvent() {
        mAdapter!!.collectionID = "new_arrivals"
        mAdapter!!.collectionString = "new_arrivals"
        AmazonEventNameUtils.EVENTS_CLICK_ENENT("NewArrival","NewArrival")
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener { findViewById<View>(R.id.view_filter).visibility = View.GONE }
        // Giving the panel a click listener makes it clickable, so taps on its empty area are
        // consumed instead of reaching the list underneath.
        findViewById<View>(R.id.view_filter).setOnClickListener {
            //不做处理
        }
        findViewById<LinearLayout>(R.id.liner_search).setOnClickListener{
            startActivity(Intent(this@NewArrivalActivity,SearchActivity::class.java))
        }
        // The title comes from the "title" extra when one is given, otherwise the default string
        // is used.
        if(intent.getStringExtra("title") != null){
            findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("title")
        }else{
            findViewById<TextView>(R.id.tv_title).text = getString(R.string.new_arrival)
        }
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListener())

        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLogin() {
                // The login screen opened depends on the app's package name.
                if (packageName == "com.geeko.ivrose") {
                    startActivity(Intent(this@NewArrivalActivity, LoginActivity::class.java))
                } else {
                    startActivity(Intent(this@NewArrivalActivity,LoginBtfeelActivity::class.java))
                }
            }

            override fun onBuy(productEntity: ProductEntity, position: Int) {
                // Buy flow: fetch the product detail, open the variant bottom sheet, post the
                // chosen variant and quantity to the cart, and open the cart when that succeeds. A
                // failed detail request only hides the indicator, and a failed cart request is
                // ignored.
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@NewArrivalActivity).createApi(AppApi::class.java)
                        .productDetail2(productEntity.id, null)
                        .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                            override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                hideIndicator()
                            }

                            override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                hideIndicator()
                                if (response!!.isSuccessful && response.body() != null) {
                                    if (response.body()!!.success) {
                                        val productDetail = response.body()!!.result
                                        val frag = EditVariantOutFitsBottomSheet.editProduct(productDetail)
                                        // commitAllowingStateLoss lets the sheet be added even if
                                        // the response arrives after the activity state has been
                                        // saved. The transaction runs later, so the listener
                                        // assigned below is in place before the sheet can report a
                                        // choice.
                                        supportFragmentManager.beginTransaction().add(frag, "edit").commitAllowingStateLoss()
                                        frag.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                            override fun onEdit(v: VariantEntity?, num: Int) {
                                                val entity = ShopthisOutfitModule()
                                                // Records the chosen variant on the product entity
                                                // passed to onBuy.
                                                productEntity.variantSlelect = v
                                                val shopthisOutfitModules = ArrayList<ShopthisOutfitModule>()
                                                entity.variantId = v!!.id
                                                entity.quantity = num
                                                shopthisOutfitModules.add(entity)
                                                // The body is a JSON array holding one entry with
                                                // the variant id and the quantity.
                                                val requestBody = RequestBody.create(
                                                        MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(shopthisOutfitModules))
                                                ApiConnection.getNoRxjavaInstance(this@NewArrivalActivity).createApi(AppApi::class.java).addProductsAll(requestBody).enqueue(object : Callback<BaseResponse<Any>> {
                                                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

                                                    }

                                                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                        if (response!!.isSuccessful && response.body() != null) {
                                                            if (response.body()!!.success) {
                                                                startActivity(Intent(this@NewArrivalActivity, ShoppingCartActivity::class.java))
                                                            }
                                                        }
                                                    }
                                                })
                                            }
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
        // Pull-to-refresh reloads from offset 0 with the current filter.
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { loadData(false) }
        if (findViewById<TextView>(R.id.tv_clear) != null) {
            findViewById<TextView>(R.id.tv_clear).setOnClickListener {
                // Clears every selection in mFilter and empties both price fields, then hides the
                // panel, rebuilds the filter and reloads. minMoney and maxMoney are not touched
                // here, so the rebuilt filter still carries the last slider range.
                var size = mFilter!!.filterItems.size
                for (j in 0 until size) {
                    mFilter!!.filterItems.get(j).selectionEntity.clear()
                }
                //et_max  et_min
                findViewById<EditText>(R.id.et_max).text.clear()
                findViewById<EditText>(R.id.et_min).text.clear()
                viewdrawerAdapter!!.notifyDataSetChanged()
                findViewById<View>(R.id.view_filter).visibility = View.GONE
                createFilter()
                loadData(false)
            }
        }
        if (findViewById<TextView>(R.id.tv_apply) != null) {
            findViewById<TextView>(R.id.tv_apply).setOnClickListener {
                // The panel's choices and the slider range only take effect when Apply, Clear or a
                // sort choice calls createFilter.
                createFilter()
                findViewById<View>(R.id.view_filter).visibility = View.GONE
                loadData(false)
            }
        }
        // The refine panel opens only after the filter definitions have loaded.
        findViewById<LinearLayout>(R.id.ll_refine).setOnClickListener{ if(mFilter == null){return@setOnClickListener}
            findViewById<View>(R.id.view_filter).visibility = View.VISIBLE
        }
        findViewById<LinearLayout>(R.id.ll_sort).setOnClickListener{
            showSortList()
        }
        findViewById<DoubleHeadedDragonBar>(R.id.bar_price).setCallBack(object :DoubleHeadedDragonBar.DhdBarCallBack{
            // Builds the slider's label text. For example, 0 and 100 give "0~100".
            override fun getMinMaxString(minValue: Int, maxValue: Int): String {
                Log.e("getMinMaxString", "$minValue~" + "$maxValue")
                return ""+minValue+"~" + maxValue
            }

            // The end values are cut to whole numbers and used directly as money bounds, so 12.7
            // becomes 12. The labels show the unit followed by the value.
            override fun onEndTouch(minPercentage: Float, maxPercentage: Float) {
                this@NewArrivalActivity.minMoney = minPercentage.toInt()
                this@NewArrivalActivity.maxMoney = maxPercentage.toInt()
                findViewById<TextView>(R.id.tv_perce_v1).text = unit + minMoney
                findViewById<TextView>(R.id.tv_perce_v2).text = unit + maxMoney
            }

        })
    }
    /**
     * Does nothing until the sort options have loaded. Picking an entry stores its index, rebuilds
     * the filter, reloads from offset 0 and closes the popup.
     */
    private fun showSortList() {
        if(mFilterList == null){
            return
        }
        val view = LayoutInflater.from(this).inflate(R.layout.sortby_popowindows,null)
        // Passing true as focusable lets the popup take focus, so it can be dismissed by touching
        // outside it or pressing back.
        val mPop = PopupWindow(view, ViewGroup.LayoutParams.FILL_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
        val adaper = SingleChoiceV2Adapter(mFilterList)
        view.findViewById<ListView>(R.id.list_sortby).adapter = adaper
        view.findViewById<ListView>(R.id.list_sortby).dividerHeight = 0
        view.findViewById<ListView>(R.id.list_sortby).setOnItemClickListener { _, _, position, _ ->
            sort = position
            createFilter()
            adaper.setSelect(position)
            loadData(false)
            mPop.dismiss()
        }
        // Marks the current choice when the popup opens.
        adaper.setSelect(sort)
        // touching the area outside the list closes the popup
        view.findViewById<LinearLayout>(R.id.liner_01).setOnTouchListener { _, _ ->
            mPop.dismiss()
            true
        }
        mPop.isTouchable = true
        mPop.setOnDismissListener { }
        mPop.showAsDropDown(findViewById<LinearLayout>(R.id.ll_sort))
    }
    //整合数据
    private fun createFilter() {
        // Builds a new filter from scratch and copies only the items that have at least one
        // selection. For example, with three items of which only the second has selections, the
        // filter gets one item. Start and end price are always set from the slider values. The
        // sorter is set only once the sort options exist; otherwise it stays as a new FilterEntity
        // has it.
        filter = FilterEntity()
        var size = mFilter?.filterItems?.size ?: 0
        for (i in 0 until size) {
            if(mFilter!!.filterItems.get(i).selectionEntity.size >0) {
                val filterItemEntity = FilterItemEntity()
                filterItemEntity.fieldName = mFilter!!.filterItems.get(i).fieldName
                filterItemEntity.selections.addAll(mFilter!!.filterItems.get(i).selectionEntity)
                filter!!.filterItems.add(filterItemEntity)
            }
        }

        filter!!.startPrice = minMoney.toString()
        filter!!.endPrice = maxMoney.toString()
        if (mFilterList != null)
            filter!!.sorter = mFilterList!!.get(sort).value
    }
    fun likeProduct(position: Int, id: String, like: Boolean) {
        // The result reaches LikeSubscriber, which keeps the session's wishlist ids in step.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like))
    }

    fun getDataDollect() {
        // The result is turned into a string and parsed as a JSON object whose "unit" key gives
        // the currency text.
        val api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        api.currencry.enqueue(object : Callback<BaseResponse<*>>{
            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
            }

            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                if (response.body() == null) {
                    return
                }
                if (response.body()!!.success) {
                    if (response.body()!!.result.toString() == null) {
                        return
                    }
                    try {
                        val dataShop = response.body()!!.result.toString()
                        val objectShop = JSONObject(dataShop)
                        findViewById<TextView>(R.id.tv_price_01).text = objectShop.getString("unit")
                        findViewById<TextView>(R.id.tv_price_02).text = objectShop.getString("unit")
                        unit = objectShop.getString("unit")
                        // The two responses can arrive in either order. If the filter definitions
                        // came first, maxPrice is known and the range labels are written here.
                        // Otherwise the filter callback writes them using `unit`.
                        if(maxPrice != 0){
                            findViewById<TextView>(R.id.tv_perce_v1).text = objectShop.getString("unit")+0
                            findViewById<TextView>(R.id.tv_perce_v2).text = objectShop.getString("unit")+maxPrice
                        }
                    } catch (e: JSONException) {
                        // A malformed body only prints the stack trace, and `unit` keeps its
                        // previous value.
                        e.printStackTrace()
                    }

                }
            }
        })
    }

    fun getPaymentMethods() {
        // Loads the sort options into mFilterList.
        ApiConnection.getInstance(this).createApi(AppApi::class.java).sorterV2.enqueue(object : Callback<BaseResponse<List<FilterSelectionEntity>>>{
            override fun onFailure(call: Call<BaseResponse<List<FilterSelectionEntity>>>, t: Throwable) {

            }

            override fun onResponse(call: Call<BaseResponse<List<FilterSelectionEntity>>>, response: Response<BaseResponse<List<FilterSelectionEntity>>>) {
                if (response.isSuccessful) {
                    if (response.body()!!.success && response.isSuccessful) {
                        if (response.body()!!.success) {
                            mFilterList= response.body()!!.result as List<FilterSelectionEntity>?
                            if(mFilterList != null){
                                if(mFilterList!!.size > 0){
                                    // The first option gets the same sorter that onCreate used, so
                                    // index 0 matches the initial order.
                                    mFilterList!!.get(0).value = "amour_sort_001 desc"
                                }
                            }
                        }
                    }
                }
            }
        })
        // Loads the filter definitions for this code and builds the refine panel from them.
        ApiConnection.getInstance(this).createApi(AppApi::class.java).productv2Filter("APP0010").enqueue(object :Callback <BaseResponse<FilterEntity>>{
            override fun onFailure(call: Call<BaseResponse<FilterEntity>>, t: Throwable) {
            }

            override fun onResponse(call: Call<BaseResponse<FilterEntity>>, response: Response<BaseResponse<FilterEntity>>) {
                if (response.isSuccessful) {
                    if (response.body()!!.success && response.isSuccessful) {
                        if (response.body()!!.success) {
                            val result = response.body()!!.result
                            mFilter = result
                            if(mFilter == null){
                                return
                            }
                            if(mFilter!!.filterItems == null){
                                return
                            }
                            // Hidden items are removed only when there are at least two items. j
                            // is stepped back after each removal so the element that moved into
                            // slot j is checked too. For example, [A shown, B hidden, C hidden]
                            // becomes [A].
                            if(mFilter!!.filterItems.size >= 2){
                                var j = 0
                                while (j < mFilter!!.filterItems.size) {
                                    if(!mFilter!!.filterItems.get(j).isDisplay){
                                        mFilter!!.filterItems.removeAt(j)
                                        j--
                                    }
                                    j++
                                }
                            }
                            maxPrice = mFilter!!.maxPrice
                            if(mFilter!!.maxPrice == 0){
                                // A maximum of 0 is treated as 100.
                                maxPrice = 100
                            }
                            if(!TextUtils.isEmpty(unit)){
                                findViewById<TextView>(R.id.tv_perce_v1).text = unit+0
                                findViewById<TextView>(R.id.tv_perce_v2).text = unit+maxPrice
                            }
                            // The slider spans 0 to maxPrice, and maxMoney follows it so that an
                            // untouched slider covers the whole range.
                            maxMoney = maxPrice
                            findViewById<DoubleHeadedDragonBar>(R.id.bar_price).maxValue = maxPrice
                            findViewById<DoubleHeadedDragonBar>(R.id.bar_price).minValue = 0
                            viewdrawerAdapter= ViewDrawerFilterAdapter()
                            findViewById<RecyclerView>(R.id.rcv_filter).layoutManager = LinearLayoutManager(this@NewArrivalActivity)
                            findViewById<RecyclerView>(R.id.rcv_filter).adapter = viewdrawerAdapter
                            // The list passed here is mFilter's own filterItems, the list that
                            // createFilter and the clear button work on.
                            viewdrawerAdapter!!.setProductEntities(result!!.filterItems)
                        }
                    }
                }
            }

        })
    }

    /**
     * A fresh load resets the offset to 0, while a load-more keeps it. Each call asks for 26 items
     * with the current filter.
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore) {
            skip = 0
        }
        val observable = productRepository.newArrivals(skip,26,filter)
        execute(ProductSubscriber(isLoadMore), observable)

    }

    /**
     * The message depends on the direction of the like that was requested.
     */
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
     * On success the id is toggled in the session's wishlist set: removed if present, otherwise
     * added. On errors the message is shown and the row is redrawn from its data.
     */
    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {
        override fun onHandleSuccess(t: Any?) {
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id)
            } else {
                BaseApplication.mSession.allWannalistIds.add(id)
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showSnackBar(e.result)
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }


    private inner class ProductSubscriber(var isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {
        override fun onHandleSuccess(t: List<ProductEntity>?) {
            // The page is cast to ArrayList so items can be inserted and removed in place. The
            // fetched count is taken before any change, because `skip` must advance by what the
            // server returned.
            val tList = t as ArrayList<ProductEntity>
            val fetched = tList.size
            findViewById<TextView>(R.id.tv_more).visibility = View.GONE
            if (!isLoadMore) {
                // A fresh load drops any item held back from the previous query.
                productEntity = null
            }
            //是否可以加载更多
            // An empty page that follows a held-back item still hands that item over below.
            if (t!!.isEmpty() && productEntity == null) {
                //数据为空，设置加载状态
                if (!isLoadMore) {
                    // The "no items" view is shown only when the first page is empty.
                    findViewById<TextView>(R.id.tv_more).visibility = View.VISIBLE
                }
                // Sets the same footer state used below for short pages.
                mAdapter?.setFooterStatus(1)
                isLoading = false
                return
            }

            //上一页的pin数据
            if (productEntity != null) {
                // The held item goes first, so it keeps its place ahead of the new page.
                tList.add(0, productEntity!!)
                productEntity = null
            }

            if (t!!.size == 0) {
                return
            }

            // Items are handed over in even counts. With an odd count the last item is held in
            // productEntity for the next page. For example, 25 products shows 24 and holds the
            // 25th, while a full page of 26 is shown whole. After an empty page the held item is
            // shown alone.
            val isEven = tList.size % 2 == 0 || fetched == 0
            val list:ArrayList<ProductEntity>
            // For example, a held item plus 25 fetched items makes 26, which is shown whole, and
            // skip advances by 25.
            if (isEven) {
                list = ProductListViewItem.getLstInfoList(this@NewArrivalActivity, tList) as ArrayList<ProductEntity>
            } else {
                productEntity = tList[tList.size - 1]
                tList.removeAt(tList.size - 1)
                list = ProductListViewItem.getLstInfoList(this@NewArrivalActivity, tList) as ArrayList<ProductEntity>
            }
            //更新适配器数据
            if (!isLoadMore) {
                // A fresh load replaces the list. A load-more appends to it and announces only the
                // inserted range, so 24 shown items plus 26 new ones inserts positions 24 to 49.
                mAdapter?.products = list
                mAdapter?.notifyDataSetChanged()
            } else {
                val products = mAdapter?.products
                val oldSize = products?.size
                products?.addAll(list)
                mAdapter?.products = products!!
                mAdapter?.notifyItemRangeInserted(oldSize!!, list.size)
            }

            // Fewer than 25 shown items is taken as the end of the list. A page of 25 that keeps
            // back one and shows 24 also falls under this.
            if(list.size < 25){
                mAdapter?.setFooterStatus(1)
            }
            // skip moves forward by the number of items the server returned, so a held-back
            // item is not requested again.
            skip+=fetched
            isLoading = false
            // Reports the filter and the new offset to the event helper.
            AmazonEventNameUtils.productListRefreshFilter(filter,skip,"NewArrival")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            // Clearing the flag on errors lets the next scroll to the bottom try again.
            isLoading = false
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun onComplete() {
            super.onComplete()
            // Switches off the spinner started in onCreate or by pull-to-refresh.
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            isLoading = false
            showSnackBar(e?.result)

        }
    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the focused view is an EditText and the touch
     * falls outside it, and the event is then dispatched normally. Other actions go to the window
     * first and then to onTouchEvent, the same way Activity dispatches them.
     */
    public override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = this.currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * Compares the touch point with the EditText's bounds in the window, and a point on the edge
     * counts as outside. For example, for a field at left 20, top 100, 200 wide and 50 high, it
     * stays open only when 20 < x < 220 and 100 < y < 150. It returns false for null or for any
     * view that is not an EditText.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return if (event.x > left && event.x < right
                && event.y > top && event.y < bottom) {
                false
            } else {
                true
            }
        }
        return false
    }
    /**
     * Only scrolling down can trigger a load-more. The last visible position is the largest across
     * all spans. Loading starts when that position equals the product count, the slot just past
     * the last product, and only if no load or refresh is running.
     */
    private inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastVisiblePosition = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                // Sorting puts the largest position last, so spans at [41, 40] give 41.
                last!!.sort()
                lastVisiblePosition = last!!.last()
            }
            if (dy > 0) {
                if (lastVisiblePosition == mAdapter?.products?.size!!) {//滚到最底部就加载更多
                    if (!isLoading && !findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing) {
                        // The flag is set before the request so later scroll callbacks cannot
                        // start a second one.
                        isLoading = true
                        mAdapter?.setFooterStatus(0)
                        loadData(true)
                    }
                }
            }
        }

    }
}
