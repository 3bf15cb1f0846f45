/*
 * Opens TrackingInformationActivity for the bound order when a track-order row is tapped, using
 * the adapter's context.
 */
package com.dalvitro.dalvitro.view.adapter

import android.view.View
import com.dalvitro.dalvitro.view.activity.TrackingInformationActivity
import com.garrivan.domain.entity.TrackOrderEntity

internal class TrackOrderClickListener internal constructor(
    private val adapter: TrackOrderListAdapter,
    private val bean: TrackOrderEntity.ResultBean?
) : View.OnClickListener {
    override fun onClick(v: View) {
        // The constructor accepts a null bean, but it must be non-null by tap time, because the !!
        // throws.
        adapter.context!!.startActivity(
            TrackingInformationActivity.navigator(
                adapter.context!!,
                bean!!
            )
        )
    }
}
