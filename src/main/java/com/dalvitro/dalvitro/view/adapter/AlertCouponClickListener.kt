/*
 * Forwards a tap on a coupon alert row to the adapter reached through the holder, using the deep
 * link of the coupon item captured at construction, then logs the click.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View

import com.garrivan.domain.entity.AlertCouponEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class AlertCouponClickListener(
    private val holder: AlertMessageAdapter.AlertCouponViewHolder,
    private val item: AlertCouponEntity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View?) {
        holder.adapter.handlerDeepLinc(item.model.deepLink)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
