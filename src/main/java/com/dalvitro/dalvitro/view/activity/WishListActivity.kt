/*
 * Shows the signed-in customer's wish list in a staggered grid with pull-to-refresh, and lets the
 * user clear the list or toggle likes on items. onCreate runs injection, wires the edit and remove
 * controls and the swipe and scroll listeners, then calls refresh. Pages of 26 come from the
 * injected repository into WishListSubscriber, which creates the adapter on its first success,
 * records product ids in the session's allWannalistIds set, and either replaces or appends rows
 * while advancing skip. The flags isLoading and isLoadingMore are shared with the scroll listener
 * to block overlapping requests and to stop paging at the end. LikeSubscriber toggles the session
 * id set on success and rebinds the row on failure.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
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
import com.dalvitro.dalvitro.view.adapter.ProductListAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import javax.inject.Inject

class WishListActivity : RxActivity<List<ProductEntity>>() {

    @Inject
    lateinit var productRepository: ProductDataRepository
    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    /**
     * Offset passed to allWishList. It grows by the size of each mapped page, so after one full
     * page it goes from 0 to 26.
     */
    var skip: Int = 0
    /**
     * Set to true once a page maps to fewer than 10 items or to null. While it is true, the scroll
     * listener only sets footer status 1 and never requests another page; refresh clears it.
     */
    private var isLoadingMore = false
    private var isLoading = false
    var mAdapter: ProductListAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null
    /**
     * Reused buffer for findLastVisibleItemPositions, sized to the span count on the first scroll.
     */
    private var last: IntArray? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_list)
        findViewById<TextView>(R.id.tv_right).text = getString(R.string.edit)
        // Must run before refresh, which reads the lateinit productRepository.
        initializeInjector()
        initEvent()
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.wishlist)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<SwipeRefreshLayout>(R.id.srl).setColorSchemeResources(R.color.colorAccent)
        // The spinner is shown before the first load. Every subscriber callback, and the
        // no-customer branch of refresh, turns it off again.
        findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = true
        refresh()
    }

    private fun initEvent() {
        findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener { refresh() }
        findViewById<RecyclerView>(R.id.rcv_product).addOnScrollListener(ScrollListenr())
    }

    private fun initializeInjector() {
        DaggerProductListComponent
                .builder()
                .applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext()))
                .build().inject(this)
        // Leaves edit mode first, then calls clearProducts. The response goes to
        // ClearProductsCallback, which is given this activity.
        findViewById<TextView>(R.id.tv_romove).setOnClickListener({
            showIndicator()
            findViewById<LinearLayout>(R.id.linear_move).visibility = View.GONE
            findViewById<TextView>(R.id.tv_right).text = getString(R.string.edit)
            ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).clearProducts().enqueue(
                ClearProductsCallback(this)
            )
        })
        // Toggles edit mode, keeping linear_move visible exactly while the right label reads done.
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            if (findViewById<LinearLayout>(R.id.linear_move).visibility == View.VISIBLE) {
                findViewById<LinearLayout>(R.id.linear_move).visibility = View.GONE
                findViewById<TextView>(R.id.tv_right).text = getString(R.string.edit)
            } else {
                findViewById<LinearLayout>(R.id.linear_move).visibility = View.VISIBLE
                findViewById<TextView>(R.id.tv_right).text = getString(R.string.done)
            }
        }
    }

    private fun loadMore() {
        // Asks for the next 26 items from the current skip. WishListSubscriber(true) appends them
        // instead of replacing the data.
        execute(WishListSubscriber(true), productRepository.allWishList(BaseApplication.mSession.customer.id, skip, 26))
    }


    internal fun refresh() {
        // Resets paging so the first page is reloaded and a list that had reached its end can page
        // again.
        skip = 0
        isLoadingMore = false
        // With no customer id no request is made, so the spinner is stopped here and the adapter
        // is not created.
        if (BaseApplication.mSession.customer == null || BaseApplication.mSession.customer.id == null) {
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            return
        }
        execute(WishListSubscriber(false), productRepository.allWishList(BaseApplication.mSession.customer.id, skip, 26))
    }

    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        // The subscriber keeps position, id and like so the failure handlers can rebind that row
        // and completion can choose the snackbar text.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like), LikeProductUseCase.Params.forProduct(id, like))
    }

    private fun likeProductResult(like: Boolean) {
        if (like)
            showSnackBar(getString(R.string.snack_add_wishlist))
        else
            showSnackBar(getString(R.string.remove_wishlist))
    }


    private inner class ScrollListenr : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastVisibleItemPosition = 0
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray(layoutManager!!.spanCount)
                }
                // Each span reports its own last visible position. The largest one is taken after
                // sorting, so spans reporting [7, 9] give 9.
                lastVisibleItemPosition = layoutManager!!.findLastVisibleItemPositions(last)
                    .apply { sort() }
                    .last()
            }
            if (isLoadingMore) {
                mAdapter?.setFooterStatus(1)
                return
            }
            // Loads only while scrolling down with the row at index data.size visible, one past
            // the last product. With 26 products that is position 26.
            if (dy > 0 && lastVisibleItemPosition == mAdapter!!.data.size) {
                if (isLoadingMore) {
                    mAdapter?.setFooterStatus(1)
                    return
                }
                // This stops a second request while one is in flight. It is cleared when the page
                // arrives or fails.
                if (isLoading) {
                    return
                }
                isLoading = true
                // The footer status is set to 0 before the request is sent.
                mAdapter?.setFooterStatus(0)
                loadMore()
            }
        }
    }

    inner class WishListSubscriber(isLoadMore: Boolean) : BaseObserver<List<ProductEntity>>() {

        var isLoadMore: Boolean = false

        init {
            this.isLoadMore = isLoadMore
        }

        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // The adapter and layout manager are built on the first successful page. Until then
            // layoutManager is null, so the scroll listener sees position 0.
            if (mAdapter == null) {
                mAdapter = ProductListAdapter()
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(findViewById<RecyclerView>(R.id.rcv_product), mAdapter)
                mAdapter!!.setOnLikeClickListener(object : ProductListAdapter.OnLikeClickListener {
                    override fun onLikeClick(position: Int, id: String, like: Boolean) {
                        this@WishListActivity.likeProduct(position, id, like)
                    }
                })
            }
            // Adds every returned id to the session set, skipping ids already present.
            if (result != null) {
                for (product in result) {
                    if (!BaseApplication.mSession.allWannalistIds.contains(product.id)) {
                        BaseApplication.mSession.allWannalistIds.add(product.id)
                    }
                }
            }
            var lstProduct = result!!
            val list = ProductListViewItem.getLstInfoList(this@WishListActivity, lstProduct)
            AmazonEventNameUtils.ProductListRefresh()
            // A refresh replaces the adapter's data with the raw products, while load-more appends
            // the mapped list only when it is non-empty.
            if (!isLoadMore) {
                mAdapter!!.setData(lstProduct)
                mAdapter?.notifyDataSetChanged()
            } else {
                // addMoreData reports the inserted range itself.
                if (list != null && list.isNotEmpty()) {
                    mAdapter!!.addMoreData(list)
                }
            }
            if (list != null && list.isNotEmpty()) {
                skip = skip + list!!.size
            }
            // Paging stops at a short page. For example, pages of 26 and then 4 move skip from 0
            // to 26 to 30 and then set footer status 1.
            if (list != null && list.size < 10) {
                mAdapter?.setFooterStatus(1)
                isLoadingMore = true
            }
            if (list == null) {
                isLoadingMore = true
                mAdapter?.setFooterStatus(1)
            }
            // Clears the in-flight flag so the next scroll to the end can request again.
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        /**
         * Shows the server's message, then clears isLoading and stops the spinner so the user can
         * retry. skip is unchanged, so a retry asks for the same offset.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }

        /**
         * Other failures unlock paging and stop the spinner in the same way, without a snackbar.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            isLoading = false
            findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
        }
    }

    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        /**
         * Toggles the id in the session set based on its current membership, not on the like flag.
         */
        override fun onHandleSuccess(result: Any?) {
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id)
            } else {
                BaseApplication.mSession.allWannalistIds.add(id)
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            // Rebinding the row makes it redraw from the session state, which was left unchanged
            // by the failure.
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        /**
         * The snackbar text is chosen by the requested like value.
         */
        override fun onComplete() {
            super.onComplete()
            likeProductResult(like)
        }
    }

    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }


    private fun showError(result: String) {
        showSnackBar(result)
    }
}
