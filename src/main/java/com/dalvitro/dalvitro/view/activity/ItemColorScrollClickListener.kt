/*
 * Click handler for the color-variant "view more" control that scrolls the item's color list to
 * its last variant.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.garrivan.domain.entity.ProductEntity

class ItemColorScrollClickListener(
    private val holder: ProductActivity.ProductAdapter.ItemProductViewHolder,
    private val productEntity: ProductEntity
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The last index is size minus one, so four variants scroll to position 3.
        holder.binding.recyclerColor.scrollToPosition(
            productEntity.differentColorStyleVariants.size - 1
        )
    }
}
