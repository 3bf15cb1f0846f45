/*
 * Shows a list of id strings as image tiles. Each tile gets a medium image URL built from its id
 * and a fixed width; its height comes from the app config's aspect ratio when one is set, or from
 * a fixed fallback height. The context captured when a holder is created is reused by bind to read
 * dimensions and by the click handler to open the product page for the tapped id.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemImageBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class RecentViewAdapter(var list: List<String>?) : RecyclerView.Adapter<RecentViewAdapter.ItemViewHolder>() {

    /**
     * Set only in onCreateViewHolder, so bind and enterProductDetailPage rely on a holder having
     * been created before they run.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding = ItemImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero items, so the RecyclerView requests no binds until a list is
        // assigned.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(list!![position])
    }

    inner class ItemViewHolder(var binding: ItemImageBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(id: String) {
            binding.imageUrl = UrlMapper.getMediumBitmapUrl(id)
            val itemView = binding.root
            val layoutParams = itemView.layoutParams

            layoutParams.width = context!!.resources.getDimensionPixelSize(R.dimen.x240)
            val appConfig = BaseApplication.mSession.appConfig
            // A zero ratio is excluded because it would be a divisor; for example, a 300 px width
            // with ratio 1.5 gives a height of 200 px, truncated by toInt.
            if (appConfig != null && appConfig.aspectRatio != 0.0) {
                val width = context!!.resources.getDimensionPixelSize(R.dimen.x240)
                layoutParams.height = (width / appConfig.aspectRatio).toInt()
            } else {
                layoutParams.height = context!!.resources.getDimensionPixelSize(R.dimen.x320)
            }

            // Reassigning the params object makes the view lay out again with the new width and
            // height.
            itemView.layoutParams = layoutParams
            // Applies the new imageUrl at once rather than on the next frame, so a recycled tile
            // does not briefly keep its previous image.
            binding.executePendingBindings()
            binding.root.setOnClickListener { view ->
                enterProductDetailPage(id)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }

    internal fun enterProductDetailPage(id: String) {
        // Builds the product screen intent for this id, passing null and the "search" label as the
        // remaining arguments.
        val intent = ProductActivity.navigator(context!!, id, null, "search")
        context?.startActivity(intent)
    }
}
