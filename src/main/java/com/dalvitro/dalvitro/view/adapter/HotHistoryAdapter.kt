/*
 * Shows saved search-history entries as labels formatted as HTML and turns a tap into navigation
 * plus analytics. Each row's click listener passes its item and bind-time position to
 * enterSearchResultPage. That method either follows the deep link of the hot-search entity
 * attached to the entry or opens SearchResultActivity with the plain label. The context captured
 * in onCreateViewHolder is what both navigation paths use.
 */
package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.databinding.ItemHotv2SearchBinding
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.dalvitro.dalvitro.utils.NavigatorUtils
import com.dalvitro.dalvitro.view.activity.SearchResultActivity
import com.garrivan.domain.entity.SearchHistoryModule

class HotHistoryAdapter(private var tags: List<SearchHistoryModule>) :
    RecyclerView.Adapter<HotHistoryAdapter.ItemViewHolder>() {
    private var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        context = parent.context
        val binding = ItemHotv2SearchBinding.inflate(LayoutInflater.from(context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(tags?.let { it[position] } ?: throw NullPointerException(), position)
    }

    override fun getItemCount(): Int = tags?.size ?: 0

    inner class ItemViewHolder(var binding: ItemHotv2SearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(s: SearchHistoryModule, position: Int) {
            // The label may carry HTML markup, which Html.fromHtml renders as styled text.
            binding.tvTag.text = Html.fromHtml(s.label)
            binding.root.setOnClickListener {
                enterSearchResultPage(s, position)
            }
        }
    }

    /**
     * 进入列表页
     */
    internal fun enterSearchResultPage(s: SearchHistoryModule, position: Int) {
        // The deep-link path needs both the attached entity and its deep link to be non-null.
        // Otherwise the label alone drives a keyword search, and a null label throws.
        if (s.searchHotEntity != null && s.searchHotEntity.deepLink != null) {
            NavigatorUtils.navigate(s.searchHotEntity.deepLink, context ?: throw NullPointerException())
            // The slot id is "1-" plus the zero-based position, so the third row logs "1-2". The
            // deep link's type string is logged with "hot-words@" in front.
            AmazonEventNameUtils.SensorsHomeSearchPitPositionClick("1-" + position,"hotSearch","hot-words@"+s.searchHotEntity.deepLink.typeString,"search")
            AmazonEventNameUtils.EventBusData("1-" + position,"hotSearch",s.label,"search")
            // Reads the first deep-link parameter, so the deep link's params must not be empty
            // here.
            AmazonEventNameUtils.EVENTS_ENENT(s.searchHotEntity.deepLink.params[0], s.searchHotEntity.deepLink.typeString,"hot-words")
        } else {
            val intent = SearchResultActivity.navigator(
                context ?: throw NullPointerException(), s.label ?: throw NullPointerException()
            )
            context?.startActivity(intent)
            // Without a deep link, the label fills both the parameter and the type arguments.
            AmazonEventNameUtils.EVENTS_ENENT(s.label ?: throw NullPointerException(), s.label ?: throw NullPointerException(),"hot-words")
        }

    }
}
