/*
 * Forwards a detail tap on an order-list row to the adapter's onButtonClickListener, passing both
 * the order id and its transactionId, then records the click for analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListDetailClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Without a listener, nothing is forwarded, but the click is still tracked.
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onDetail(orderHistoryEntity.id, orderHistoryEntity.transactionId)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
