/*
 * Sends the user to the contact-support page for one order in the order list. It passes the
 * order's OrderHistoryEntity to the adapter's enterContactSupportPage, then records the click for
 * analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListContactSupportClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        holder.adapter.enterContactSupportPage(orderHistoryEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
