/*
 * Pages flash-deal products into a two-column staggered grid and switches between two adapters:
 * one for every product when there is no collection id, and one for a single collection. onCreate
 * reads the extras and builds the tab strip, either from the passed zone or from a server request.
 * It then starts the first page. Refresh, tab clicks and scrolling all go through loadPage, whose
 * ProductsSubscriber replaces or extends the current adapter's list. skip, noMore and
 * loadGeneration are the shared paging state: a refresh or tab switch resets them, and an answer
 * from an older generation is dropped. Heart taps go to LikeSubscriber, which keeps the session's
 * wishlist ids in step.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.CrazyZoneAdapter
import com.dalvitro.dalvitro.view.adapter.CrazyZoneSelectAdapter
import com.garrivan.domain.entity.ShopCrazyZone
import com.garrivan.domain.entity.ShopCrazyZoneCollection
import com.garrivan.domain.entity.ZoneProductEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_best_crazy_price.*

/**
 * The flash-deal (crazy price) products, 20 a page. With a collection id the products of that
 * tab of the zone are shown and the zone's tabs switch between collections; without one, every
 * flash-deal product. The heart adds to or removes from the wishlist (signed-in customers).
 * Extras: "collectionId", "crazyZone" (ShopCrazyZone, its tabs), "title", "index" (tab to select
 * when no collection id matches).
 */
class BestCrazyPriceActivity : RxActivity<List<ZoneProductEntity>>() {

    // Null selects the all-products endpoint and allAdapter. It is set from the extra, from the
    // tab at index when no id was passed, or by a tab click.
    private var collectionId: String? = null
    // The tabs last drawn by showTabs; selectTab reads the clicked tab's collection id from this
    // list by position.
    private var tabs: List<ShopCrazyZoneCollection> = ArrayList()
    private val allAdapter = CrazyZoneAdapter()
    private val selectAdapter = CrazyZoneSelectAdapter()
    // Offset sent to the server: the number of products already loaded for the current list. A
    // refresh or tab switch resets it to 0.
    private var skip = 0
    // Set when a page came back with fewer than LIMIT products, and cleared again only by a fresh
    // load.
    private var noMore = false
    // Raised on every fresh load. Each ProductsSubscriber keeps the value it saw when it was
    // built, so an answer meant for an earlier tab or refresh can be recognised and ignored.
    private var loadGeneration = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_best_crazy_price)
        collectionId = intent.getStringExtra("collectionId")
        val title = intent.getStringExtra("title")
        // A missing or empty title extra falls back to the flash deals string.
        tv_title.text = if (title.isNullOrEmpty()) getString(R.string.flash_deals) else title
        ib_back.setOnClickListener { finish() }

        allAdapter.onButtonClickListener = object : CrazyZoneAdapter.OnButtonClickListener {
            override fun onLike(position: Int, id: String, like: Boolean) = likeProduct(position, id, like)
            override fun onLogin() = loginIn()
        }
        selectAdapter.onButtonClickListener = object : CrazyZoneSelectAdapter.OnButtonClickListener {
            override fun onLike(position: Int, id: String, like: Boolean) = likeProduct(position, id, like)
            override fun onLogin() = loginIn()
        }
        rcv_products.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        // After a short page no request is made, so reaching the end of the list does not keep
        // calling the server.
        rcv_products.setOnLoadMoreListener {
            if (!noMore) loadPage(true)
        }
        srl.setOnRefreshListener { loadPage(false) }

        // A missing extra gives null. The zone's flashDealsTab list decides whether tabs can be
        // drawn without a request.
        val crazyZone = intent.getSerializableExtra("crazyZone") as ShopCrazyZone?
        if (crazyZone?.flashDealsTab != null) {
            // showTabs must run before loadPage below: without a collection id it takes the id of
            // the tab at index, so the first page already belongs to that tab.
            showTabs(crazyZone.flashDealsTab, intent.getIntExtra("index", 0))
        } else if (collectionId != null) {
            // A deep link gives only the collection: the zone's tabs come from the server.
            execute(CrazyZoneSubscriber(), applicationComponent.api().shopCrazyZones())
        }
        showIndicator()
        loadPage(false)
    }

    /**
     * Fills the tab strip; the tab of the current collection (else the one at index) is marked.
     */
    private fun showTabs(flashDealsTab: List<ShopCrazyZoneCollection>, index: Int) {
        tabs = flashDealsTab
        if (tabs.isEmpty()) return
        // indexOfFirst gives -1 when no tab has the current id. The index extra is then used if it
        // is in range; otherwise no tab is marked. Example: four tabs, no id and index 2 mark and
        // load the third tab.
        var selected = tabs.indexOfFirst { it.collectionId == collectionId }
        if (selected < 0 && index in tabs.indices) {
            selected = index
            if (collectionId == null) {
                collectionId = tabs[index].collectionId
            }
        }
        ll_tabs.removeAllViews()
        // 12 dp converted to pixels for the screen density, e.g. 36 px at density 3.
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12f, resources.displayMetrics).toInt()
        for (i in tabs.indices) {
            val tab = TextView(this)
            tab.text = tabs[i].name
            tab.gravity = Gravity.CENTER
            tab.setPadding(padding, 0, padding, 0)
            tab.setTextColor(resources.getColor(if (i == selected) R.color.color_222222 else R.color.color_999999))
            // Each listener keeps its own i, the tab's position in tabs.
            tab.setOnClickListener { selectTab(i) }
            ll_tabs.addView(tab, LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        hsv_tabs.visibility = android.view.View.VISIBLE
    }

    private fun selectTab(index: Int) {
        for (i in 0 until ll_tabs.childCount) {
            (ll_tabs.getChildAt(i) as TextView).setTextColor(resources.getColor(if (i == index) R.color.color_222222 else R.color.color_999999))
        }
        // The id is updated before loadPage, which uses it to pick both the endpoint and the
        // adapter.
        collectionId = tabs[index].collectionId
        showIndicator()
        loadPage(false)
    }

    // Decided by collectionId alone, so it moves from allAdapter to selectAdapter once a tab sets
    // an id.
    private fun currentAdapter(): RecyclerView.Adapter<*> = if (collectionId == null) allAdapter else selectAdapter

    private fun loadPage(more: Boolean) {
        // A fresh load starts a new generation and returns to offset 0. A load-more keeps both, so
        // its answer is appended.
        if (!more) {
            loadGeneration++
            skip = 0
            noMore = false
        }
        val api = applicationComponent.api()
        // Copied to a local so the null check and the call below use the same value.
        val id = collectionId
        val observable = if (id == null) api.allCrazyZoneProduct(skip, LIMIT) else api.crazyZoneProduct(id, skip, LIMIT)
        execute(ProductsSubscriber(more), observable)
    }

    private fun likeProduct(position: Int, id: String, like: Boolean) {
        val api = applicationComponent.api()
        execute(LikeSubscriber(position, id), if (like) api.likeProduct(id) else api.unlikeProduct(id))
    }

    inner class ProductsSubscriber(private val more: Boolean) : BaseObserver<List<ZoneProductEntity>>() {
        /**
         * Captured when the request is made, before its answer arrives.
         */
        private val generation = loadGeneration

        override fun onHandleSuccess(result: List<ZoneProductEntity>?) {
            // Drops an answer that was overtaken by a later refresh or tab switch.
            if (generation != loadGeneration) return
            // A null result is treated as an empty page.
            val list = ArrayList(result ?: ArrayList())
            val adapter = currentAdapter()
            // getProducts is reached through the concrete adapter, because currentAdapter returns
            // the base type.
            val products = if (adapter === allAdapter) allAdapter.getProducts() else selectAdapter.getProducts()
            // Appends in place and announces only the new range: with 20 products shown and 7
            // arriving, positions 20 to 26 are inserted.
            if (more) {
                val start = products.size
                products.addAll(list)
                adapter.notifyItemRangeInserted(start, list.size)
            } else {
                if (adapter === allAdapter) allAdapter.setProducts(list) else selectAdapter.setProducts(list)
                // Setting the adapter again attaches the one that matches the current collection.
                // This matters when a tab switch moves from allAdapter to selectAdapter.
                rcv_products.adapter = adapter
            }
            // Example: pages of 20 and then 7 give skip 20 and then 27, and the page of 7 sets
            // noMore.
            skip += list.size
            noMore = list.size < LIMIT
            finishLoading()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            finishLoading()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            finishLoading()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    inner class CrazyZoneSubscriber : BaseObserver<ShopCrazyZone>() {
        override fun onHandleSuccess(result: ShopCrazyZone?) {
            if (result?.flashDealsTab != null) {
                // The server's title is used only when no title was passed in.
                if (intent.getStringExtra("title").isNullOrEmpty() && result.title != null) {
                    tv_title.text = result.title
                }
                // In this deep-link case collectionId is already set, so the tab carrying that id
                // is marked if one exists.
                showTabs(result.flashDealsTab, intent.getIntExtra("index", 0))
            }
        }
    }

    /**
     * The wishlist ids of the session follow the server; a refused like redraws the heart.
     */
    inner class LikeSubscriber(private val position: Int, private val id: String) : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            // Whether the id is already in the set decides if it is removed or added; the like
            // flag is not consulted.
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
            currentAdapter().notifyItemChanged(position)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            currentAdapter().notifyItemChanged(position)
        }
    }

    // Called on success and on both kinds of error, so the indicator, the pull spinner and the
    // load-more footer stop in every case.
    private fun finishLoading() {
        hideIndicator()
        srl.isRefreshing = false
        rcv_products.stopLoadMore()
    }

    companion object {
        /**
         * Page size, and also the threshold below which a page counts as the last one.
         */
        const val LIMIT = 20

        /**
         * JvmOverloads gives Java callers overloads that leave out the trailing defaulted
         * parameters.
         */
        @JvmOverloads
        fun navigator(context: Context, collectionId: String?, crazyZone: ShopCrazyZone? = null, title: String? = null, index: Int = 0): Intent {
            return Intent(context, BestCrazyPriceActivity::class.java)
                    .putExtra("collectionId", collectionId)
                    .putExtra("crazyZone", crazyZone)
                    .putExtra("title", title)
                    .putExtra("index", index)
        }
    }
}
