/*
 * Forwards a confirm tap on an order-list row to the adapter's onButtonClickListener, then records
 * the click. It passes the order id and the row position that was captured when this listener was
 * created.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListConfirmClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity, private val position: Int) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // With no listener set, the tap is only tracked.
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onConfirm(orderHistoryEntity.id, position)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
