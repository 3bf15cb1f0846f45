/*
 * Pages the picks collections from the application component's api through execute and
 * PicksSubscriber into PicksAdapter. loadPage serves the first load, pull-to-refresh and
 * load-more. skip counts the rows already shown, and noMore stops further load-more calls once a
 * page comes back shorter than LIMIT. Every subscriber callback ends in finishLoading and sets the
 * adapter's footer status.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.PicksAdapter
import com.garrivan.domain.entity.PickColletionEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

import kotlinx.android.synthetic.main.activity_pick_list.*

/**
 * All the editor's picks collections, 20 a page; each row opens its collection
 * (PickDetailActivity). Extra "title": the shop module's name, shown as the title.
 */
class PickListActivity : RxActivity<List<PickColletionEntity>>() {

    private val adapter = PicksAdapter()
    private var skip = 0
    private var noMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_list)
        tv_title.text = intent.getStringExtra("title")
        ib_back.setOnClickListener { finish() }
        rcv_picks.layoutManager = LinearLayoutManager(this)
        rcv_picks.adapter = adapter
        rcv_picks.setOnLoadMoreListener {
            if (!noMore) loadPage(true)
        }
        srl.setOnRefreshListener { loadPage(false) }
        showIndicator()
        loadPage(false)
    }

    private fun loadPage(more: Boolean) {
        if (!more) {
            skip = 0
            noMore = false
        }
        // Footer status 0 while a request runs; the subscriber later sets 1 or 2.
        adapter.setFooterStatus(0)
        execute(PicksSubscriber(more), applicationComponent.api().picksList(skip, LIMIT))
    }

    inner class PicksSubscriber(private val more: Boolean) : BaseObserver<List<PickColletionEntity>>() {
        override fun onHandleSuccess(result: List<PickColletionEntity>?) {
            val list = result ?: ArrayList()
            if (more) {
                adapter.addData(list)
            } else {
                // Copied into a new ArrayList, so the adapter gets its own list rather than the
                // result list.
                adapter.data = ArrayList(list)
            }
            skip += list.size
            if (list.size < LIMIT) {
                noMore = true
                // An empty list at the end gets status 2, the same as a failure, and any other end
                // gets 1. E.g. a refresh returning 0 rows gives 2; a load-more returning 5 after
                // 20 rows gives 1.
                adapter.setFooterStatus(if (adapter.data.isEmpty()) 2 else 1)
            }
            finishLoading()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            finishLoading()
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

    private fun finishLoading() {
        hideIndicator()
        srl.isRefreshing = false
        rcv_picks.stopLoadMore()
    }

    companion object {
        const val LIMIT = 20
    }
}
