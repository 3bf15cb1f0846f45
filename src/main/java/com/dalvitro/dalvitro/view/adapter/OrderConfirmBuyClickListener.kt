/*
 * Handles a tap on a product's buy button in the order confirmation list. It hands the product to
 * the adapter's buy callback, then records a buy event for the product id and the click itself for
 * analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.utils.AmazonEventNameUtils
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderConfirmBuyClickListener(private val holder: OrderConfirmAdapter.ItemProductViewHolder, private val product: ProductEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // If the adapter has no buttonClickListener, nothing is forwarded, but both tracking calls
        // below still run.
        holder.adapter.buttonClickListener?.onBuy(product)
        AmazonEventNameUtils.productBuy(product.id)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
