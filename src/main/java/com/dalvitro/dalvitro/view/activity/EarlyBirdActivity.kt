/*
 * Shows a paged, pull-to-refresh staggered grid of pre-order products fetched from the injected
 * repository. onCreate injects dependencies, builds the adapter and grid, wires the listeners,
 * then requests the first page with the refresh spinner on. Scrolling down to the footer row calls
 * initData in load-more mode. ProductSubscriber then either replaces or appends the adapter's list
 * and advances skip by the number of products received. The isLoading flag and srl.isRefreshing
 * stop a load-more from starting while another request or a refresh is running, and both error
 * handlers clear them.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerProductListComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.EarlyBirdAdapter
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.repository.ProductRepository
import kotlinx.android.synthetic.main.activity_product_list.*
import javax.inject.Inject

/**
 * preOrder page
 */
class EarlyBirdActivity : RxActivity<List<ProductEntity>>() {
    @Inject
    lateinit var productRepository: ProductRepository
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase
    /**
     * Reused buffer for findLastVisibleItemPositions, sized to the span count on the first scroll.
     */
    private var last: IntArray? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    private var mAdapter: EarlyBirdAdapter? = null
    /**
     * Offset of the next page request; it equals the number of products received since the last
     * refresh.
     */
    private var skip: Int = 0
    /**
     * Set when a load-more request starts and cleared on success or error, so further scrolling
     * cannot send duplicate requests.
     */
    private var isLoading: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        // Injection must run before initData, which reads the lateinit productRepository.
        initialInjector()
        mAdapter = EarlyBirdAdapter()
        // The adapter must exist before this call and before initEvent, which dereferences it with
        // !!.
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(
                rcv_product, mAdapter)
        initEvent()
        srl.setColorSchemeResources(R.color.mpsdk_black)
        srl.isRefreshing = true
        initData(false)
    }


    //初始化布局监听事件
    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        if (intent.getStringExtra("title") != null) {
            tv_title.text = intent.getStringExtra("title")
        } else {
            tv_title.text = getString(R.string.early_bird)
        }
        tv_right.text = getString(R.string.rules)

        mAdapter!!.collectionID = "EarlyBird"//set collection_id
        mAdapter!!.collectionString = "EarlyBird"

        if (intent.getStringExtra("fromPage") != null) {
            // page the user came from
            mAdapter!!.fromPage = intent.getStringExtra("fromPage")
        } else {
            mAdapter!!.fromPage = "menu"
        }

        rcv_product.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                loadMoreData(dy)
            }
        })
        srl.setOnRefreshListener {
            initData(false)
            // Cleared after the request is sent, so scrolling can load more pages again after a
            // refresh.
            mAdapter?.noMoreData = false
        }
        tv_right.setOnClickListener {
            var message = BaseApplication.mSession.allMessages
            // The page title comes from the session message stored under "M1212" when it has text,
            // otherwise from a string resource.
            if (message["M1212"] == null || message["M1212"]!!.message == null) {
                startActivity(WebActivity.navigator(this,
                        "https://www.shop.example/fs/preorder_policy_mobile",
                        resources.getString(R.string.per_order_policy)))
            } else {
                startActivity(WebActivity.navigator(this,
                        "https://www.shop.example/fs/preorder_policy_mobile",
                        message["M1212"]!!.message))
            }

        }
        AmazonEventNameUtils.EVENTS_CLICK_ENENT("EarlyBird", "EarlyBird")
    }

    private fun loadMoreData(dy: Int) {
        var lastVisibleItem = 0;
        if (layoutManager is StaggeredGridLayoutManager) {
            if (last == null) {
                last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
            }
            val items = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
            // Each span reports its own last visible position, and sorting makes last() the
            // greatest; spans at 24 and 26 give 26.
            items.sort()
            lastVisibleItem = items.last()
        }
        // A position equal to the product count is the row just past the products, the footer.
        // With 26 products, reaching position 26 while scrolling down (dy > 0) requests the next
        // page.
        if (dy > 0 && lastVisibleItem == mAdapter?.products?.size!!
                && !mAdapter!!.noMoreData && !isLoading && !srl.isRefreshing) {
            isLoading = true
            // footer shows loading
            mAdapter?.setFooterStatus(0)
            initData(true)
        }

    }

    private fun initialInjector() {
        DaggerProductListComponent.builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build()
                .inject(this)
    }

    private fun initData(isLoadMore: Boolean) {
        // A refresh restarts from offset 0, while load-more keeps the offset. After a first page
        // of 26, the next call is preOrder(26, 26).
        if (!isLoadMore) {
            skip = 0
        }
        var observable = productRepository.preOrder(skip, 26)
        execute(ProductSubscriber(isLoadMore), observable)
    }

    inner class ProductSubscriber(
            private var loadMore: Boolean) : BaseObserver<List<ProductEntity>>() {


        override fun onHandleSuccess(result: List<ProductEntity>?) {
            isLoading = false
            val list: ArrayList<ProductEntity> = result as ArrayList<ProductEntity>
            // An empty page leaves skip and the current list untouched, also on a refresh.
            if (result.isEmpty()) {
                // no more data
                mAdapter?.setFooterStatus(1)
                return
            }

            // Captured before addAll so the inserted range starts at the old end: 26 existing plus
            // 10 new gives notifyItemRangeInserted(26, 10).
            val tmpSize = mAdapter?.products?.size
            if (!loadMore) {
                mAdapter?.products = list
                mAdapter?.notifyDataSetChanged()
            } else {
                mAdapter?.products?.addAll(result)
                mAdapter?.products = mAdapter?.products!!
                mAdapter?.notifyItemRangeInserted(tmpSize!!, result.size)
            }
            skip += result.size
        }


        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
            srl.isRefreshing = false
        }

        /**
         * The spinner is cleared when the stream completes; the error handlers clear it
         * themselves.
         */
        override fun onComplete() {
            super.onComplete()
            srl.isRefreshing = false
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            isLoading = false
            srl.isRefreshing = false
        }
    }
}
