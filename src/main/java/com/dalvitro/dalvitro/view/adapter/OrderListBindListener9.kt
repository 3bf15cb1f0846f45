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

class OrderListBindListener9 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val productsBean01: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The element is read at click time. An unset onButtonClickListener, or a
        // non-ProductEntity element, throws and skips tracking.
        holder.adapter.onButtonClickListener!!.onBuy(productsBean01.element as ProductEntity)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
