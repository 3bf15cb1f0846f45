package com.dalvitro.dalvitro.view.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even spacing for a grid of spanCount columns: every column gets the same width of gap on both
 * sides and spacing separates the rows.
 */
class SimpleItemDecoration(private val spacing: Int, private val spanCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val column = spanIndex(view)
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.bottom = spacing
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = spacing
        }
    }

    private fun spanIndex(view: View): Int {
        return when (val lp = view.layoutParams) {
            is StaggeredGridLayoutManager.LayoutParams -> lp.spanIndex
            is GridLayoutManager.LayoutParams -> lp.spanIndex
            else -> 0
        }
    }
}
