/*
 * Opens ProductActivity for the first product in the adapter's list when the head product view is
 * tapped, then reports the click.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HeadProductClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Only index 0 is used, so products must be non-null and non-empty or this throws.
        val id = holder.adapter.products!![0].id
        holder.adapter.context!!.startActivity(ProductActivity.navigator(
                holder.adapter.context!!,
                id, null, "alert"))
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
