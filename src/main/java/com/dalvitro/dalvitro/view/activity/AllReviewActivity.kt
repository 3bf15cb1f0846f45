/*
 * Shows every review of one product. The header, rating bar and sizing bars come from the
 * ProductCommentEntity carried in the Intent that navigator builds. The reviews themselves are
 * fetched 20 at a time: loadData sends each request and CommentsSubscriber adds the results to the
 * adapter. ScrollListener asks for the next page when a downward scroll reaches the row after the
 * last review. The isLoading, isLoadingV1 and skip fields hold the paging state that all three
 * share.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapter
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import kotlinx.android.synthetic.main.activity_all_review.*
import java.text.DecimalFormat
import java.util.Arrays

class AllReviewActivity : RxActivity<java.util.ArrayList<CommentEntity>>() {

    private var layoutManager: StaggeredGridLayoutManager? = null
    private var skip = 0
    /**
     * While this is true, ScrollListener will not call loadData; CommentsSubscriber also reads it
     * to choose between replacing and appending.
     */
    private var isLoading = true
    /**
     * Set once a short page arrives and never cleared, so every later loadData returns before
     * making a request.
     */
    private var isLoadingV1 = false
    /**
     * Buffer for findLastVisibleItemPositions with one slot per span, created on the first scroll
     * and reused afterwards.
     */
    private var last: IntArray? = null
    private var mAdapter: ReviewAllAdapter? = null
    private var id: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_all_review)
        ib_back.setOnClickListener {
            finish()
        }

        mAdapter = ReviewAllAdapter()
        layoutManager = RecyclerViewHelper.StaggeredLayoutV1Display(rcv_reviews, mAdapter)
        initData()
        initEvent()
    }

    private fun initEvent() {
        rcv_reviews.addOnScrollListener(ScrollListener())
    }

    private fun initData() {
        // The unsafe cast throws if the extra is absent, so the Intent must carry a
        // ProductCommentEntity under this key, as navigator puts it.
        val entity = intent.getSerializableExtra("productCommentEntity") as ProductCommentEntity
        val commentSummary = entity.commentSummary
        id = intent.getStringExtra("id")
        //设置sumRating
        if (commentSummary != null) {
            tv_title.text = getString(R.string.ratings) + "(" + commentSummary.sumRatings() + ")"
            //设置Ratingbar
            sv_rating.rating = entity.commentSummary.averageScorev2()
        }

        //设置尺码推荐比例
        if (entity.sizingRecommendation != null && entity.sizingRecommendation.sumRatings() != 0) {
            linear_all.visibility = View.VISIBLE
            liner_01.visibility = View.VISIBLE
            //设置比例条
            progressBar_small.max = 100
            progressBar_goodfit.max = 100
            progressBar_large.max = 100
            tv_small.text = entity.sizingRecommendation.getTooSmallNumer()
            tv_trueNumber.text = entity.sizingRecommendation.getGoodFitNumer()
            tv_large.text = entity.sizingRecommendation.getTooLargeNumer()
            progressBar_small.progress = (entity.sizingRecommendation.getTooSmall() * 100).toInt()
            progressBar_goodfit.progress = (entity.sizingRecommendation.getGoodFit() * 100).toInt()
            progressBar_large.progress = (entity.sizingRecommendation.getTooLarge() * 100).toInt()
        } else {
            linear_all.visibility = View.GONE
            liner_01.visibility = View.GONE
        }

        //设置tv_ratings
        val df = DecimalFormat("##0.0")
        // DecimalFormat uses the default locale's separator, so 4.5 may format as "4,5"; the
        // replace forces "4.5". It is skipped when commentSummary is null.
        if (commentSummary != null) {
            tv_ratings.text = df.format(commentSummary.averageScore()).replace(",", ".")
        }

        loadData()
    }


    private fun loadData() {
        // isLoading is raised before the early return, so scroll events keep seeing a load in
        // progress even when no request is sent.
        isLoading = true
        if (isLoadingV1) return
        // Asks for 20 reviews starting at offset skip.
        val observable = applicationComponent.api().allProductReviews(id, skip, 20)
        execute(CommentsSubscriber(), observable)
    }

    inner class CommentsSubscriber : BaseObserver<java.util.ArrayList<CommentEntity>>() {
        override fun onHandleSuccess(result: java.util.ArrayList<CommentEntity>?) {
            // A null or empty page sets footer status 1 and leaves skip and the flags unchanged.
            if (result == null || result.isEmpty()) {
                if (mAdapter != null)
                    mAdapter!!.setFooterStatus(1)
                return
            }

            // When isLoading is false the page replaces the list and scrolls back to the top;
            // otherwise it is appended to the current products.
            if (!isLoading) {
                mAdapter!!.products = result
                mAdapter!!.notifyDataSetChanged()
                layoutManager!!.scrollToPosition(0)
            } else {
                val count = mAdapter!!.products.size
                val ls = mAdapter!!.products
                if (!result.isEmpty()) {
                    ls.addAll(result)
                    mAdapter!!.products = ls
                    mAdapter!!.notifyDataSetChanged()
                }
            }
            isLoading = false
            // a full page means more reviews may follow
            if (!result.isEmpty() && result.size > 19) {
                skip += result.size
                mAdapter!!.setFooterStatus(2)
            } else {
                isLoading = true
                isLoadingV1 = true
                mAdapter!!.setFooterStatus(1)
            }

        }

        /**
         * Clearing isLoading lets the next scroll to the bottom retry the same skip.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        /**
         * Same recovery as for network errors: reset isLoading so a later scroll retries.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(getString(R.string.net_unavailable))
            isLoading = false
        }

        override fun onComplete() {
            super.onComplete()
            // This resets isLoading even after the last-page branch set it to true; from then on
            // only isLoadingV1 keeps loadData from fetching again.
            isLoading = false
        }

    }

    private inner class ScrollListener : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (last == null) {
                last = IntArray(layoutManager!!.spanCount)
            }
            val positions = layoutManager!!.findLastVisibleItemPositions(last)
            // After the sort the last element is the largest last-visible position across all
            // spans.
            Arrays.sort(positions)
            val lastPosition = positions[positions.size - 1]
            if (dy > 0) {
                // Position products.size is the row just after the last review, so the next load
                // is triggered only once that row comes into view.
                if (lastPosition == mAdapter!!.products.size) {
                    if (isLoading) {
                        mAdapter!!.setFooterStatus(1)
                    } else {
                        mAdapter!!.setFooterStatus(0)
                        loadData()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Builds the Intent whose extras initData reads back; "name" is stored but never read in
         * this activity.
         */
        fun navigator(context: Context, id: String, name: String, productCommentEntity: ProductCommentEntity): Intent {
            return Intent(context, AllReviewActivity::class.java).apply {
                putExtra("id", id)
                putExtra("name", name)
                putExtra("productCommentEntity", productCommentEntity)
            }
        }
    }
}
