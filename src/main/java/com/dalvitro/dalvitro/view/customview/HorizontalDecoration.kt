package com.dalvitro.dalvitro.view.customview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal strip: space between neighbouring items, none after the last. With
 * more than one row (rowCount), space also separates the rows.
 */
class HorizontalDecoration(private val space: Int, private val rowCount: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        if (position / rowCount < (count - 1) / rowCount) {
            outRect.right = space
        }
        if (rowCount > 1 && position % rowCount != rowCount - 1) {
            outRect.bottom = space
        }
    }
}
