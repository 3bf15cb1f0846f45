/*
 * Opens the product detail page when a product row in the order confirmation list is tapped. It
 * passes the product and the ProductListViewModule given at construction to the adapter's
 * enterProductDetail, then records the click for analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderConfirmProductDetailClickListener(private val holder: OrderConfirmAdapter.ItemProductViewHolder, private val product: ProductEntity, private val viewModule: ProductListViewModule) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        holder.adapter.enterProductDetail(product, viewModule)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
