/*
 * Passes a tap on the header's share button to the adapter's listener, when one is set, as
 * onShare, then records the click for analytics.
 */
package com.dalvitro.dalvitro.view.activity

import android.view.View
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

internal class ShareClickListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (holder.adapter.onButtonClickListener != null) {
            holder.adapter.onButtonClickListener!!.onShare()
        }
        // Recorded even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
