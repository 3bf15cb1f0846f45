/*
 * Pages through the customer's packages with skip/limit offsets. onCreate shows the busy indicator
 * and loads the first page, and the list's load-more callback asks for each next page until a
 * short page marks the end. Every outcome, good or bad, ends the indicator and the load-more
 * spinner through finishLoading, then updates the empty text through showEmpty. The packages list,
 * the skip offset and the noMore flag carry state from one request to the next.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.adapter.TrackOrderListAdapter
import com.dalvitro.dalvitro.view.customview.LoadMoreRecyclerView
import com.garrivan.domain.entity.TrackOrderEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * "Track order" from the personal screen: the customer's packages, a page at a time, each opening
 * its tracking information.
 */
class TrackOrderActivity : BaseActivity() {

    private val packages = ArrayList<TrackOrderEntity.ResultBean>()
    private val adapter = TrackOrderListAdapter(packages)
    /**
     * Offset of the next request, equal to the number of rows received so far: 0 at first, then 20
     * after a full first page.
     */
    private var skip = 0
    /**
     * Set once a page returns fewer than LIMIT rows; load-more requests are ignored from then on.
     */
    private var noMore = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_track_order)
        findViewById<TextView>(R.id.tv_title).text = getString(R.string.track_your_packages)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val recyclerView = findViewById<LoadMoreRecyclerView>(R.id.rcv_packages)
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        recyclerView.setOnLoadMoreListener {
            if (!noMore) loadPackages()
        }
        showIndicator()
        loadPackages()
    }

    private fun loadPackages() {
        applicationComponent.api().getPackages(skip, LIMIT)
                .enqueue(object : Callback<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>> {
                    override fun onResponse(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>,
                                            response: Response<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>) {
                        finishLoading()
                        val body = response.body()
                        if (response.isSuccessful && body != null && body.success) {
                            val page = body.result ?: ArrayList()
                            // Rows are appended, so the insert starts at the old size; with 20
                            // rows held, a page of 7 fills positions 20 to 26.
                            val start = packages.size
                            packages.addAll(page)
                            adapter.notifyItemRangeInserted(start, page.size)
                            skip += page.size
                            // A page of 7, or an empty page, is shorter than 20 and ends paging. A
                            // full page of exactly 20 keeps paging open, so reaching the end can
                            // take one more request that returns nothing.
                            if (page.size < LIMIT) noMore = true
                        } else {
                            showSnackBar(body?.message ?: getString(R.string.net_unavailable))
                        }
                        showEmpty()
                    }

                    // A failure leaves skip unchanged, so the next load-more asks for the same
                    // offset again.
                    override fun onFailure(call: Call<BaseResponse<ArrayList<TrackOrderEntity.ResultBean>>>, t: Throwable) {
                        finishLoading()
                        showSnackBar(getString(R.string.net_unavailable))
                        showEmpty()
                    }
                })
    }

    private fun finishLoading() {
        hideIndicator()
        findViewById<LoadMoreRecyclerView>(R.id.rcv_packages).stopLoadMore()
    }

    private fun showEmpty() {
        findViewById<View>(R.id.tv_empty).visibility = if (packages.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        private const val LIMIT = 20
    }
}
