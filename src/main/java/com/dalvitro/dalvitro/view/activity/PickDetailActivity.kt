/*
 * Shows a collection of products in a staggered grid, loaded page by page from the repository by
 * collection id and offset. onCreate injects dependencies, builds the adapter and grid, fills the
 * header from the intent extras, fetches the first page, wires the promotion button and attaches
 * the scroll and item-button listeners. ProductSubscriber appends each page and advances skip,
 * while the scroll listener asks for the next page when the end of the list comes into view. The
 * isLoading flag shared between them keeps a new request from starting while one is pending, and
 * stops requests after the last page. Item buttons start login, fetch product details for a
 * variant-picker sheet, or toggle a wishlist entry whose outcome LikeSubscriber writes into the
 * session.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerPickDetailComponent
import com.dalvitro.dalvitro.internal.dl.modules.ProductDataModule
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.dalvitro.view.customview.SimpleLuckyDrawWebViewDialog
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.repository.ProductDataRepository
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.LikeProductUseCase
import com.garrivan.domain.module.BaseResponse

import java.util.Arrays

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_pick_detail.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PickDetailActivity : RxActivity<List<ProductEntity>>() {
    companion object {
        /**
         * Builds the launch intent; the three extras are read back under the same keys in
         * initData.
         */
        fun navigator(context: Context, name: String, id: String, description: String): Intent {
            val intent = Intent(context, PickDetailActivity::class.java)
            intent.putExtra("name", name)
            intent.putExtra("id", id)
            intent.putExtra("description", description)
            return intent
        }
    }

    @Inject
    lateinit var productRepository: ProductDataRepository

    private var mAdapter: ProductCollectionAdapter? = null
    private var layoutManager: StaggeredGridLayoutManager? = null

    /**
     * Offset of the next page, advanced by the raw size of each non-empty page.
     */
    private var skip: Int = 0
    /**
     * Collection id taken from the intent and passed to every page request.
     */
    private var id: String? = null

    /**
     * True while a page request is pending or after a short final page; reset only by
     * ProductSubscriber.
     */
    private var isLoading: Boolean = false
    /**
     * Reused buffer for the per-span last visible positions, sized to the span count on first
     * scroll.
     */
    private var last: IntArray? = null

    @Inject
    lateinit var likeProductUseCase: LikeProductUseCase

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come first so productRepository and likeProductUseCase are set before
        // initData calls loadData.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_detail)
       ib_back.setOnClickListener {
           finish()
       }
        // The adapter must exist before initData, which writes its collection fields with a
        // non-null assertion.
        mAdapter = ProductCollectionAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(rcv_product, mAdapter) as StaggeredGridLayoutManager
        initData()
        initEvent()
    }

    private fun initEvent() {
        rcv_product.addOnScrollListener(ScrollListenr())
        mAdapter?.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLogin() {
                // The login screen depends on the installed package name.
                if (packageName == "com.geeko.ivrose") startActivity(Intent(this@PickDetailActivity, LoginActivity::class.java)) else startActivity(Intent(this@PickDetailActivity, LoginBtfeelActivity::class.java))
            }
            override fun onBuy(productEntity: ProductEntity, position: Int) {
                // The indicator is hidden in both callbacks; an unsuccessful reply only hides it
                // and shows nothing else.
                showIndicator()
                ApiConnection.getNoRxjavaInstance(this@PickDetailActivity).createApi(AppApi::class.java)
                        .productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                            override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                                hideIndicator()
                                if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                                    // The sheet is built from the fetched detail, and its listener
                                    // keeps the original product and position for the later edit.
                                    val dialog = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
                                    supportFragmentManager.beginTransaction().add(dialog, "edit").commitAllowingStateLoss()
                                    dialog.onEditVariantListener = EditVariantListener(this@PickDetailActivity, productEntity, position)
                                }

                            }

                            override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                                hideIndicator()
                            }
                        })
            }

            override fun onLike(position: Int, id: String, like: Boolean) {
                likeProduct(position, id, like)
            }
        }
    }

    internal fun likeProduct(position: Int, id: String, like: Boolean) {
        // LikeSubscriber receives the position so a failed request can redraw that row.
        likeProductUseCase.executeCanEmitNull(LikeSubscriber(position, id, like),
                LikeProductUseCase.Params.forProduct(id, like))
    }

    @Suppress("DEPRECATION")
    private fun initialInjector() {
        DaggerPickDetailComponent.builder().applicationComponent(applicationComponent)
                .productDataModule(ProductDataModule(BaseApplication.getContext())).build().inject(this)
    }

    private fun initData() {
        val name = intent.getStringExtra("name")
        tv_title.text = name
        id = intent.getStringExtra("id")
        mAdapter!!.collectionID = intent.getStringExtra("id")
        mAdapter!!.collectionString = "PickDetail"
        val description = intent.getStringExtra("description")
        tv_name.text = name
        // An empty description hides its view; any other value is rendered as HTML.
        if (description.equals("")) {
            tv_description.visibility = View.GONE
        } else {
            tv_description.text = Html.fromHtml(description)
        }
        ib_bag.visibility = View.VISIBLE
        ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        ib_bag.setOnClickListener {
            startActivity(Intent(this, ShoppingCartActivity::class.java))
        }
        loadData()
        initPromotionButton()
    }

    private fun loadData() {
        // Requests a page of 26 products starting at skip; ProductSubscriber compares against the
        // same 26 to detect the last page.
        val observable = productRepository.collectionProduct(skip, 26, id)
        execute(ProductSubscriber(), observable)
    }

    private fun initPromotionButton() {
        if (BaseApplication.mSession != null &&
                BaseApplication.mSession.allMessages != null) {
            // The promotion button shows only when this message key exists, and its image loads
            // only when the message is enabled.
            val message = BaseApplication.mSession.allMessages["M1068"]
            if (message == null) {
                ib_promotion.visibility = View.GONE
            } else {
                ib_promotion.visibility = View.VISIBLE
                if (message.enable) {
                    Glide.with(this).load(message.imageUrl).centerCrop().into(ib_promotion)
                }
                ib_promotion.setOnClickListener(){
                    // A present and enabled message under the second key opens the lottery web
                    // dialog, with the access token appended when the user is logged in. Otherwise
                    // the click logs an event and deep-links using the first message's text.
                    if (BaseApplication.mSession.allMessages["M1220"]!=null){
                        val lotteryMessage = BaseApplication.mSession.allMessages["M1220"]
                        if (lotteryMessage!!.enable) {
                            val url: String
                            if (BaseApplication.mSession.hasLogin()) {
                                url = "https://www.store.example/i/lottery?isApp=true&accessToken=" + BaseApplication.mSession.getAccessToken()
                            } else {
                                url = "https://www.store.example/i/lottery?isApp=true"
                            }
                            SimpleLuckyDrawWebViewDialog.forMessage(url).show(fragmentManager, "insuranceMsg")
                        } else {
                            AmazonEventNameUtils.EVENTS_ENENT("fixed-icon","fixed-icon","pickDetail")
                            DeepLinkUtils.getInstance().deepLink(this, message.message)
                        }
                    }else{
                        AmazonEventNameUtils.EVENTS_ENENT("fixed-icon","fixed-icon","pickDetail")
                        DeepLinkUtils.getInstance().deepLink(this, message.message)
                    }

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
    /**
     * Rebinding the row lets the adapter redraw it from current state after a failed like request.
     */
    private fun refreshItem(position: Int) {
        mAdapter?.notifyItemChanged(position)
    }
    private fun showError(result: String?) {
        showSnackBar(result)
    }

    inner class LikeSubscriber(var position: Int, var id: String, var like: Boolean) : BaseObserver<Any>() {

        override fun onHandleSuccess(result: Any?) {
            // Toggles the id in the session wishlist set, so a repeated success for the same id
            // removes it again.
            if (BaseApplication.mSession.allWannalistIds.contains(id)){
                BaseApplication.mSession.allWannalistIds.remove(id)
            }else{
                BaseApplication.mSession.allWannalistIds.add(id)
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            showError(e.result)
            refreshItem(position)
        }

        override fun onNetWorkError(e: Throwable) {
            super.onNetWorkError(e)
            showError(getString(R.string.net_unavailable))
            refreshItem(position)
        }

        override fun onComplete() {
            // The snackbar text follows the requested like value.
            super.onComplete()
            likeProductResult(like)
        }
    }

    inner class ProductSubscriber : BaseObserver<List<ProductEntity>>() {
        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // An empty page sets the footer to status 1 and returns without advancing skip.
            val lsttemp = result as ArrayList<ProductEntity>
            if (result.isEmpty()) {
                mAdapter?.setFooterStatus(1)
                return
            }
            // The adapter gets the list produced by ProductListViewItem, while skip still advances
            // by the raw result size.
            var lst=ProductListViewItem.getLstInfoList(this@PickDetailActivity,lsttemp) as ArrayList<ProductEntity>

            skip += result.size
            AmazonEventNameUtils.ProductListRefresh()
            // The first page replaces the adapter list with a full refresh. Later pages are
            // appended and announced from the old size; for example, 26 existing items plus a page
            // of 10 insert 10 rows starting at position 26.
            if (mAdapter?.products != null && mAdapter?.products?.size == 0) {
                mAdapter?.products = lst
                mAdapter?.notifyDataSetChanged()
            } else {
                val products = mAdapter?.products
                val lastIndex = products?.size
                products?.addAll(lst)
                mAdapter?.products = products!!
                mAdapter?.notifyItemRangeInserted(lastIndex!!, lst.size)
            }
            // A page shorter than 26 is treated as the last one: isLoading stays true so scrolling
            // never asks again, and the footer shows status 1.
            if (result.size < 26) {
                isLoading = true
                mAdapter?.setFooterStatus(1)
            } else {
                isLoading = false
            }
        }

    }

    private inner class ScrollListenr : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            var lastVisibleItemPositions = 0
            // findLastVisibleItemPositions returns one position per span, so the sorted array's
            // last entry is the furthest visible item.
            if (layoutManager is StaggeredGridLayoutManager) {
                if (last == null) {
                    last = IntArray((layoutManager as StaggeredGridLayoutManager).spanCount)
                }
                val positions = (layoutManager as StaggeredGridLayoutManager).findLastVisibleItemPositions(last)
                Arrays.sort(positions)
                lastVisibleItemPositions = positions.last()
            }
            // Loading triggers only while scrolling down and once the visible position equals the
            // product count, one past the last product. With 26 products, that is position 26.
            if (dy > 0) {
                if (lastVisibleItemPositions == mAdapter?.products?.size!!) {
                    if (isLoading) {
                        return
                    }
                    // Set before the request so further scroll events are ignored until
                    // ProductSubscriber clears it.
                    isLoading = true
                    // 底部显示正在加载更多数据
                    mAdapter?.setFooterStatus(0)
                    // 网络加载试图刷新
                    loadData()
                }
            }
        }
    }
}
