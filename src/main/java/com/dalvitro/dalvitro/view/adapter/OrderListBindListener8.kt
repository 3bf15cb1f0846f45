/*
 * On click, opens the product page for the product in the shared reference, then reports the click
 * to analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderListBindListener8 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val productsBean01: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The element is read when clicked. A null adapter context, or a null or non-ProductEntity
        // element, throws before the click is tracked.
        val intent =
            ProductActivity.navigator(
                holder.adapter.context!!,
                (productsBean01.element as ProductEntity).id
            )
        holder.adapter.context?.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
