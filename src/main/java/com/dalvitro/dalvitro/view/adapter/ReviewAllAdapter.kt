/*
 * Shows a list of product review comments with one extra footer row after them, which holds either
 * a loading spinner or a "no more data" text. The caller fills `products`. `getItemCount` adds the
 * footer slot, `getItemViewType` places the footer at index `products.size`, and
 * `onCreateViewHolder` inflates either a review binding or the footer. The newest footer holder is
 * kept in a field, so `setFooterStatus` can switch its views later, and `noMoreData` remembers the
 * end state so a footer created afterwards shows it too. Each review row shows the fit rating, the
 * colour and size label, body measurements and up to six photos; tapping a photo opens
 * `ShowImageReviewActivity` at that photo's index.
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
import com.garrivan.domain.utils.TextUtils

class ReviewAllAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent each time a holder is created; `bind` and the photo click handlers read
     * it with `!!`, so it must be set before they run.
     */
    var context: Context? = null
    /**
     * Only the most recently created footer holder is kept, so `setFooterStatus` changes only that
     * one.
     */
    private var footerViewHolder: FooterViewHolder? = null
    /**
     * Returned by `getItemViewType` and compared in `onCreateViewHolder` and
     * `onViewAttachedToWindow`; footer is 1 and items are 0.
     */
    private val VIEW_TYPE_FOOTER = 1
    private var VIEW_TYPE_ITEM = 0
    private var recyclerView: RecyclerView? = null

    /**
     * Set true by status 1 in `setFooterStatus` and never cleared by statuses 0 or 2;
     * `onCreateViewHolder` reads it when it builds a footer.
     */
    var noMoreData = false
    /**
     * Items fill positions 0 to size-1, and the footer takes position `size`.
     */
    var products = ArrayList<CommentEntity>()
    var onButtonClickListener: OnButtonClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == VIEW_TYPE_ITEM) {
            val binding = ViewItemReviewBinding.inflate(inflater, parent, false)
            ItemProductViewHolder(binding)
        } else {
            val view = inflater.inflate(R.layout.view_load_footer, parent, false)
            footerViewHolder = FooterViewHolder(view)
            // Applies the "no more data" state again so a footer built after the list reached its
            // end shows the text instead of the spinner.
            if (noMoreData) setFooterStatus(1)
            footerViewHolder!!
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        // With an empty list the count is 0, so nothing is bound; this guard also keeps
        // `products[position]` from being read on an empty list.
        if (products.size == 0) return
        // Footer holders get no binding here; their look is set only at creation and by
        // `setFooterStatus`.
        if (viewType == VIEW_TYPE_ITEM) {
            holder as ItemProductViewHolder
            val product = products[position]
            holder.bind(product, position)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Example: with 3 products, positions 0, 1 and 2 are items and position 3 is the footer.
        return if (position == products.size) VIEW_TYPE_FOOTER else VIEW_TYPE_ITEM
    }

    override fun getItemCount(): Int {
        var itemCount = products.size
        // An empty list shows no footer at all; a non-empty list gets exactly one footer after its
        // items.
        return if (itemCount == 0) 0 else itemCount + 1
    }

    private class FooterViewHolder(footer_view: View) :
        RecyclerView.ViewHolder(footer_view) {
        var tv_no_data: TextView = footer_view.findViewById(R.id.tv_no_data)
        var pb_load: ProgressBar =
            footer_view.findViewById(R.id.pb_load)
    }

    interface OnButtonClickListener {
        fun onLike(position: Int, id: String, like: Boolean)
        fun onLogin()
    }

    /**
     * Status 0 shows the spinner, 1 shows the no-data text and latches `noMoreData`, and 2 hides
     * both. Other values change no views but still refresh the list. Calls are serialised on the
     * adapter instance.
     */
    @Synchronized
    fun setFooterStatus(status: Int) {
        when (status) {
            0 -> {
                footerViewHolder?.pb_load?.visibility = View.VISIBLE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
            1 -> {
                noMoreData = true
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
            }
            2 -> {
                footerViewHolder?.pb_load?.visibility = View.GONE
                footerViewHolder?.tv_no_data?.visibility = View.GONE
            }
        }
        // The no-argument `Handler` binds to the calling thread's Looper, so that thread must have
        // one. Posting moves the refresh to a later message, outside any layout or scroll pass in
        // progress, where RecyclerView refuses data change notifications.
        Handler().post { notifyDataSetChanged() }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        // In a staggered grid the footer spans every column, so it appears as a full-width row
        // below the items instead of sitting in one column.
        if (lp != null && holder.itemViewType == VIEW_TYPE_FOOTER && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Column width is the screen width minus the outer and between-column margins, divided by the
     * column count. A pad uses 3 columns and 4 margins; any other device uses 2 columns and 3
     * margins. Example: a width of 1080 with a margin of 20 gives (1080-60)/2 = 510 on a phone and
     * (1080-80)/3 = 333 on a pad, with integer division.
     */
    fun getItemWidth(): Int {
        val context = BaseApplication.getContext()
        val leftRightMargin = context.resources.getDimension(R.dimen.x20).toInt()
        val width = ScreenUtils.getScreenWidth()
        return if (DeviceUtils.isPad(BaseApplication.getContext())) (width - (leftRightMargin * 4)) / 3 else (width - (leftRightMargin * 3)) / 2
    }

    /**
     * Reads the login state from the application session.
     */
    private fun checkLogin(): Boolean {
        return BaseApplication.mSession.hasLogin()
    }

    /**
     * Declared `inner` so `bind` and its click handlers can reach the adapter's `context`.
     */
    internal inner class ItemProductViewHolder(var binding: ViewItemReviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(comment: CommentEntity, position: Int) {
            // The cast needs `linerReview`'s parent to be a RelativeLayout. Width and height are
            // reset on every bind because holders are reused.
            val layoutParams = binding.linerReview.layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            binding.linerReview.layoutParams = layoutParams
            binding.comment = comment
            binding.svReviews.rating = comment.score
            binding.linearFit.visibility = View.VISIBLE
            binding.tvColor.visibility = View.VISIBLE
            // `sizingRecommendation` 1 means too large, 2 a good fit and 3 too small; any other
            // value hides the fit row.
            if (comment.sizingRecommendation == 1) {
                binding.tvFit.text = context!!.resources.getString(R.string.too_large)
            } else if (comment.sizingRecommendation == 2) {
                binding.tvFit.text = context!!.resources.getString(R.string.Good_fit)
            } else if (comment.sizingRecommendation == 3) {
                binding.tvFit.text = context!!.resources.getString(R.string.too_small)
            } else {
                binding.linearFit.visibility = View.GONE
            }
            // Builds the label from whichever of colour and size are present. Example: colour
            // "Red" and size "M" give "<color>:Red/ <size>:M"; if neither is present the row is
            // hidden.
            if (!TextUtils.isEmpty(comment.color) && !TextUtils.isEmpty(comment.size)) {
                binding.tvColor.text = context!!.resources.getString(R.string.color) + ":" + comment.color + "/ " + context!!.resources.getString(R.string.size) + ":" + comment.size
            } else if (!TextUtils.isEmpty(comment.color)) {
                binding.tvColor.text = context!!.resources.getString(R.string.color) + ":" + comment.color
            } else if (!TextUtils.isEmpty(comment.size)) {
                binding.tvColor.text = context!!.resources.getString(R.string.size) + ":" + comment.size
            } else {
                binding.tvColor.visibility = View.GONE
            }
            // Every photo slot and measurement row is hidden first, because a reused holder still
            // carries the previous comment's visibility.
            binding.iv01.visibility = View.GONE
            binding.iv02.visibility = View.GONE
            binding.iv03.visibility = View.GONE
            binding.iv04.visibility = View.GONE
            binding.iv05.visibility = View.GONE
            binding.iv06.visibility = View.GONE
            binding.iv07.visibility = View.GONE
            binding.iv08.visibility = View.GONE
            binding.linerHeight.visibility = View.GONE
            binding.linerWeight.visibility = View.GONE
            binding.linerBust.visibility = View.GONE
            binding.linerHips.visibility = View.GONE
            binding.linerWaist.visibility = View.GONE
            // Each measurement row is shown only when its value is non-empty; the others stay
            // hidden from the reset above.
            if (!TextUtils.isEmpty(comment.height)) {
                binding.linerHeight.visibility = View.VISIBLE
                binding.tvHeight.text = comment.height
            }
            if (!TextUtils.isEmpty(comment.weight)) {
                binding.linerWeight.visibility = View.VISIBLE
                binding.tvWeight.text = comment.weight
            }
            if (!TextUtils.isEmpty(comment.bust)) {
                binding.linerBust.visibility = View.VISIBLE
                binding.tvBust.text = comment.bust
            }
            if (!TextUtils.isEmpty(comment.hips)) {
                binding.linerHips.visibility = View.VISIBLE
                binding.tvHips.text = comment.hips
            }
            if (!TextUtils.isEmpty(comment.waist)) {
                binding.linerWaist.visibility = View.VISIBLE
                binding.tvWaist.text = comment.waist
            }
            val urlList = comment.images
            // The photo count decides which slots get loaded. A null or empty list, or more than
            // six URLs, leaves every slot hidden by the reset above.
            if (urlList != null && urlList.size > 0) {
                if (urlList.size == 1) {
                    // Each URL goes through `UrlMapper` before Glide loads it into its slot.
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    binding.iv01.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the empty slots in this row taking up
                    // layout space.
                    binding.iv02.visibility = View.INVISIBLE
                    binding.iv03.visibility = View.INVISIBLE
                    binding.iv04.visibility = View.INVISIBLE
                } else if (urlList.size == 2) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[1])).into(binding.iv02)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.INVISIBLE
                    binding.iv04.visibility = View.INVISIBLE
                } else if (urlList.size == 3) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[2])).into(binding.iv03)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.INVISIBLE
                } else if (urlList.size == 4) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[2])).into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[3])).into(binding.iv04)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                } else if (urlList.size == 5) {
                    // With five or six photos the first row `iv01`–`iv04` is full, and the rest
                    // fill the second row from `iv05`; the remaining second-row slots are set
                    // INVISIBLE.
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[2])).into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[3])).into(binding.iv04)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[4])).into(binding.iv05)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                    binding.iv05.visibility = View.VISIBLE
                    binding.iv06.visibility = View.INVISIBLE
                    binding.iv07.visibility = View.INVISIBLE
                    binding.iv08.visibility = View.INVISIBLE
                } else if (urlList.size == 6) {
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[0])).into(binding.iv01)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[1])).into(binding.iv02)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[2])).into(binding.iv03)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[3])).into(binding.iv04)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[4])).into(binding.iv05)
                    Glide.with(context!!).load(UrlMapper.getMediumBitmapUrlNone(urlList[5])).into(binding.iv06)
                    binding.iv01.visibility = View.VISIBLE
                    binding.iv02.visibility = View.VISIBLE
                    binding.iv03.visibility = View.VISIBLE
                    binding.iv04.visibility = View.VISIBLE
                    binding.iv05.visibility = View.VISIBLE
                    binding.iv06.visibility = View.VISIBLE
                    binding.iv07.visibility = View.INVISIBLE
                    binding.iv08.visibility = View.INVISIBLE
                }
            }
            // Each handler sends the comment's whole image list as "urlList" and its own
            // zero-based slot index as "currentPosition", so the viewer opens at the tapped photo.
            // Handlers are attached to all six slots, but hidden views do not receive taps.
            binding.iv01.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 0)
                context!!.startActivity(intent)
            }
            // The second slot opens the viewer at index 1.
            binding.iv02.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 1)
                context!!.startActivity(intent)
            }
            binding.iv03.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 2)
                context!!.startActivity(intent)
            }
            binding.iv04.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 3)
                context!!.startActivity(intent)
            }
            binding.iv05.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 4)
                context!!.startActivity(intent)
            }
            // The sixth slot opens the viewer at index 5; `iv07` and `iv08` get no handler.
            binding.iv06.setOnClickListener {
                val intent = Intent(
                    context,
                    ShowImageReviewActivity::class.java
                )
                intent.putStringArrayListExtra("urlList", comment.images as ArrayList<String>?)
                intent.putExtra("currentPosition", 5)
                context!!.startActivity(intent)
            }
        }
    }

}
