/*
 * Click handler for a recommended-product item that opens a new ProductActivity for the item's id
 * and records two click analytics events. Row position is sent as text in the second event.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity

class ItemProductDetailClickListener(
    private val holder: ProductActivity.ProductAdapter.ItemProductViewHolder,
    private val productEntity: ProductEntity,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // If the adapter context is null nothing is started, and the inner non-null assertion is
        // then never evaluated.
        holder.adapter.context?.startActivity(
            ProductActivity.navigator(
                holder.adapter.context!!,
                productEntity.id,
                null,
                "product_detail"
            )
        )

        // Throws if the adapter's productId is null, after the activity start has already been
        // requested.
        AmazonEventNameUtils.PRODUCT_CLICK(
            productEntity.id,
            holder.adapter.productId!!,
            "you_may_also_like"
        )
        AmazonEventNameUtils.SensorsProductDetailListClick(
            "",
            "",
            position.toString(),
            productEntity.id,
            "product",
            "you may also like",
            "you may also like",
            "you may also like"
        )
    }

}
