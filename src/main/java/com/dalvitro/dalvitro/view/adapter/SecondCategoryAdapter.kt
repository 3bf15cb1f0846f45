/*
 * Renders the children of the assigned category as tiles, each with an image and an optional
 * HTML-styled title. A child whose title equals the view_all string uses the ivHead image view
 * instead of ivCategory. Binding sends a one-time exposure event per child, guarded by the
 * entity's own isSensors flag. A click writes the child's title into its deep link params, sends
 * click events and navigates. The owner sets titleV1, upposition and nextposition, which feed the
 * event strings, while context is captured in onCreateViewHolder and used by bind and clicks.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemCategoryBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.garrivan.domain.entity.CategoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class SecondCategoryAdapter : RecyclerView.Adapter<SecondCategoryAdapter.ViewHolder>() {

    /**
     * Its children drive the item count and binding; nothing here notifies the RecyclerView when
     * it is replaced.
     */
    var category: CategoryEntity? = null
    internal var context: Context? = null
    var titleV1: String? = null
    /**
     * Joined into the event position key: with upposition 2, nextposition 3 and adapter position 0
     * the key is "2-3-1". A null value appears as the text "null".
     */
    var nextposition: Int? = null
    var upposition: Int? = null

    override fun getItemCount(): Int {
        // A missing category or missing children both count as zero items.
        return if (category != null && category!!.children != null) category!!.children.size else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = ItemCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    inner class ViewHolder(var binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            // Adapter positions map directly to indices in the children list.
            val entity = category!!.children[position]

            // The flag lives on the entity itself, so scrolling away and back does not resend the
            // exposure; only a new entity object sends it again.
            if (!entity.isSensors) {
                entity.isSensors = true
                // The event payload joins the deep link type and the first param with "@", so it
                // is only sent when that first param exists.
                if (entity.deepLink != null && entity.deepLink.params != null && entity.deepLink.params.size > 0 && entity.deepLink.params.get(0) != null) {
                    AmazonEventNameUtils.SensorsHomePitPositionExposure(AmazonEventNameUtils.EventBusAdapter(upposition.toString() + "-" + nextposition + "-" + (position+1), titleV1 + "@" + category!!.title + "@" + entity.title,entity.deepLink.getTypeString() + "@" + entity.deepLink.params[0] as String, "meun@" + entity.title))
                }
            }
            if (entity.title != null && entity.title.equals(context!!.resources.getString(R.string.view_all))) {
                binding.ivCategory.visibility = View.GONE
                binding.ivHead.visibility = View.VISIBLE
                val glide = Glide.with(context!!)
                // A null or empty imageUrl falls back to the bundled background drawable with
                // fitCenter; remote images use centerCrop with a grey placeholder.
                if (!TextUtils.isEmpty(entity.imageUrl)) {
                    glide
                        .load(UrlMapper.getImageUrl(entity.imageUrl))
                        .centerCrop()
                        .placeholder(R.color.color_dddddd)
                        .into(binding.ivHead)
                } else {
                    glide
                        .load(R.drawable.img_backgroud_all)
                        .fitCenter()
                        .into(binding.ivHead)
                }
            } else {
                binding.ivCategory.visibility = View.VISIBLE
                binding.ivHead.visibility = View.GONE
                val glide = Glide.with(context!!)
                if (!TextUtils.isEmpty(entity.imageUrl)) {
                    glide
                        .load(UrlMapper.getImageUrl(entity.imageUrl))
                        .centerCrop()
                        .placeholder(R.color.color_dddddd)
                        .into(binding.ivCategory)
                } else {
                    glide
                        .load(R.drawable.img_backgroud_all)
                        .fitCenter()
                        .into(binding.ivCategory)
                }
            }
            // Html.fromHtml interprets the markup in styledTitle; without one, the text view is
            // hidden.
            if (entity.styledTitle != null) {
                binding.tvCategory.visibility = View.VISIBLE
                binding.tvCategory.text = Html.fromHtml(entity.styledTitle)
            } else {
                binding.tvCategory.visibility = View.GONE
            }

            binding.root.setOnClickListener({ v -> // Put the title into the second deep link param
                val deepLink = entity.deepLink
                if (deepLink != null) {
                    val params = deepLink!!.params
                    // The list is changed in place, so the title stays in the entity's deep link
                    // for later clicks. With two or more params, index 1 is overwritten; a single
                    // param ["x"] becomes ["x", title]; a null or empty list is left as is.
                    if (params != null && params!!.size >= 2) {
                        params!!.set(1, entity.title)
                    } else if (params != null && params.size == 1) {
                        params.add(entity.title)
                    }
                    // Sent for every click whose entity has a deep link, whatever its params.
                    AmazonEventNameUtils.EVENTS_ENENT(entity.id, "menu", "indexHome")

                    if (deepLink.params != null && deepLink.params.size > 0) {
                        AmazonEventNameUtils.SensorsHomePitPositionClickV1(upposition.toString() + "-" + nextposition + "-" + (position+1), titleV1 + "@" + category!!.title + "@" + entity.title, deepLink.getTypeString() + "@" + deepLink.params[0] as String, "home", "meun@" + entity.title)
                        AmazonEventNameUtils.EventBusData(upposition.toString() + "-" + nextposition + "-" + (position+1), titleV1 + "@" + category!!.title + "@" + entity.title,deepLink.getTypeString() + "@" + deepLink.params[0] as String, "meun@" + entity.title)
                    }

                    // Navigates with the deep link after the title has been written into its
                    // params.
                    NavigatorUtils.navigate(deepLink, context!!)
                }
                // Click tracking runs even when the entity has no deep link.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            })
        }
    }
}
