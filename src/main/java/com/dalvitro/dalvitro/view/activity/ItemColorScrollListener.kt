/*
 * Scroll listener for an item's color-variant list that shows the "view more" indicator until the
 * last variant is fully visible.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrivan.domain.entity.ProductEntity

class ItemColorScrollListener(
    private val holder: ProductActivity.ProductAdapter.ItemProductViewHolder,
    private val productEntity: ProductEntity
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // Throws ClassCastException if the list uses a layout manager that is not a
        // LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        // With five variants the target index is 4; once position 4 is completely on screen the
        // indicator is hidden, otherwise it stays visible.
        if (layoutManager.findLastCompletelyVisibleItemPosition() == productEntity.differentColorStyleVariants.size - 1) {
            holder.binding.ivViewmore.visibility = View.GONE
        } else {
            holder.binding.ivViewmore.visibility = View.VISIBLE
        }
    }

}
