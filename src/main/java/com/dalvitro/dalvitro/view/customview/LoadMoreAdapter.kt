package com.dalvitro.dalvitro.view.customview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R

/**
 * Base adapter for paged lists: the items of data followed by one footer row that shows loading
 * (status 0), the no-more-data text (1) or nothing (2). Subclasses create and bind the item rows.
 */
abstract class LoadMoreAdapter<VH : RecyclerView.ViewHolder, T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items: MutableList<T> = ArrayList()
    private var footerStatus = 0
    private var footerViewHolder: FooterViewHolder? = null

    protected abstract fun onCreateItemViewHolder(parent: ViewGroup): RecyclerView.ViewHolder

    protected abstract fun onBindItemViewHolder(holder: VH, position: Int)

    val data: MutableList<T>
        get() = items

    /**
     * Replaces the items with a copy of the list (null empties it) and redraws.
     */
    fun setData(list: List<T>?) {
        items = if (list == null) ArrayList() else ArrayList(list)
        notifyDataSetChanged()
    }

    /**
     * Appends a page; null or empty pages change nothing.
     */
    fun addMoreData(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = items.size
        items.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterStatus(status: Int) {
        footerStatus = status
        footerViewHolder?.let { applyFooterStatus(it) }
    }

    override fun getItemCount(): Int = items.size + 1

    override fun getItemViewType(position: Int): Int = if (position == items.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_FOOTER) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_load_footer, parent, false)
            return FooterViewHolder(view)
        }
        return onCreateItemViewHolder(parent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            footerViewHolder = holder
            applyFooterStatus(holder)
        } else {
            onBindItemViewHolder(holder as VH, position)
        }
    }

    /**
     * The footer spans every column of a staggered grid.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        val lp = holder.itemView.layoutParams
        if (holder is FooterViewHolder && lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    private fun applyFooterStatus(holder: FooterViewHolder) {
        when (footerStatus) {
            0 -> {
                holder.pbLoad.visibility = View.VISIBLE
                holder.tvNoData.visibility = View.GONE
            }
            1 -> {
                holder.pbLoad.visibility = View.GONE
                holder.tvNoData.visibility = View.VISIBLE
            }
            else -> {
                holder.pbLoad.visibility = View.GONE
                holder.tvNoData.visibility = View.GONE
            }
        }
    }

    private class FooterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvNoData: TextView = view.findViewById<TextView>(R.id.tv_no_data)!!
        val pbLoad: ProgressBar = view.findViewById<ProgressBar>(R.id.pb_load)!!
    }

    companion object {
        private const val TYPE_ITEM = 0
        private const val TYPE_FOOTER = 1
    }
}
