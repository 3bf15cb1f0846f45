/*
 * Opens SmilarActivity with the adapter's showId as the "showId" extra when the head's similar
 * control is tapped, then reports the click.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class HeadSimilarClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // The intent is built from a nullable context, but the context is dereferenced with !!
        // when the activity is started.
        val intent = Intent(holder.adapter.context, SmilarActivity::class.java)
        intent.putExtra("showId", holder.adapter.showId)
        holder.adapter.context!!.startActivity(intent)
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
