/*
 * Shows a collection's "gals" products in a staggered grid that loads pages of 20 from the
 * presenter, using a skip offset. The presenter's results come back through productsGals, which
 * replaces or extends the adapter's list and advances skip. The scroll listener asks for the next
 * page, and pull-to-refresh resets skip to 0. A shop button on each item leads through two bottom
 * sheets: product pick, then a variant fetch, then variant and quantity. It then posts the choice
 * to the cart API and opens the cart on success. skip, isLoading and mAdapter.products are shared
 * by the paging code, and onCreate must build the binding and adapter before initEvent and
 * initData touch them.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityCollectionFlashBinding
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductFilterComponent
import com.dalvitro.dalvitro.internal.dl.modules.CategoryModule
import com.dalvitro.dalvitro.internal.dl.modules.ProductFilterModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.CollectionSizeAdapter
import com.dalvitro.dalvitro.view.adapter.ProductGalsAdapter
import com.dalvitro.dalvitro.view.adapter.ViewDrawerFilterAdapter
import com.dalvitro.dalvitro.view.customview.EditGalsProductBottomSheet
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductFilterView
import com.dalvitro.dalvitro.view.presenter.CollectionPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.FilterEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.PruductsGalsModule
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.SortMoudle
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Response

/**
 * Acts as the presenter's ProductFilterView; only the product-page, like, item-refresh, loading
 * and error callbacks do anything here, and the rest are empty.
 */
class CollectionGalsActivity : MvpActivity<ProductFilterView, CollectionPresenter>(), ProductFilterView {

    /**
     * Filled by initialInjector, which onCreate runs before super.onCreate; getPresenter hands
     * this same instance back.
     */
    @Inject
    lateinit var collectionPresenter: CollectionPresenter
    private lateinit var iv_size: ImageView
    private lateinit var rcv_size: RecyclerView

    private lateinit var rcv_tags: RecyclerView
    /**
     * Holds the product list; productsGals replaces or appends to it, and ScrollListener compares
     * its size with the last visible position.
     */
    var mAdapter: ProductGalsAdapter? = null
    /**
     * Set by ScrollListener before a page request and cleared only when productsGals gets a
     * non-empty page. It stays set after a null or empty page, so scrolling starts no more
     * requests.
     */
    private var isLoading: Boolean = false
    /**
     * Buffer for findLastVisibleItemPositions, one slot per span, made on the first scroll and
     * reused.
     */
    private var last: IntArray? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var collectionId: String? = null
    var collectionAdapter: CollectionSizeAdapter? = null
    private var viewDataBinding: ActivityCollectionFlashBinding? = null
    private var viewdrawerAdapter: ViewDrawerFilterAdapter? = null
    private var sort: Int = 0

    companion object {
        /**
         * The "name" extra is read by initData as the title; a null or empty name falls back to
         * the collections string.
         */
        fun navigator(context: Context, name: String? = null): Intent {
            val intent = Intent(context, CollectionGalsActivity::class.java)
            intent.putExtra("name", name)
            return intent

        }
    }


    /**
     * Order matters: injection before super.onCreate, then the binding and adapter. initEvent and
     * initData dereference both with !!.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_collection_flash)
        viewDataBinding = DataBindingUtil.setContentView<ActivityCollectionFlashBinding>(this, R.layout.activity_collection_flash)
        viewDataBinding?.srl?.setColorSchemeResources(R.color.colorAccent)
        mAdapter = ProductGalsAdapter()
        viewDataBinding?.rcvProduct?.setAdapter(mAdapter)
        // Keeps the layout manager returned by the helper, so ScrollListener can read visible
        // positions and productsGals can scroll to the top.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(viewDataBinding?.rcvProduct, mAdapter)
        initEvent()
        initData()
    }


    /**
     * Builds the product-filter component on the application component and injects this activity,
     * setting collectionPresenter.
     */
    private fun initialInjector() {

        DaggerProductFilterComponent.builder()
                .applicationComponent(applicationComponent)
                .categoryModule(CategoryModule())
                .productFilterModule(ProductFilterModule())
                .build()
                .inject(this)

    }


    /**
     * Sets the title, wires the promotion button and shop flow, and keeps parentSkus at "" unless
     * the intent gives a non-empty value. It then asks for the first page.
     */
    private fun initData() {
        val name = intent.getStringExtra("name")
        val title = if (TextUtils.isEmpty(name)) getString(R.string.collections) else name
        findViewById<TextView>(R.id.tv_title).setText(UIUitls.getConvert(title))
        initPromotionButton()
        if (!TextUtils.isEmpty(intent.getStringExtra("parentSkus"))) {
            parentSkus = intent.getStringExtra("parentSkus")
        }
        loadData(false)

    }

    //    商品列表为skip分页
    private var skip = 0
    /**
     * A fresh load resets skip to 0, while load-more sends the current offset. For example, after
     * two full pages skip is 40, so the next call is (40, 20, true).
     */
    private fun loadData(isLoadMore: Boolean) {
        if (!isLoadMore)
            skip = 0

        collectionPresenter.collectionGalsProduct(skip, 20, isLoadMore)
    }

    private var parentSkus = ""
    private fun initEvent() {
        // Logs a click event tagged "collection" with the intent's "id" extra.
        AmazonEventNameUtils.EVENTS_CLICK_ENENT(intent.getStringExtra("id"), "collection");
        rcv_size = findViewById(R.id.rcv_size);
        rcv_tags = findViewById(R.id.rcv_tags);
        iv_size = findViewById(R.id.iv_size);
        // An empty listener still makes lineTouch clickable, so taps on it are consumed there.
        viewDataBinding?.viewFilter!!.lineTouch.setOnClickListener(View.OnClickListener {

        })
        findViewById<NotificationView>(R.id.ib_bag).visibility = View.VISIBLE
        // The badge shows the session's cart count as read at creation time.
        findViewById<NotificationView>(R.id.ib_bag).setNotificationNum(BaseApplication.mSession.shoppingCartItemCount);
        findViewById<NotificationView>(R.id.ib_bag).setOnClickListener(View.OnClickListener { startActivity(Intent(this, ShoppingCartActivity::class.java)) });
        viewDataBinding?.linerSearch!!.setOnClickListener(View.OnClickListener {
            startActivity(Intent(this, SearchActivity::class.java))
        })
        findViewById<ImageView>(R.id.iv_filter_close).setOnClickListener(View.OnClickListener {
            findViewById<View>(R.id.view_filter).visibility = View.GONE
        });
        // Pull-to-refresh goes through refresh, which reloads from skip 0.
        viewDataBinding?.srl?.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                refresh()
            }
        })
        viewDataBinding?.rcvProduct?.addOnScrollListener(ScrollListener())
        viewDataBinding?.includeToolbar?.ibBack?.setOnClickListener(View.OnClickListener { finish() })
        // Called after the accent colour set in onCreate, so the spinner ends up black.
        viewDataBinding?.srl?.setColorSchemeResources(R.color.black)

    }

    /**
     * Needs mAdapter already created, because it also sets the adapter's shop listener at the end.
     */
    private fun initPromotionButton() {
        // The promotion button is left untouched when session messages are absent. The
        // shop-button listener below is registered either way.
        if (BaseApplication.mSession != null && BaseApplication.mSession.allMessages != null) {
            // A missing message hides the button; a present one shows it and sets the deep-link
            // click.
            val promotionMessage = BaseApplication.mSession.allMessages.get("M1068")
            if (promotionMessage == null) {
                viewDataBinding?.ibPromotion!!.visibility = View.GONE
            } else {
                viewDataBinding?.ibPromotion!!.visibility = View.VISIBLE
                // The image loads only when the message is enabled. When it is not, the button
                // stays visible with no image but still deep-links on click.
                if (promotionMessage.enable) {
                    Glide.with(this).load(promotionMessage.imageUrl).centerCrop().into(viewDataBinding?.ibPromotion!!)
                }
                viewDataBinding?.ibPromotion!!.setOnClickListener(View.OnClickListener {
                    AmazonEventNameUtils.EVENTS_ENENT("fixed-icon","fixed-icon","gals")
                    DeepLinkUtils.getInstance().deepLink(this, promotionMessage.message)
                })
            }
        }



        // The shop flow runs: product sheet, then product detail request, then variant sheet, then
        // add-to-cart request, then the cart screen.
        mAdapter!!.onButtonClickListener = object : ProductGalsAdapter.OnButtonClickListener {
            override fun onShop(product: PruductsGalsModule, position: Int) {
                // commitAllowingStateLoss lets the sheet be added even after the activity state
                // has been saved.
                val mbottomSheet = EditGalsProductBottomSheet.editProduct(product)
                supportFragmentManager.beginTransaction()
                        .add(mbottomSheet, "edit")
                        .commitAllowingStateLoss()
                // The transaction is committed asynchronously, so this listener is in place before
                // the sheet can report a choice.
                mbottomSheet.onClickProductListener = object : EditGalsProductBottomSheet.OnClickProductListener {
                    override fun onEdit(productEntity: ProductEntity) {

                        mbottomSheet.dismiss()
                        // The indicator covers the detail request and is hidden on both success
                        // and failure.
                        showIndicator()
                        ApiConnection.getNoRxjavaInstance(this@CollectionGalsActivity)
                                .createApi(AppApi::class.java)
                                .productDetail2(productEntity.id, null)
                                .enqueue(object : retrofit2.Callback<BaseResponse<ProductDetailEntity>> {
                                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                        hideIndicator()
                                    }

                                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                        hideIndicator()
                                        // Only an HTTP success with a body whose success flag is
                                        // true opens the variant sheet; otherwise nothing more
                                        // happens.
                                        if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                            var product: ProductDetailEntity = response.body()!!.result
                                            val editProductBottomSheet = EditVariantOutFitsBottomSheet.editProduct(product);
                                            supportFragmentManager.beginTransaction()
                                                    .add(editProductBottomSheet, "edit")
                                                    .commitAllowingStateLoss()
                                            editProductBottomSheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                                                override fun onEdit(variantEntity: VariantEntity?, quantity: Int) {
                                                    // Builds a one-item list of the chosen variant id
                                                    // and quantity; it is serialized to JSON as the
                                                    // request body.
                                                    val shopthisOutfitItem = ShopthisOutfitModule()
                                                    productEntity.variantSlelect = variantEntity;
                                                    var mList: MutableList<ShopthisOutfitModule> = ArrayList()
                                                    shopthisOutfitItem.variantId = variantEntity!!.id;
                                                    shopthisOutfitItem.quantity = quantity;
                                                    mList.add(shopthisOutfitItem)
                                                    // The JSON body is sent as application/json in
                                                    // UTF-8.
                                                    val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(mList))
                                                    ApiConnection.getNoRxjavaInstance(this@CollectionGalsActivity)
                                                            .createApi(AppApi::class.java)
                                                            .addProductsAll(body)
                                                            .enqueue(object : retrofit2.Callback<BaseResponse<Any>> {
                                                                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                                                                    if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                                                        // The cart opens only when the add succeeded by both
                                                                        // HTTP status and the body's success flag.
                                                                        startActivity(Intent(this@CollectionGalsActivity, ShoppingCartActivity::class.java));
                                                                    }
                                                                }

                                                                // A failed add-to-cart call is ignored without a
                                                                // message.
                                                                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                                                                }
                                                            });
                                                }
                                            };

                                        }
                                    }
                                });
                    }
                }
            }
        }
    }


    inner class ScrollListener : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastItemPosition = 0;
            // With several spans, the last visible positions differ per column; sorting and taking
            // the last gives the largest. For example, [19, 18] becomes [18, 19], giving 19.
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray(layoutManager!!.spanCount)
                }
                val lastVisibleItemPositions = layoutManager!!.findLastVisibleItemPositions(last);
                lastVisibleItemPositions.sort()
                lastItemPosition = lastVisibleItemPositions.last()
            }
            // A page is requested only on a downward scroll, when the last visible position equals
            // the product count and no request is in flight. For example, with 20 products this is
            // position 20, one past the last product index.
            if (dy > 0 && lastItemPosition == mAdapter?.products?.size!! && !isLoading) {

                // A running pull-to-refresh takes priority, so no load-more starts while it spins.
                if (viewDataBinding?.srl != null && viewDataBinding?.srl!!.isRefreshing) {
                    return
                }
                isLoading = true
                // Footer status 0 is set before a page request; status 1 is set by productsGals
                // when no more data comes.
                mAdapter?.setFooterStatus(0)
                loadMore()
            }
        }
    }


    private fun loadMore() {
        loadData(true)

    }

    private fun refresh() {
        loadData(false)

    }

    /**
     * Redraws a single row after the presenter changes that item.
     */
    override fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }


    override fun showError(message: String?) {
        showSnackBar(message)

    }

    override fun showRetry() {

    }

    override fun hideRetry() {
    }

    /**
     * Presenter loading state is shown through the swipe-refresh spinner.
     */
    override fun showLoading() {
        viewDataBinding?.srl?.setRefreshing(true)
    }

    override fun hideLoading() {
        viewDataBinding?.srl?.setRefreshing(false)

    }


    override fun products(result: MutableList<ProductEntity>?, isLoadMore: Boolean) {
    }

    /**
     * Null results are dropped without changing paging state. Empty and non-empty pages are
     * handled differently for fresh loads and load-more.
     */
    override fun productsGals(result: MutableList<PruductsGalsModule>?, isLoadMore: Boolean) {

        hideIndicator()
        if (null == result) {
            return
        }
        val list = result as ArrayList<PruductsGalsModule>
        // An empty page ends paging with footer status 1. On a fresh load it also clears the list,
        // so old items do not stay after a refresh.
        if (result.isEmpty()) {
            mAdapter?.setFooterStatus(1)
            if (!isLoadMore) {
                mAdapter!!.products = ArrayList()
                mAdapter!!.notifyDataSetChanged()
            }
            return
        }


        // A fresh load replaces the list and scrolls to the top. A page shorter than 20, such as
        // 12 items, sets footer status 1 because no further page is expected.
        if (!isLoadMore) {
            mAdapter?.products = list
            mAdapter?.notifyDataSetChanged()
            layoutManager?.scrollToPosition(0)
            if (list.size < 20) {
                mAdapter!!.setFooterStatus(1)
            }
        } else {
            // Appends in place and reports only the new range, starting at the old size. For
            // example, 20 existing plus 20 new gives notifyItemRangeInserted(20, 20).
            var products = mAdapter?.products
            val size = products?.size
            products?.addAll(list)
            if (mAdapter != null) {
                mAdapter!!.products = products!!
            }
            if (mAdapter != null) {
                mAdapter!!.notifyItemRangeInserted(size!!, list.size)
            }
        }
        // skip grows by the received count, not by 20, so a short page still leaves the right
        // offset.
        skip += list.size
        isLoading = false

    }

    override fun refreshItem(sortMoudles: MutableList<SortMoudle>?) {

    }

    override fun filter(result: FilterEntity?) {

    }


    /**
     * true means the item was added to the wishlist, and false means it was removed; each shows
     * its own snackbar.
     */
    override fun likeProduct(like: Boolean) {
        if (like) {
            showSnackBar(getString(R.string.snack_add_wishlist))
        } else {
            showSnackBar(getString(R.string.remove_wishlist))
        }
    }

    override fun getPresenter(): CollectionPresenter {
        return collectionPresenter
    }


    /**
     * Stops cvFlashDeal when the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(viewDataBinding!!.cvFlashDeal!=null){
            viewDataBinding!!.cvFlashDeal.stop()
        }
    }

    /**
     * On ACTION_DOWN, a tap outside the focused EditText hides the keyboard before normal
     * dispatch. Other actions go to the window first and fall back to onTouchEvent if nothing
     * there consumes them.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {

        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v!!.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (window.superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * bounds. The bounds are exclusive, so a touch exactly on an edge counts as outside. For
     * example, an EditText at left 100 with width 200 keeps x between 100 and 300 inside.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left = l[0]
            val top = l[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom);
        }
        return false;
    }


}
