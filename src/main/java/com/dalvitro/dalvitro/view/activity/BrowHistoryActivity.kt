/*
 * Shows the browse history in a staggered grid fed by ProductCollectionAdapter, paged with skip
 * and noMore: a refresh resets them and a load-more appends. HistorySubscriber also sets the
 * adapter's footer status and the empty label. Heart taps go through the execute path to
 * LikeSubscriber. The bag button instead uses plain Retrofit callbacks: buyProduct fetches the
 * product detail and shows the variant sheet, then addToBag posts the chosen variant and raises
 * the session's bag count.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.View

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ProductListViewItem
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductCollectionAdapter
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import kotlinx.android.synthetic.main.activity_brow_history.*

import okhttp3.MediaType
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The products the signed-in customer has looked at, most recent first, 20 a page. A cell opens
 * the product; the heart adds it to or removes it from the wishlist; the bag button picks a
 * colour and size and adds the product to the bag.
 */
class BrowHistoryActivity : RxActivity<List<ProductEntity>>() {

    /**
     * Holds the shown products; HistorySubscriber replaces or extends its products list.
     */
    private val adapter = ProductCollectionAdapter()
    /**
     * Offset of the next page, equal to the number of items already loaded.
     */
    private var skip = 0
    /**
     * Set after a page shorter than LIMIT; blocks load-more until a refresh.
     */
    private var noMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_brow_history)
        tv_title.text = getString(R.string.browse_history)
        ib_back.setOnClickListener { finish() }
        adapter.fromPage = "browse_history"
        adapter.onButtonClickListener = object : ProductCollectionAdapter.OnButtonClickListener {
            override fun onLogin() = loginIn()
            override fun onLike(position: Int, id: String, like: Boolean) = likeProduct(position, id, like)
            override fun onBuy(product: ProductEntity, position: Int) = buyProduct(product)
        }
        RecyclerViewHelper.StaggeredLayoutDisplay(rcv_history, adapter)
        // Once the last page has arrived, further scrolling makes no request.
        rcv_history.setOnLoadMoreListener {
            if (!noMore) loadPage(true)
        }
        srl.setOnRefreshListener { loadPage(false) }
        showIndicator()
        loadPage(false)
    }

    private fun loadPage(more: Boolean) {
        if (!more) {
            // A refresh restarts at offset 0 and allows load-more again.
            skip = 0
            noMore = false
        }
        // Footer status 0 is set before each request. A short page later sets 1, and a failure
        // sets 2.
        adapter.setFooterStatus(0)
        execute(HistorySubscriber(more), applicationComponent.api().browHistoryProduct(skip, LIMIT))
    }

    private fun likeProduct(position: Int, id: String, like: Boolean) {
        val api = applicationComponent.api()
        execute(LikeSubscriber(position, id), if (like) api.likeProduct(id) else api.unlikeProduct(id))
    }

    /**
     * Loads the product's colours and sizes, lets the customer choose one, then adds it to the bag.
     */
    private fun buyProduct(product: ProductEntity) {
        // Hidden again in both callbacks below, whether or not the detail arrived.
        showIndicator()
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java).productDetail2(product.id, null)
                .enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
                    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                        hideIndicator()
                        val body = response?.body()
                        // A missing body or a success flag of false is reported as out of stock,
                        // and no sheet opens.
                        if (body == null || !body.success) {
                            UIUitls.showToast(R.string.stringOutOfStock)
                            return
                        }
                        val sheet = EditVariantOutFitsBottomSheet.editProduct(body.result)
                        // commitAllowingStateLoss does not throw if the activity's state has
                        // already been saved.
                        supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
                        // The transaction runs later on the main thread, so this listener is in
                        // place before the sheet can report a choice.
                        sheet.onEditVariantListener = object : EditVariantOutFitsBottomSheet.OnEditVariantListener {
                            override fun onEdit(v: VariantEntity?, num: Int) {
                                // A null variant means nothing was chosen, and nothing is added.
                                if (v != null) addToBag(v, num)
                            }
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }
                })
    }

    private fun addToBag(variant: VariantEntity, num: Int) {
        val module = ShopthisOutfitModule()
        module.variantId = variant.id
        module.quantity = num
        // The body is a JSON array holding one item: the variant id and the quantity.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                JsonSerializerUtil().serialize(listOf(module)))
        ApiConnection.getNoRxjavaInstance(this).createApi(AppApi::class.java).addProductsAll(body)
                .enqueue(object : Callback<BaseResponse<*>> {
                    override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {
                        val result = response?.body()
                        if (result != null && result.success) {
                            // The local bag count grows by the chosen quantity, e.g. 3 plus 2
                            // gives 5, without reloading the bag.
                            BaseApplication.mSession.shoppingCartItemCount = BaseApplication.mSession.shoppingCartItemCount + num
                            UIUitls.showToast(R.string.add_to_cart)
                        } else {
                            // Shows the server's result text when there is one, else the network
                            // message.
                            showSnackBar(result?.result?.toString() ?: getString(R.string.net_unavailable))
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                        showSnackBar(getString(R.string.net_unavailable))
                    }
                })
    }

    inner class HistorySubscriber(private val more: Boolean) : BaseObserver<List<ProductEntity>>() {
        override fun onHandleSuccess(result: List<ProductEntity>?) {
            // Each server product is passed through ProductListViewItem.getLstInfoList; a null
            // result counts as an empty page.
            val list = ProductListViewItem.getLstInfoList(this@BrowHistoryActivity, result ?: ArrayList())
            if (more) {
                // Appends in place and notifies only the new range, e.g. positions 20 to 39 when a
                // second full page arrives.
                val start = adapter.products.size
                adapter.products.addAll(list)
                adapter.notifyItemRangeInserted(start, list.size)
            } else {
                // A refresh replaces the list with a fresh copy and redraws every item.
                adapter.products = ArrayList(list)
                adapter.notifyDataSetChanged()
            }
            // skip advances by the number of items added. A page with fewer than LIMIT items marks
            // the end.
            skip += list.size
            if (list.size < LIMIT) {
                noMore = true
                adapter.setFooterStatus(1)
            }
            // The empty label follows the whole list, not just the last page.
            tv_empty.visibility = if (adapter.products.isEmpty()) View.VISIBLE else View.GONE
            finishLoading()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            finishLoading()
            // On an error the loaded items stay; only the footer status changes.
            adapter.setFooterStatus(2)
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            finishLoading()
            adapter.setFooterStatus(2)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * The wishlist ids of the session follow the server; a refused like redraws the heart.
     */
    inner class LikeSubscriber(private val position: Int, private val id: String) : BaseObserver<Any>() {
        /**
         * Whether the id is already in the set decides if it is removed or added; the like flag is
         * not consulted.
         */
        override fun onHandleSuccess(result: Any?) {
            if (BaseApplication.mSession.allWannalistIds.contains(id)) {
                BaseApplication.mSession.allWannalistIds.remove(id)
            } else {
                BaseApplication.mSession.allWannalistIds.add(id)
            }
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            // Redraws the tapped row after the server refused the change.
            adapter.notifyItemChanged(position)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            adapter.notifyItemChanged(position)
        }
    }

    /**
     * Called on success and on both kinds of error, so the indicator, the pull spinner and the
     * load-more footer stop in every case.
     */
    private fun finishLoading() {
        hideIndicator()
        srl.isRefreshing = false
        rcv_history.stopLoadMore()
    }

    companion object {
        /**
         * Page size, and also the threshold below which a page counts as the last one.
         */
        const val LIMIT = 20
    }
}
