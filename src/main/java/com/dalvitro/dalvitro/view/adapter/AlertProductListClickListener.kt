/*
 * Sends the deep link of a product-list alert item to the holder's adapter when the row is tapped,
 * then records the tap with the Sensors Data auto-track helper.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertProductListEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertProductListClickListener(
    private val holder: AlertMessageAdapter.AlertProductListViewHolder,
    private val item: AlertProductListEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
