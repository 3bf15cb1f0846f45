/*
 * Tap handler for a small-image alert row; it shares its item type with the product row listener
 * and, like it, hands the deep link to the adapter before tracking the click.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertSmallImageAndTextEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertSmallImageClickListener(
    private val holder: AlertMessageAdapter.AlertSmallImageViewHolder,
    private val item: AlertSmallImageAndTextEntity
) : View.OnClickListener  {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
