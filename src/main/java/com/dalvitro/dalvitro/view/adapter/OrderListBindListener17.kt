/*
 * On click, hands the product in the shared reference to the adapter's buy callback, then reports
 * the click to analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderListBindListener17 constructor(
    val holder: OutFitsListAdapter.OrderListViewHolder,
    val productsBean03: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The element is read at click time. An unset onButtonClickListener, or a
        // non-ProductEntity element, throws before tracking runs.
        holder.adapter.onButtonClickListener!!
            .onBuy(productsBean03.element as ProductEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
