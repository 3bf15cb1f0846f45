/*
 * Opens the product page for the product held in the shared reference when the row view is
 * clicked, then reports the click to analytics.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.activity.ProductActivity
import com.garrivan.domain.entity.ProductEntity
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import kotlin.jvm.internal.Ref

class OrderListBindListener10 constructor(
    private val holder: OutFitsListAdapter.OrderListViewHolder,
    private val productsBean02: Ref.ObjectRef<*>
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The reference is read at click time. A null adapter context, or an element that is null
        // or not a ProductEntity, throws before tracking runs.
        val intent =
            ProductActivity.navigator(
                holder.adapter.context!!,
                (productsBean02.element as ProductEntity).id
            )
        holder.adapter.context?.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
