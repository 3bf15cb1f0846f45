/*
 * Click handler for a collection alert row that hands the bound item's deep link to the holder's
 * adapter and then reports the click to the Sensors Data SDK.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertBannerEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertCollectionClickListener(
    private val holder: AlertMessageAdapter.AlertCollectionViewHolder,
    private val item: AlertBannerEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
