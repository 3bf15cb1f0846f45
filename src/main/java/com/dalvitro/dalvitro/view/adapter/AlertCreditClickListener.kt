/*
 * Routes a tap on a credit alert row to the holder's adapter with the credit item's deep link; the
 * analytics click event is sent only after that call returns.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertCreditEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertCreditClickListener(
    private val holder: AlertMessageAdapter.AlertCreditViewHolder,
    private val item: AlertCreditEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
