/*
 * On click, hands the product held in the shared reference to the adapter's button listener as a
 * buy action, then reports the click to analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderListBindListener11 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val productsBean02: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // If onButtonClickListener is unset, or the element is not a ProductEntity, this throws
        // and the click is not tracked.
        holder.adapter.onButtonClickListener!!
            .onBuy(productsBean02.element as ProductEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
