/*
 * Handles taps on a product alert row, whose item is an AlertSmallImageAndTextEntity like the
 * small-image row's, by passing its deep link to the adapter and then tracking the click.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertSmallImageAndTextEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertProductClickListener(
    private val holder: AlertMessageAdapter.AlertProductViewHolder,
    private val item: AlertSmallImageAndTextEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
