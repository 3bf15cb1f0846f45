package com.dalvitro.dalvitro.view.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Grid spacing that leaves out the rows at the given adapter positions (headers) and full-span
 * rows (footer); the other cells get even gaps across spanCount columns.
 */
class HeadFooterItemDecoration(private val spacing: Int, private val spanCount: Int, private val headPositions: List<Int>)
    : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val lp = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams
        if (headPositions.contains(position) || lp == null || lp.isFullSpan) {
            outRect.set(0, 0, 0, 0)
            return
        }
        val column = lp.spanIndex
        outRect.left = spacing - column * spacing / spanCount
        outRect.right = (column + 1) * spacing / spanCount
        outRect.bottom = spacing
    }
}
