/*
 * Does exactly what OrderListEnterDetailClickListener does. It passes the row's OrderHistoryEntity
 * to the adapter's enterDetailPage, then records the click for analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListEnterDetailPageClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        holder.adapter.enterDetailPage(orderHistoryEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
