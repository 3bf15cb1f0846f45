/*
 * On click, passes the product held in the shared reference to the adapter's buy callback, then
 * reports the click to analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderListBindListener15 constructor(
    val holder: OutFitsListAdapter.OrderListViewHolder,
    val productsBean01: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // This throws, and the click goes untracked, if onButtonClickListener is unset or the
        // element is not a ProductEntity.
        holder.adapter.onButtonClickListener!!.onBuy(productsBean01.element as ProductEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
