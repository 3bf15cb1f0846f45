/*
 * Reacts to taps on a text-only alert row: the item fixed when the listener is built supplies the
 * deep link given to the adapter, and the tap is then tracked.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertOnlyTextEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertOnlyTextClickListener(
    private val holder: AlertMessageAdapter.AlertOnlyTextViewHolder,
    private val item: AlertOnlyTextEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
