/*
 * Opens the order's mercadopagoPayURL in a Custom Tab from the order list, then records the click
 * for analytics. The toolbar gets the same trans_80_black tint as the boleto link.
 */
package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import com.dalvitro.dalvitro.R
import com.garrivan.domain.entity.OrderHistoryEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListMercadopagoClickListener(private val holder: OrderListAdapter.OrderListViewHolder, private val orderHistoryEntity: OrderHistoryEntity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val builder = CustomTabsIntent.Builder()
        // The toolbar color is resolved through the adapter's context resources, just as for the
        // boleto tab.
        builder.setToolbarColor(holder.adapter.context!!.resources.getColor(R.color.trans_80_black))
        val customTabsIntent = builder.build()
        // The tab is launched from the adapter's context. The tracking call below runs only if the
        // launch returns normally.
        customTabsIntent.launchUrl(holder.adapter.context!!, Uri.parse(orderHistoryEntity.mercadopagoPayURL))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
