package com.dalvitro.dalvitro.view.adapter

import android.net.Uri
import android.view.View
import com.garrivan.domain.entity.OutfitsProductModle
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class OrderListBindListener3(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val orderHistoryEntity: OutfitsProductModle.ResultBean
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // Shares a link with the collection's pcImage, percent-encoded, as the imgUrl value; throws
        // if onButtonClickListener is unset.
        holder.adapter.onButtonClickListener!!.onShare("https://www.shop.example/i/outfits?imgUrl=" + Uri.encode(orderHistoryEntity.collection.pcImage))
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
