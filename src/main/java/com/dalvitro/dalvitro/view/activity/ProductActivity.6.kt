package com.dalvitro.dalvitro.view.activity

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapterV2
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.KlarnaOrAfterpayModule
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import java.text.DecimalFormat
import java.util.ArrayList

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    var mAdapter: ProductAdapter? = null

    /**
     * Klarna 消息标注
     */
    private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null

    /**
     * 是否首次下单
     */
    private var firstOrder: Boolean = false

    /***************************
     * Product Detail List Data
     ***************************/
    // 产品详情数据相关
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var mAdapter: ReviewAllAdapterV2? = null
        private var headBinding: ProductHeadViewBinding? = null
        private var commentEntity: ProductCommentEntity? = null
        private var variantColors: ArrayList<String>? = null
        private var klarnaOrAfterpayModule: KlarnaOrAfterpayModule? = null
        private var firstOrder = false
        var context: Context? = null
        var productDetail: ProductDetailEntity? = null
        var productViewModule: ProductViewModule? = null
        private var currentIndex = 0

        private fun setDefaultProduct() {
            if (productDetail == null) {
                return
            }
            // A value of -1 becomes the first variant only when variantColors has entries.
            // variantColors must be set before this runs, since it is read with !!.
            if (currentIndex == -1) {
                if (variantColors!!.size > 0) {
                    currentIndex = 0
                }
            }
            // The view module is created once and then reused, with only its product entity
            // swapped.
            if (productViewModule == null) {
                productViewModule = ProductViewModule(productDetail!!.products[currentIndex])
            } else {
                productViewModule!!.setProductEntity(productDetail!!.products[currentIndex])
            }
            // Only positions 0 and 1 are rebound after the product changes.
            notifyItemRangeChanged(0, 2)
        }


        private fun updateCommentView() {
            val reviews = commentEntity?.comments;
            // Each call builds a fresh review adapter and replaces the one held before.
            mAdapter = ReviewAllAdapterV2();
            val manager = LinearLayoutManager(context)
            headBinding?.rcvReviews!!.layoutManager = manager
            headBinding?.rcvReviews!!.adapter = mAdapter
            // The cast requires comments to be a non-null ArrayList<CommentEntity>.
            mAdapter!!.setProducts(reviews as ArrayList<CommentEntity>)
            mAdapter!!.notifyDataSetChanged()
            mAdapter!!.setFooterStatus(2)
            headBinding?.btViewMoreReview!!.setOnClickListener { view: View? -> enterReviewsPage() }

            // The label ends with the rating count in parentheses, e.g. 12 ratings give "(12)".
            headBinding?.tvReviewBy!!.text = context!!.resources.getString(R.string.reviewed_by) + "(" + commentEntity!!.commentSummary!!.sumRatings().toString() + ")"

            // The pattern always prints one decimal, e.g. 4.56 gives "4.6". In locales that use a
            // comma separator, "4,6" is turned back into "4.6".
            val format = DecimalFormat("##0.0")
            headBinding?.tvRatings!!.text = format.format(commentEntity!!.commentSummary!!.averageScore()).replace(",", ".")
            headBinding?.svRating!!.rating = commentEntity!!.commentSummary!!.averageScorev2()


            headBinding?.llReviewContainer?.setVisibility(View.VISIBLE)

            // The sizing block shows only when a recommendation exists and holds at least one
            // rating. Otherwise it is hidden.
            if (commentEntity!!.sizingRecommendation != null && commentEntity!!.sizingRecommendation.sumRatings() != 0) {
                headBinding?.includeReview!!.visibility = View.VISIBLE
                val progressBar_small: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_small)!!
                // Bars run from 0 to 100 so each fraction can be scaled by 100.
                progressBar_small.max = 100
                val progressBar_goodfit: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_goodfit)!!
                progressBar_goodfit.max = 100
                val progressBar_large: ProgressBar = headBinding?.includeReview!!.findViewById<ProgressBar>(R.id.progressBar_large)!!
                progressBar_large.max = 100
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_small)!!.text = commentEntity!!.sizingRecommendation!!.tooSmallNumer
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_trueNumber)!!.text = commentEntity!!.sizingRecommendation!!.goodFitNumer
                headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_large)!!.text = commentEntity!!.sizingRecommendation!!.tooLargeNumer
                Log.e("sizingRecommendation",commentEntity!!.sizingRecommendation!!.tooLargeNumer)
                // The fraction is scaled and then truncated, e.g. 0.257 becomes 25.
                progressBar_small.progress = (100 * commentEntity!!.sizingRecommendation!!.tooSmall).toInt()
                progressBar_goodfit.progress = (100 * commentEntity!!.sizingRecommendation!!.goodFit).toInt()
                progressBar_large.progress = (100 * commentEntity!!.sizingRecommendation!!.tooLarge).toInt()
            } else {
                headBinding?.includeReview!!.visibility = View.GONE
            }
        }

        /**
         * Animates the view's height from vla to i over 300 ms, speeding up as it goes.
         */
        private fun animation(vi: View, vla: Int, i: Int) {
            val animation = ValueAnimator.ofInt(vla, i)
            // Applies the animated value as the view's height
            animation.addUpdateListener { animator ->
                val layoutParams = vi.layoutParams
                layoutParams.height = animator.animatedValue as Int
                // The params are assigned back so the new height triggers a relayout.
                vi.layoutParams = layoutParams
            }
            animation.interpolator = AccelerateInterpolator()
            animation.duration = 300
            animation.start()
        }

        private fun enterReviewsPage() {
            // Requires productViewModule and commentEntity to be set, since both are read with !!.
            val intent = AllReviewActivity.navigator(
                    context!!,
                    productViewModule!!.productEntity.id,
                    productViewModule!!.productEntity.name,
                    commentEntity!!
            )
            context?.startActivity(intent)
        }

        fun setFirstOrder(firstOrder: Boolean) {
            this.firstOrder = firstOrder
        }

        fun setKlarnaOrAfterpayModule(klarnaOrAfterpayModule: KlarnaOrAfterpayModule) {
            this.klarnaOrAfterpayModule = klarnaOrAfterpayModule
            // Rows 1 and 2 are rebound so the new Klarna or Afterpay data shows up there.
            notifyItemRangeChanged(1, 2)
        }
    }
}
