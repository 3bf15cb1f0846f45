package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * RecyclerView that asks its OnLoadMoreListener for the next page when a downward scroll shows
 * the last item. It asks once until stopLoadMore() says the page has arrived.
 */
class LoadMoreRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : RecyclerView(context, attrs, defStyleAttr) {

    fun interface OnLoadMoreListener {
        fun onLoadMore()
    }

    private var onLoadMoreListener: OnLoadMoreListener? = null
    private var isLoadingMore = false

    init {
        addOnScrollListener(object : OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (dy <= 0 || isLoadingMore || onLoadMoreListener == null) return
                val count = adapter?.itemCount ?: return
                if (count > 0 && lastVisiblePosition() >= count - 1) {
                    isLoadingMore = true
                    onLoadMoreListener?.onLoadMore()
                }
            }
        })
    }

    fun setOnLoadMoreListener(listener: OnLoadMoreListener?) {
        onLoadMoreListener = listener
    }

    /**
     * Ends the current load so the next scroll to the end can request another page.
     */
    fun stopLoadMore() {
        isLoadingMore = false
    }

    private fun lastVisiblePosition(): Int {
        return when (val manager = layoutManager) {
            is LinearLayoutManager -> manager.findLastVisibleItemPosition()
            is StaggeredGridLayoutManager -> manager.findLastVisibleItemPositions(null).maxOrNull() ?: -1
            else -> -1
        }
    }
}
