/*
 * Feeds a RecyclerView with review cards built from a list of CommentEntity, followed by one
 * footer row that shows a loading spinner, a no-more-data text or nothing. Item views are inflated
 * through data binding, while the footer uses a plain layout whose holder is kept in a field so
 * that setFooterStatus can change it later. onCreateViewHolder must run before bind, because it
 * stores the Context that bind uses for Glide loads and for starting the image viewer. A review's
 * images are shown in up to eight fixed image views, and tapping one opens ShowImageReviewActivity
 * at that image's index. getItemWidth works out a column width for a two- or three-column grid
 * from the screen width.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewItemReviewBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ShowImageReviewActivity
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.CommentEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ReviewAllAdapterV2() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set to true by setFooterStatus(1), and this class never sets it back. While it is false,
     * each newly created footer starts with its content hidden.
     */
    var noMoreData = false
    /**
     * Backing list of reviews. An item's adapter position is its index here, and position
     * products.size is the footer.
     */
    var products: ArrayList<CommentEntity> = ArrayList<CommentEntity>()
    /**
     * Taken from the parent in onCreateViewHolder and used with !! in bind and in the click
     * handlers, so it must be set before any item is bound.
     */
    var context: Context? = null

    private var VIEW_TYPE_ITEM = 0
    private val VIEW_TYPE_FOOTER = 1
    private var recyclerView: RecyclerView? = null
    /**
     * Holds only the most recently created footer holder. setFooterStatus changes that one, and
     * calls made before any footer exists only trigger the refresh.
     */
    private var footerViewHolder: FooterViewHolder? = null
    var onButtonClickListener: OnButtonClickListener? = null

    /**
     * Only item rows get data here. The footer's look is driven by setFooterStatus, not by
     * binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewType = getItemViewType(position)
        val n = position

        // With an empty list getItemCount returns 0, so this guard only matters if the list is
        // emptied before RecyclerView catches up.
        if (products.size == 0) {
            return
        }

        if (itemViewType == VIEW_TYPE_ITEM) {
            val viewHolder = holder as ItemProductViewHolder
            val product = products.get(n)
            viewHolder.bind(product, n)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Overwritten on every creation. Bind relies on it being non-null afterwards.
        context = parent.context
        if (viewType == VIEW_TYPE_ITEM) {
            val binding = ViewItemReviewBinding.inflate(layoutInflater, parent, false)
            return ItemProductViewHolder(binding)
        } else {
            val itemView = layoutInflater.inflate(R.layout.view_load_footer, parent, false)
            // Replaces any earlier footer holder, so later setFooterStatus calls reach the newest
            // one.
            footerViewHolder = FooterViewHolder(itemView)
            // A new footer starts hidden unless the end of the data was already reached. In that
            // case the text that setFooterStatus(1) revealed on an earlier footer is not repeated
            // on this one.
            if (!this.noMoreData)
                this.setFooterStatus(2)
            return footerViewHolder!!
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Position equal to products.size is the footer. For example, with 2 products, positions 0
        // and 1 are reviews and position 2 is the footer.
        return if (position == products.size) {
            VIEW_TYPE_FOOTER
        } else {
            VIEW_TYPE_ITEM
        }
    }

    override fun getItemCount(): Int {
        // An empty list shows no footer either, so the spinner and the no-data text cannot appear
        // without at least one review.
        if (products.size == 0) {
            return 0
        } else {
            if (products.size > 2) return 2
            // Adds one slot for the footer. For example, 1 product gives a count of 2, with
            // position 1 becoming the footer through getItemViewType.
            return products.size + 1 //footer;
        }
    }

    // 0: loading, 1: no more data, 2: hide footer content
    @Synchronized
    fun setFooterStatus(state: Int) {
        val holder = footerViewHolder
        when (state) {
            0 -> {
                holder?.pb_load?.visibility = View.VISIBLE
                holder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                this.noMoreData = true
                holder?.pb_load?.visibility = View.GONE
                holder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                holder?.pb_load?.visibility = View.GONE
                holder?.tv_no_data?.visibility = View.GONE
            }
        }

        // The refresh is posted to the calling thread's looper rather than run directly. This
        // keeps it out of the layout pass when the call comes from onCreateViewHolder.
        Handler().post { notifyDataSetChanged() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView?.layoutParams
        // Under StaggeredGridLayoutManager the footer spans every column, so it sits below all
        // cards instead of in one column. Other layout managers leave the params untouched.
        if (lp != null && holder != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp!!.isFullSpan = true
        }
    }

    /**
     * Holds the generated binding for one review card and refills every view on each bind, since
     * recycled holders keep the state of the previous review.
     */
    inner class ItemProductViewHolder(var binding: ViewItemReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: CommentEntity, n: Int) {
            // The cast requires linerReview to sit inside a RelativeLayout. The view is forced to
            // full width and content height on every bind.
            binding.linerReview.layoutParams =
                    (binding.linerReview.layoutParams as RelativeLayout.LayoutParams).apply {
                        width = ViewGroup.LayoutParams.MATCH_PARENT
                        height = ViewGroup.LayoutParams.WRAP_CONTENT
                    }

            // Sets the comment variable on the binding for the layout's bound expressions. The
            // rating bar is set separately from the score.
            binding.comment = comment;
            binding.svReviews.setRating(comment.score);

            // All image views and the size rows start hidden. The image branches below then reveal
            // only what this review needs, so nothing from a previously bound review shows
            // through.
            binding.iv01.setVisibility(View.GONE)
            binding.iv02.setVisibility(View.GONE)
            binding.iv03.setVisibility(View.GONE)
            binding.iv04.setVisibility(View.GONE)
            binding.iv05.setVisibility(View.GONE)
            binding.linearFit.setVisibility(View.GONE)
            binding.tvColor.setVisibility(View.GONE)
            binding.iv06.setVisibility(View.GONE)
            binding.iv07.setVisibility(View.GONE)
            binding.iv08.setVisibility(View.GONE)
            binding.linerHeight.setVisibility(View.GONE)
            binding.linerWeight.setVisibility(View.GONE)
            binding.linerBust.setVisibility(View.GONE)
            binding.linerHips.setVisibility(View.GONE)
            binding.linerWaist.setVisibility(View.GONE)

            // Only counts one to six are handled, and any other count leaves all image views gone.
            // For one to four images, the unused views of the first row become INVISIBLE so that
            // the row keeps its space. For five or six, the first row is full and the unused views
            // of the second row become INVISIBLE.
            if (comment.images != null && comment.images.size > 0) {
                if (comment.images.size == 1) {
                    // Each slot loads the medium-size URL that UrlMapper builds from the stored
                    // image string, with image i going into view i+1.
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.INVISIBLE)
                    binding.iv03.setVisibility(View.INVISIBLE)
                    binding.iv04.setVisibility(View.INVISIBLE)
                } else if (comment.images.size == 2) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1)))
                        .into(binding.iv02)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.VISIBLE)
                    binding.iv03.setVisibility(View.INVISIBLE)
                    binding.iv04.setVisibility(View.INVISIBLE)
                } else if (comment.images.size == 3) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1)))
                        .into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2)))
                        .into(binding.iv03)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.VISIBLE)
                    binding.iv03.setVisibility(View.VISIBLE)
                    binding.iv04.setVisibility(View.INVISIBLE)
                } else if (comment.images.size == 4) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1)))
                        .into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2)))
                        .into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(3)))
                        .into(binding.iv04)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.VISIBLE)
                    binding.iv03.setVisibility(View.VISIBLE)
                    binding.iv04.setVisibility(View.VISIBLE)
                } else if (comment.images.size == 5) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1)))
                        .into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2)))
                        .into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(3)))
                        .into(binding.iv04)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(4)))
                        .into(binding.iv05)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.VISIBLE)
                    binding.iv03.setVisibility(View.VISIBLE)
                    binding.iv04.setVisibility(View.VISIBLE)
                    binding.iv05.setVisibility(View.VISIBLE)
                    binding.iv06.setVisibility(View.INVISIBLE)
                    binding.iv07.setVisibility(View.INVISIBLE)
                    binding.iv08.setVisibility(View.INVISIBLE)
                } else if (comment.images.size == 6) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(0)))
                        .into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(1)))
                        .into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(2)))
                        .into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(3)))
                        .into(binding.iv04)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(4)))
                        .into(binding.iv05)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(comment.images.get(5)))
                        .into(binding.iv06)
                    binding.iv01.setVisibility(View.VISIBLE)
                    binding.iv02.setVisibility(View.VISIBLE)
                    binding.iv03.setVisibility(View.VISIBLE)
                    binding.iv04.setVisibility(View.VISIBLE)
                    binding.iv05.setVisibility(View.VISIBLE)
                    binding.iv06.setVisibility(View.VISIBLE)
                    binding.iv07.setVisibility(View.INVISIBLE)
                    binding.iv08.setVisibility(View.INVISIBLE)
                }
            }

            // Every image view's click passes the review's full image list plus that view's index.
            // The viewer can therefore open at the tapped image and still page through the rest.
            // The cast requires images to be an ArrayList or null.
            binding.iv01.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val intent = Intent(
                        context!!,
                        ShowImageReviewActivity::class.java
                    )
                    intent.putStringArrayListExtra(
                        "urlList",
                        comment.images as ArrayList<String>?
                    )
                    intent.putExtra("currentPosition", 0)
                    context!!.startActivity(intent)
                    // Reports the click to the Sensors Data tracker after the activity has been
                    // started.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            binding.iv02.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val intent = Intent(
                        context!!,
                        ShowImageReviewActivity::class.java
                    )
                    intent.putStringArrayListExtra(
                        "urlList",
                        comment.images as ArrayList<String>?
                    )
                    intent.putExtra("currentPosition", 1)
                    context!!.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            binding.iv03.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val intent = Intent(
                        context!!,
                        ShowImageReviewActivity::class.java
                    )
                    intent.putStringArrayListExtra(
                        "urlList",
                        comment.images as ArrayList<String>?
                    )
                    intent.putExtra("currentPosition", 2)
                    context!!.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            binding.iv04.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val intent = Intent(
                        context!!,
                        ShowImageReviewActivity::class.java
                    )
                    intent.putStringArrayListExtra(
                        "urlList",
                        comment.images as ArrayList<String>?
                    )
                    intent.putExtra("currentPosition", 3)
                    context!!.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
            binding.iv05.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(v: View) {
                    val intent = Intent(
                        context!!,
                        ShowImageReviewActivity::class.java
                    )
                    intent.putStringArrayListExtra(
                        "urlList",
                        comment.images as ArrayList<String>?
                    )
                    intent.putExtra("currentPosition", 4)
                    context!!.startActivity(intent)
                    SensorsDataAutoTrackHelper.trackViewOnClick(v)
                }
            })
        }
    }

    /**
     * Finds the spinner and the no-data text in view_load_footer once, so setFooterStatus can
     * switch their visibility.
     */
    private inner class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView
        var pb_load: ProgressBar

        init {
            tv_no_data = footer_view.findViewById(R.id.tv_no_data)
            pb_load = footer_view.findViewById(R.id.pb_load)
        }
    }

    /**
     * Subtracts the margin gaps from the screen width and splits the rest evenly. Tablets get
     * three columns and four gaps, and phones get two columns and three gaps. For example, with a
     * screen of 1080 and a margin of 20, a phone gives (1080 - 60) / 2 = 510 and a tablet gives
     * (1080 - 80) / 3 = 333, because integer division drops the remainder.
     */
    fun getItemWidth(): Int {
        val mItemMargin: Int =
            BaseApplication.getContext().resources.getDimension(R.dimen.x20).toInt()
        if (DeviceUtils.isPad(BaseApplication.getContext())) {
            return (ScreenUtils.getScreenWidth() - 4 * mItemMargin) / 3
        } else {
            return (ScreenUtils.getScreenWidth() - 3 * mItemMargin) / 2
        }
    }

    private fun checkLogin(): Boolean {
        // The !! throws if the application's session has not been created yet.
        val isLogin = BaseApplication.mSession!!.hasLogin()
        return isLogin
    }

    interface OnButtonClickListener {
        fun onLogin()
        fun onLike(position: Int, id: String, like: Boolean)
    }

}
