package com.dalvitro.dalvitro.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R

/**
 * Base of the paged lists: the rows of data followed by a footer showing loading (status 0), the
 * no-more-data text (1) or nothing (2). Subclasses create and bind the rows; context is the
 * context of the list, known once the first row is created.
 */
abstract class BaseLinerLoadMoreAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var context: Context? = null
    /**
     * The rows; assigning a new list redraws the whole list.
     */
    var data: MutableList<T> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var footerStatus = 0
    private var footerHolder: FooterViewHolder? = null

    abstract fun onCreateItemViewHolder(context: Context?, inflater: LayoutInflater, parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder

    abstract fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    /**
     * Appends a page of rows.
     */
    fun addData(list: List<T>?) {
        if (list.isNullOrEmpty()) return
        val start = data.size
        data.addAll(list)
        notifyItemRangeInserted(start, list.size)
    }

    fun setFooterStatus(status: Int) {
        footerStatus = status
        footerHolder?.let { applyFooterStatus(it) }
    }

    override fun getItemCount(): Int = data.size + 1

    override fun getItemViewType(position: Int): Int = if (position == data.size) TYPE_FOOTER else TYPE_ITEM

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        if (viewType == TYPE_FOOTER) {
            return FooterViewHolder(inflater.inflate(R.layout.view_load_footer, parent, false))
        }
        return onCreateItemViewHolder(context, inflater, parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is FooterViewHolder) {
            footerHolder = holder
            applyFooterStatus(holder)
        } else {
            onBindItemViewHolder(holder, position)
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
        holder.pbLoad.visibility = if (footerStatus == 0) View.VISIBLE else View.GONE
        holder.tvNoData.visibility = if (footerStatus == 1) View.VISIBLE else View.GONE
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
