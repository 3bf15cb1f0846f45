/*
 * Lists hot search terms, each with an optional icon, and on tap navigates, logs analytics and
 * records the term in search history. Binding renders value as HTML. It loads hotIcon through
 * UrlMapper and Glide only when hotIcon is non-empty, and hides the icon otherwise. Clicks go to
 * enterSearchResultPage, which uses the term's deep link when present and otherwise opens
 * SearchResultActivity with its label. Either way it then saves a SearchHistoryModule that wraps
 * the tapped entity.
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
import com.dalvitro.dalvitro.databinding.ItemHotv3SearchBinding
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.DownLoadingHistoryUtil
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.activity.SearchResultActivity
import com.garrivan.domain.entity.SearchHistoryModule
import com.garrivan.domain.entity.SearchHotEntity

class HotSearchAdapter(private var tags: List<SearchHotEntity>) :
    RecyclerView.Adapter<HotSearchAdapter.ItemViewHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding = ItemHotv3SearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags?.let { it[position] } ?: throw NullPointerException(), position)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    inner class ItemViewHolder(var binding: ItemHotv3SearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: SearchHotEntity, position: Int) {
            // The displayed text comes from value, while navigation and history use label.
            binding.tvTag.text = Html.fromHtml(s.value)
            if (!TextUtils.isEmpty(s.hotIcon)) {
                Glide.with(context ?: throw NullPointerException())
                    .load(UrlMapper.getMediumSelectBitmapUrl(s.hotIcon)).into(binding.ivIcon)
                binding.ivIcon.visibility = View.VISIBLE
            } else {
                // Hiding the icon here stops a recycled row from showing the previous term's icon.
                binding.ivIcon.visibility = View.GONE
            }
            binding.root.setOnClickListener {
                enterSearchResultPage(s, position)
            }
        }
    }

    /**
     * 进入列表页
     */
    internal fun enterSearchResultPage(s: SearchHotEntity, position: Int) {
        // Only a non-null deep link picks this path. A null label throws in either branch.
        if (s.deepLink != null) {
            NavigatorUtils.navigate(s.deepLink, context ?: throw NullPointerException())
            // The position is logged as "1-" plus the zero-based index, so the first row gives
            // "1-0".
            AmazonEventNameUtils.SensorsHomeSearchPitPositionClick("1-" + position,"hotSearch","hot-words@"+s.deepLink.typeString,"search")
            AmazonEventNameUtils.EventBusData("1-" + position,"hotSearch",s.label,"search")
            // Takes the first deep-link parameter, so the deep link's params must not be empty.
            AmazonEventNameUtils.EVENTS_ENENT(s.deepLink.params[0], s.deepLink.typeString,"hot-words")
        } else {
            val intent = SearchResultActivity.navigator(
                context ?: throw NullPointerException(), s.label ?: throw NullPointerException()
            )
            context?.startActivity(intent)
            AmazonEventNameUtils.EVENTS_ENENT(s.label ?: throw NullPointerException(), s.label ?: throw NullPointerException(),"hot-words")
        }

        // Runs after both branches, so every tap is stored. Keeping the whole entity lets a
        // history row built from this module take HotHistoryAdapter's deep-link path.
        val searchHistoryModule = SearchHistoryModule()
        searchHistoryModule.label = s.label
        searchHistoryModule.searchHotEntity = s
        DownLoadingHistoryUtil.saveSearchHistory(context, searchHistoryModule)
    }
}
