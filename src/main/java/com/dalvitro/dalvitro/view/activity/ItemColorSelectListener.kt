/*
 * Handles a color pick in an item's variant list by swapping the shared product entity's image and
 * id to the chosen variant, then asking the adapter to rebind that row.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.adapter.ProductListColorAdapter
import com.garrivan.domain.entity.ProductEntity

class ItemColorSelectListener(
    private val holder: ProductActivity.ProductAdapter.ItemProductViewHolder,
    private val productEntity: ProductEntity,
    private val position: Int
) : ProductListColorAdapter.OnItemClickListener {
    override fun onItemClick(positionColor: Int) {
        // This mutates the entity in place, so later buy or detail clicks for this row use the
        // chosen variant's id.
        productEntity.pcMainImage =
            productEntity.differentColorStyleVariants[positionColor].mainImage
        productEntity.id = productEntity.differentColorStyleVariants[positionColor].productId
        // Rebinding at the row position makes the new main image appear.
        holder.adapter.notifyItemChanged(position)
    }

}
