/*
 * Hands the tapped product and its ProductListViewModule to CrazyZoneSelectAdapter's
 * enterProductDetail, then logs the click through Sensors Data; the pair is captured at
 * construction, so a rebound row needs a new listener to point at its new product.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class CrazyZoneSelectProductClickListener (
    private val holder: CrazyZoneSelectAdapter.ItemProductViewHolder,
    private val product: ProductEntity,
    private val viewModule: ProductListViewModule
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.enterProductDetail(product, viewModule)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
