/*
 * Opens the logistics tracking screen for one order from the order list, then records the click
 * for analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.activity.LogisticsTrackingActivity
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListLogisticsClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // LogisticsTrackingActivity.navigator builds the launch Intent from the order id and the
        // whole OrderHistoryEntity, and the adapter's context starts it.
        holder.adapter.context!!.startActivity(LogisticsTrackingActivity
                .navigator(holder.adapter.context!!, orderHistoryEntity.id, orderHistoryEntity))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

}
