/*
 * Click handler for a recommended-product item's buy button. It forwards the bound product and its
 * list position to the adapter's button listener, then records a buy event with the product id.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

class ItemBuyClickListener(
    private val holder: ProductActivity.ProductAdapter.ItemProductViewHolder,
    private val productEntity: ProductEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.onButtonClickListener?.onBuy(productEntity, position)
        // Runs even when no button listener is set.
        AmazonEventNameUtils.productBuy(productEntity.id)
    }

}
